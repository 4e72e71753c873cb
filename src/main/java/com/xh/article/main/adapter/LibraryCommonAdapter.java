/*
 * Renders a mixed list of article entities in RecyclerView rows, choosing the layout and the
 * binding routine from each entity's item type. The constructor registers nine type codes against
 * three layouts: the two composition variants and their high-school counterparts share one layout,
 * and each pair of material types shares another. convert switches on the same codes and hands
 * each row to one of four bind methods, which fill shared view IDs from the entity. The only state
 * this class adds is libCode, set through setLibraryType, which decides whether publish times are
 * shown.
 */
package com.xh.article.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.common.util.CommonUtil;

import java.util.List;
import java.util.Locale;

/**
 * 说明：各个题库 的文章列表adapter
 */
public class LibraryCommonAdapter extends BaseMultiItemQuickAdapter<ColumnArticleEntity, BaseViewHolder> {

    /**
     * Library code stored by setLibraryType; it starts at 0, so publish times stay hidden until a
     * caller sets it to 120.
     */
    private int libCode;

    public static final int TYPE_XH_LIBRARY = 0;
    public static final int TYPE_COMPOSITION_NORMAL = 11001;
    public static final int TYPE_COMPOSITION_HALF = 11002;
    public static final int TYPE_MATERIAL_TEXT = 11004;
    public static final int TYPE_MATERIAL_IMAGE = 11003;
    private static final int TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL = 11005;
    private static final int TYPE_COMPOSITION_HALF_HIGH_SCHOOL = 11006;
    private static final int TYPE_MATERIAL_TEXT_HIGH_SCHOOL = 11008;
    private static final int TYPE_MATERIAL_IMAGE_HIGH_SCHOOL = 11007;

    public LibraryCommonAdapter(List<ColumnArticleEntity> data) {
        super(data);
        // BaseMultiItemQuickAdapter inflates the layout registered here for whatever getItemType
        // returns, so every type handled in convert needs a matching registration.
        addItemType(TYPE_XH_LIBRARY, R.layout.item_library_new_xuehai);

        addItemType(TYPE_COMPOSITION_NORMAL, R.layout.item_library_composition);
        addItemType(TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL, R.layout.item_library_composition);

        addItemType(TYPE_COMPOSITION_HALF, R.layout.item_library_composition);
        addItemType(TYPE_COMPOSITION_HALF_HIGH_SCHOOL, R.layout.item_library_composition);

        addItemType(TYPE_MATERIAL_TEXT, R.layout.item_library_material_text);
        addItemType(TYPE_MATERIAL_TEXT_HIGH_SCHOOL, R.layout.item_library_material_text);

        addItemType(TYPE_MATERIAL_IMAGE, R.layout.item_library_material_image);
        addItemType(TYPE_MATERIAL_IMAGE_HIGH_SCHOOL, R.layout.item_library_material_image);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        // A type code with no case here gets no data bound, so adding a type means adding both a
        // registration and a case.
        int itemType = item.getItemType();
        switch (itemType) {
            case TYPE_XH_LIBRARY:
                bindXHLibData(baseViewHolder, item);
                break;
            case TYPE_COMPOSITION_HALF:
            case TYPE_COMPOSITION_HALF_HIGH_SCHOOL:
            case TYPE_COMPOSITION_NORMAL:
            case TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL:
                bindCompositionData(baseViewHolder, item);
                break;
            case TYPE_MATERIAL_IMAGE:
            case TYPE_MATERIAL_IMAGE_HIGH_SCHOOL:
                bindMaterialImageData(baseViewHolder, item);
                break;
            case TYPE_MATERIAL_TEXT:
            case TYPE_MATERIAL_TEXT_HIGH_SCHOOL:
                bindMaterialTextData(baseViewHolder, item);
                break;
        }
    }

    private void bindMaterialImageData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        // The %s placeholders accept any value, so a quote count of 5 reads 已写:5篇 and 2
        // arrangements out of 10 read 布置:2/10次. The arrange line is visible only for teachers, and
        // a null or empty creator name falls back to 佚名.
        baseViewHolder.setText(R.id.tv_article_title, "材料作文")
                .setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_article_describe, item.getSummary())
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setVisible(R.id.tv_publish_time, isMyLib())
                .setText(R.id.tv_publish_time, item.getCreateTime());
        //判断是否有图片
        if (!CommonUtil.isListNullOrEmpty(item.getMaterialUrlList())) {
            // The picture view is shown here and hidden in the else branch on every bind, so a
            // recycled row takes its visibility from the current item rather than from the item it
            // showed before.
            baseViewHolder.setVisible(R.id.iv_article_image, true);
            // Only the first URL is loaded. It is cropped to fill the view, a white placeholder
            // shows while it loads, and broken_img replaces a failed load.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getMaterialUrlList().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.broken_img)
                    .centerCrop()
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into((ImageView) baseViewHolder.getView(R.id.iv_article_image));
        } else {
            baseViewHolder.setVisible(R.id.iv_article_image, false);
        }
        //判断是否是多图
        boolean isMoreImage = !CommonUtil.isListEmpty(item.getMaterialUrlList()) && item.getMaterialUrlList().size() > 1;
        baseViewHolder.setVisible(R.id.tv_image_more, isMoreImage);
    }

    /**
     * Uses the same text fields and visibility rules as the picture row, without any image
     * loading.
     */
    private void bindMaterialTextData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, "材料作文")
                .setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_article_describe, item.getSummary())
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setVisible(R.id.tv_publish_time, isMyLib())
                .setText(R.id.tv_publish_time, item.getCreateTime());
    }

    /**
     * Used for all four composition types, so ordinary and half-title compositions both get the
     * 命题作文 label, which is set after the shared fields.
     */
    private void bindCompositionData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setText(R.id.tv_article_describe, item.getSummary())
                .setVisible(R.id.tv_publish_time, isMyLib())
                .setText(R.id.tv_publish_time, item.getCreateTime());
        baseViewHolder.setText(R.id.tv_composition_type, "命题作文");
    }

    /**
     * Library rows show quote and read counts as bare numbers and fall back to 佚名 for an empty
     * author or creator. The tag is trimmed and hidden when null or empty, but it stays visible
     * and blank when it holds only spaces. Taps on the tag reach the adapter's child-click
     * listener.
     */
    private void bindXHLibData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_quote_count, String.valueOf(item.getQuoteCount()))//引用量
                .setText(com.xh.aartunc.R.id.tv_read_count, String.valueOf(item.getReadCount()))//阅读量
                .setText(R.id.tv_author, "作者: " + (TextUtils.isEmpty(item.getAuthor()) ? "佚名" : item.getAuthor()))
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setText(R.id.tv_tag_name, TextUtils.isEmpty(item.getTagName()) ? "" : item.getTagName().trim())
                .addOnClickListener(R.id.tv_tag_name)
                .setVisible(R.id.tv_tag_name, !TextUtils.isEmpty(item.getTagName()))
                .setVisible(R.id.tv_publish_time, isMyLib())
                .setText(R.id.tv_publish_time, item.getCreateTime());
    }

    /**
     * A new code affects only rows bound afterwards; rows already on screen keep their
     * publish-time visibility until they are rebound.
     */
    public void setLibraryType(int libCode) {
        this.libCode = libCode;
    }

    /**
     * True only for code 120; every other value, including the default 0, hides the publish time
     * in all four binders.
     */
    private boolean isMyLib() {
        return libCode == 120;
    }

}
