/*
 * Binds ColumnArticleEntity rows into the vice item layout. The row shows the title, the
 * inputter's name, school and time, the author, and the quote and read counts. The name, school
 * and author views appear only for items whose source is 1, and each only when its own text is
 * non-empty. The divider is hidden on the last row, and the cancel button is wired to the
 * child-click listener.
 */
package com.xh.article.article.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;

import java.util.List;

public class ArticleViceAdapter extends BaseQuickAdapter<ColumnArticleEntity, BaseViewHolder> {
    public ArticleViceAdapter(List<ColumnArticleEntity> data) {
        super(R.layout.item_article_vice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnArticleEntity item) {
        // The title id comes from the xhcore R class, not the article module's R.
        helper.setText(com.xh.xhcore.R.id.tv_title, item.getTitle());
        boolean isTeacherInputting = false;
        // Any source value other than 1 hides the three views below.
        if (item.getSource() == 1) {
            isTeacherInputting = true;
        }
        // Visibility is set in every case, so a recycled row never keeps a view shown by an
        // earlier item.
        helper.getView(R.id.tv_inputting_name).setVisibility(
                isTeacherInputting && !TextUtils.isEmpty(item.getCreateUserName()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_inputting_school_name).setVisibility(
                isTeacherInputting && !TextUtils.isEmpty(item.getSchoolName()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_author).setVisibility(
                isTeacherInputting && !TextUtils.isEmpty(item.getAuthor()) ? View.VISIBLE : View.GONE);
        // Text is set even when the view is gone, which leaves it ready if the row is reused.
        helper.setText(R.id.tv_inputting_name, item.getCreateUserName());
        helper.setText(R.id.tv_inputting_school_name, item.getSchoolName());
        // "0" is the fallback when there is no create time, as in the material adapter.
        String modifyTime = "0";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            modifyTime = item.getCreateTime();
        }
        helper.setText(R.id.tv_inputting_modify_time, modifyTime);
        helper.setText(R.id.tv_author, item.getAuthor());
        helper.setText(R.id.tv_comment, String.valueOf(item.getQuoteCount()));
        helper.setText(R.id.tv_eye, String.valueOf(item.getReadCount()));
        // The divider is hidden only on the row at data size minus 1.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
        helper.addOnClickListener(R.id.tv_cancel_collect);
    }
}
