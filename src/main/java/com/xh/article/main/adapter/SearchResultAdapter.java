/*
 * Renders search results with the same nine type codes and three layouts as the library list,
 * dispatching each row to one of four bind methods by item type. Publish times are always hidden
 * here, and composition and material-text rows show the stem content instead of the summary.
 * Titles of composition and library rows go through highLightKey, which colours occurrences of the
 * current search key. The search key is the only state this class adds, and it is set through
 * setSearchKey before rows are bound.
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
import com.xh.common.util.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<ColumnArticleEntity, BaseViewHolder> {

    /**
     * Key to highlight in titles; null or empty means titles are shown plain.
     */
    private String searchKey;
    public static final int TYPE_XH_LIBRARY = 0;
    public static final int TYPE_COMPOSITION_NORMAL = 11001;
    public static final int TYPE_COMPOSITION_HALF = 11002;
    public static final int TYPE_MATERIAL_TEXT = 11004;
    public static final int TYPE_MATERIAL_IMAGE = 11003;
    private static final int TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL = 11005;
    private static final int TYPE_COMPOSITION_HALF_HIGH_SCHOOL = 11006;
    private static final int TYPE_MATERIAL_TEXT_HIGH_SCHOOL = 11008;
    private static final int TYPE_MATERIAL_IMAGE_HIGH_SCHOOL = 11007;

    public SearchResultAdapter(List<ColumnArticleEntity> data) {
        super(data);
        // Each type handled in convert needs a layout registered here, because the base adapter
        // inflates by getItemType.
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
        // Codes with no case fall through the switch and leave the row's views unbound.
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

    /**
     * Material-with-pictures rows use a fixed 材料作文 title, so no highlighting applies. The arrange
     * line shows only for teachers, and a missing creator name becomes 佚名.
     */
    private void bindMaterialImageData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, "材料作文")
                .setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_article_describe, item.getSummary())
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setVisible(R.id.tv_publish_time, false)
                .setText(R.id.tv_publish_time, item.getCreateTime());
        //判断是否有图片
        if (!CommonUtil.isListNullOrEmpty(item.getMaterialUrlList())) {
            // Only the first URL is loaded, center-cropped, with a white placeholder while it
            // loads and broken_img on failure.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getMaterialUrlList().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.broken_img)
                    .centerCrop()
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into((ImageView) baseViewHolder.getView(R.id.iv_article_image));
        }
        //判断是否是多图
        boolean isMoreImage = !CommonUtil.isListEmpty(item.getMaterialUrlList()) && item.getMaterialUrlList().size() > 1;
        // The more-pictures marker shows only for two or more URLs: a list of 3 shows it, while a
        // list of 1 or an empty list hides it.
        baseViewHolder.setVisible(R.id.tv_image_more, isMoreImage);
    }

    /**
     * Text material rows describe the item with its stem content. The %s formats give e.g. 已写:5篇
     * for 5 quotes and 布置:2/10次 for 2 of 10 arrangements.
     */
    private void bindMaterialTextData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, "材料作文")
                .setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_article_describe, item.getStemContent())
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setVisible(R.id.tv_publish_time, false)
                .setText(R.id.tv_publish_time, item.getCreateTime());
    }

    private void bindCompositionData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        // The title is set by highLightKey before the other fields. This row then labels every
        // composition type, ordinary or half-title, as 命题作文.
        highLightKey(baseViewHolder, item);
        baseViewHolder.setText(R.id.tv_quote_count, String.format(Locale.getDefault(), "已写:%s篇", item.getQuoteCount()))
                .setText(R.id.tv_arrange_count, String.format(Locale.getDefault(), "布置:%s/%s次", item.getArrangeTimes(), item.getTotalArrangeNum()))
                .setVisible(R.id.tv_arrange_count, CommonUtil.isTeacher())
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setText(R.id.tv_article_describe, item.getStemContent())
                .setVisible(R.id.tv_publish_time, false)
                .setText(R.id.tv_publish_time, item.getCreateTime());
        baseViewHolder.setText(R.id.tv_composition_type, "命题作文");
    }

    private void bindXHLibData(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        // Library rows get the highlighted title and bare-number quote and read counts. The tag is
        // trimmed and hidden when null or empty, but it is shown blank when it holds only spaces.
        highLightKey(baseViewHolder, item);
        baseViewHolder.setText(R.id.tv_quote_count, String.valueOf(item.getQuoteCount()))//引用量
                .setText(com.xh.aartunc.R.id.tv_read_count, String.valueOf(item.getReadCount()))//阅读量
                .setText(R.id.tv_author, "作者: " + (TextUtils.isEmpty(item.getAuthor()) ? "佚名" : item.getAuthor()))
                .setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()))
                .setText(R.id.tv_school_name, item.getSchoolName())
                .setText(R.id.tv_tag_name, TextUtils.isEmpty(item.getTagName()) ? "" : item.getTagName().trim())
                .addOnClickListener(R.id.tv_tag_name)
                .setVisible(R.id.tv_tag_name, !TextUtils.isEmpty(item.getTagName()))
                .setVisible(R.id.tv_publish_time, false)
                .setText(R.id.tv_publish_time, item.getCreateTime());
    }

    /**
     * Splits the title on the key and re-inserts the key, coloured, between the pieces.
     * The key is quoted before String.split(), so it is matched literally.
     * The catch falls back to the plain title, as it does when the title is null.
     */
    private void highLightKey(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        try {
            // A null or empty key skips splitting; an empty quoted pattern would match between
            // every pair of characters.
            if (!TextUtils.isEmpty(searchKey)) {
                // The limit 4 caps the result at four pieces, so at most three matches are
                // coloured and any later match stays plain inside the last piece. A positive limit
                // also keeps trailing empty pieces: title ab with key b gives [a, ""], so the key
                // is still re-inserted after a.
                String[] split = item.getTitle().split(Pattern.quote(searchKey),4);
                SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder();
                for (int i = 0; i < split.length; i++) {
                    // The last piece gets no key after it, because n matches yield n+1 pieces. A
                    // title without the key yields one piece and is shown unchanged.
                    if (i == (split.length - 1)) {
                        builder.append(split[i]);
                    } else {
                        builder.append(split[i]).append(searchKey).setForegroundColor(Color.parseColor("#5BC6CF"));
                    }
                }
                baseViewHolder.setText(R.id.tv_article_title, builder.create());
            } else {
                baseViewHolder.setText(R.id.tv_article_title, item.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.tv_article_title, item.getTitle());
        }
    }

    /**
     * Only rows bound after this call use the new key; rows on screen keep their old highlighting
     * until the list is refreshed.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
