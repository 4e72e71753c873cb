/*
 * Binds saved comment rows. Each row shows an avatar picked by user type, the author with an
 * optional reply target, school, class, time, content and a shortened source title. The cancel
 * button is visible only when the adapter was built with from equal to 0. Long clicks on the
 * content and clicks on cancel go to the adapter's child listeners.
 */
package com.xh.article.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.common.util.TimeUtil;

import java.util.List;

public class CollectCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * This is the constructor's from value. Only 0 shows the cancel button.
     */
    private int flag = 0;
    public CollectCommentAdapter(List<CommentBean> data, int from) {
        super(R.layout.item_collect_comment, data);
        this.flag = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // User type 4 gets the teacher avatar. Every other type gets the default avatar.
        helper.setImageResource(R.id.iv_author_avatar, item.getUserType() == 4 ? R.mipmap.teacher : R.mipmap.avatar);
        if (TextUtils.isEmpty(item.getByReplyUserName())) {
            helper.setText(R.id.tv_author_name, item.getUserName()); //作者名
        } else {
            // A reply shows as "author@replied-to user".
            helper.setText(R.id.tv_author_name, item.getUserName() + "@" + item.getByReplyUserName()); //作者名
        }
        helper.setText(R.id.tv_author_school_name, item.getSchoolName()); //学校名
        helper.setText(R.id.tv_author_class_name, item.getClassName()); //班级名
        helper.setText(R.id.tv_author_modify_time, TimeUtil.formatTime(item.getCreateTime())); //创建时间
        helper.setText(R.id.tv_task_content, item.getContent()); //内容

        //原文标题，超过10个字符时只显示前5个和后5个字符
        try {
            String title = item.getArticleTitle();
            if (title != null && title.length() > 10) {
                // A 12-character title "abcdefghijkl" becomes "abcde...hijkl". Titles of 10
                // characters or fewer are unchanged. A null title is concatenated as "null".
                title = title.substring(0, 5) + "..." + title.substring(title.length() - 5, title.length());
            }
            helper.setText(R.id.tv_source, "[原文: " + title + "]");
        } catch (Exception e) { e.printStackTrace(); }

        // setVisible hides the button as invisible rather than gone, so its space in the row
        // stays.
        helper.setVisible(R.id.tv_cancel_collect, this.flag == 0);
        helper.addOnLongClickListener(R.id.tv_task_content);
        helper.addOnClickListener(R.id.tv_cancel_collect);
    }
}
