/*
 * Binds one comment row under an article: an author line with an icon chosen by user type, then
 * school, class, creation time and content with blanks merged, then either an under-review block
 * or a star rating. Replies show as "name@replied name", and each missing name falls back to "佚名".
 */
package com.xh.article.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.SuperTextView;
import com.xh.common.widget.XLHRatingBar;

import java.util.List;

/**
 *
 * 展示文章时 -> 下面的评论列表
 *
 *
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter( int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        SuperTextView tvName = helper.getView(R.id.tv_author_name);
        // User type 1 gets the avatar icon; every other type, including unknown ones, gets the
        // teacher icon.
        if (item.getUserType()!=1){
            tvName.setDrawable(R.mipmap.teacher);
        }else {
            tvName.setDrawable(R.mipmap.avatar);
        }
        helper.setText(R.id.tv_author_school_name, TextUtils.isEmpty(item.getSchoolName()) ? "" : item.getSchoolName());
        helper.setText(R.id.tv_author_class_name, TextUtils.isEmpty(item.getClassName()) ? "" : item.getClassName());
        helper.setText(R.id.tv_author_modify_time, TimeUtil.getDayMinFromStr2(item.getCreateTime()));
        helper.setText(R.id.tv_article_comment, CommonUtil.mergeBlank2(item.getContent()));

        // 回复 xxx   一级评论自己名字只有一个 没有回复的名字
        if (!TextUtils.isEmpty(item.getParentId())){
            // A non-empty parent id marks a reply, so user "A" replying to "B" renders "A@B";
            // without a parent id only the author's own name is shown.
            helper.setText(R.id.tv_author_name,(TextUtils.isEmpty(item.getUserName())?"佚名":item.getUserName())+"@"+(TextUtils.isEmpty(item.getByReplyUserName())?"佚名":item.getByReplyUserName()));
        }else {
            helper.setText(R.id.tv_author_name, TextUtils.isEmpty(item.getUserName()) ? "佚名" : item.getUserName());
        }


        XLHRatingBar xlhRatingBar = helper.getView(R.id.ratingbar);

        // The under-review block shows only for the viewer's own comment with status 0; another
        // user's status-0 comment falls through to the star branch.
        if (item.getStatus()==0&&item.getUserId()== CommonUtil.getUserId()){
            helper.setVisible(R.id.ll_under_review, true);
            helper.setVisible(R.id.ll_comment_star, false);
        }else {
            helper.setVisible(R.id.ll_under_review, false);

            // Zero or negative stars hide both the star row and the bar.
            if (item.getCommentStar() > 0) {
                helper.setVisible(R.id.ll_comment_star, true);
                xlhRatingBar.setVisibility(View.VISIBLE);
                // Stars are clamped to the bar's size: a comment star of 7 on a 5-star bar selects
                // 5.
                xlhRatingBar.setCountSelected(Math.min(item.getCommentStar(), xlhRatingBar.getCountNum()));
            } else {
                xlhRatingBar.setVisibility(View.GONE);
                helper.setVisible(R.id.ll_comment_star,false);
            }
        }
    }
}
