/*
 * Binds ColumnArticleEntity rows into the material item layout. Each row shows a title built by
 * CommonUtil, the author, the quote count, the create time, the school, the grade and the summary.
 * The divider is hidden on the last row, and a cancel button is registered so its taps reach the
 * adapter's child-click listener.
 */
package com.xh.article.article.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.common.util.CommonUtil;

import java.util.List;

public class ArticleMaterialAdapter extends BaseQuickAdapter<ColumnArticleEntity, BaseViewHolder> {

    public ArticleMaterialAdapter(List<ColumnArticleEntity> data) {
        super(R.layout.item_article_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnArticleEntity item) {
        helper.setText(R.id.tv_material_name, CommonUtil.getMaterialTitle(item));
        helper.setText(R.id.tv_author_name, item.getCreateUserName());
        helper.setText(R.id.tv_book_num, String.valueOf(item.getQuoteCount()));
        // "0" is shown when the create time is null or empty.
        String modifyTime = "0";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            modifyTime = item.getCreateTime();
        }
        helper.setText(R.id.tv_author_modify_time, modifyTime);
        helper.setText(R.id.tv_author_school_name, item.getSchoolName());
        helper.setText(R.id.tv_author_class_name, item.getGradeName());
        helper.setText(R.id.tv_material_ask, item.getSummary());
        // The last row hides its divider. For example, with 5 items, the row at adapter position 4
        // hides it and positions 0 to 3 show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
        // This routes taps on this child view to the adapter's item-child click listener instead
        // of the row click.
        helper.addOnClickListener(R.id.tv_cancel_collect);
    }
}
