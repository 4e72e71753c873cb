/*
 * Binds CommentBean rows for a comment moderation list, with two star bars per row: an editable
 * one and a second one that mirrors it. The page type from setPageType is read on every bind and
 * picks which controls show. The item's status picks which of the pass, unpass and shield buttons
 * look selected. Button taps go out through the base adapter's child-click registration. A star
 * change is written into the bean, marks the row as passed on screen and is forwarded to
 * OnRatingChangeListener.
 */
package com.xh.article.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.common.util.TimeUtil;
import com.xh.common.widget.XLHRatingBar;

import java.util.List;

/**
 * 批语管理列表Adapter
 */
public class CommentManageAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * These constants are private, so callers of setPageType pass 0 or 1 directly; any other value
     * takes the last branch of convert.
     */
    private static final int TYPE_WAIT_PASS = 0;
    private static final int TYPE_PASS = 1;
    private int pageType = TYPE_WAIT_PASS;
    private OnRatingChangeListener mRatingChangeListener;

    public CommentManageAdapter(int layoutResId, List<CommentBean> data) {
        super(layoutResId, data);
    }

    public void setRatingChangeListener(OnRatingChangeListener l) {
        this.mRatingChangeListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // User type 1 gets the user avatar and any other type gets the teacher image; each page
        // branch below overrides the second bar's visibility set here.
        helper.setImageResource(R.id.iv_avatar, item.getUserType() == 1 ? R.mipmap.avatar : R.mipmap.teacher)
                .setText(R.id.tv_author_name, item.getUserName())
                .setText(R.id.tv_comment_content, item.getContent())
                .setVisible(R.id.ratingbar2, item.getCommentStar() > 0)
                .setText(R.id.tv_school_class_name, item.getSchoolName() + "/" + item.getClassName())
                .setText(R.id.tv_create_time, TimeUtil.getDayMinFromStr2(item.getCreateTime()))
                .addOnClickListener(R.id.tv_pass)
                .addOnClickListener(R.id.tv_unpass)
                .addOnClickListener(R.id.tv_shield)
                .addOnClickListener(R.id.tv_recorrect)
                .addOnClickListener(R.id.tv_original_name);

        XLHRatingBar ratingbar2 = helper.getView(R.id.ratingbar2);
        // Clamped to the bar's size, so 7 stars on a 5-star bar select 5.
        ratingbar2.setCountSelected(Math.min(item.getCommentStar(), ratingbar2.getCountNum()));
        XLHRatingBar xlhRatingBar = helper.getView(R.id.ratingbar);
        xlhRatingBar.setCountSelected(Math.min(item.getCommentStar(), xlhRatingBar.getCountNum()));
        xlhRatingBar.setOnRatingChangeListener(rating -> {
            try {
                // The second bar follows the change only while it is visible, and the waiting page
                // hides it.
                if (ratingbar2.getVisibility() == View.VISIBLE) {
                    ratingbar2.setCountSelected(rating);
                }
                // Storing the stars in the bean lets the next bind show them when the status is 1.
                item.setCommentStar(rating);
                // A rating counts as a pass on screen: pass is selected, the other two are cleared
                // and the shield label is reset.
                helper.getView(R.id.tv_pass).setSelected(true);
                helper.getView(R.id.tv_unpass).setSelected(false);
                helper.getView(R.id.tv_shield).setSelected(false);
                helper.setText(R.id.tv_shield, "屏蔽");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This is in finally, so the listener hears of the change even if a view update
                // threw. The position is read now rather than at bind time, so it follows any
                // later move of the row.
                if (this.mRatingChangeListener == null) return;
                this.mRatingChangeListener.onChange(helper.getAdapterPosition(), rating, item);
            }
        });
        // On the passed page, only rows with getRetrial() == 1 get the moderation controls; the
        // other rows show the re-correct button instead.
        if (pageType == TYPE_PASS) {
            if (item.getRetrial() == 1) {
                helper.setVisible(R.id.rl_manage, true);
                helper.setVisible(R.id.tv_recorrect, false);
                ratingbar2.setVisibility(View.GONE);
                // Statuses other than 0, 5, 3 and 1 leave the three buttons as they were before
                // this bind.
                if (item.getStatus() == 0) {
                    helper.getView(R.id.tv_pass).setSelected(false);
                    helper.getView(R.id.tv_unpass).setSelected(false);
                    helper.getView(R.id.tv_shield).setSelected(false);
                    helper.setText(R.id.tv_shield, "屏蔽");
                    xlhRatingBar.setCountSelected(0);
                } else if (item.getStatus() == 5) {
                    helper.getView(R.id.tv_pass).setSelected(false);
                    helper.getView(R.id.tv_unpass).setSelected(true);
                    helper.getView(R.id.tv_shield).setSelected(false);
                    helper.setText(R.id.tv_shield, "屏蔽");
                    xlhRatingBar.setCountSelected(0);
                } else if (item.getStatus() == 3) {
                    helper.getView(R.id.tv_pass).setSelected(false);
                    helper.getView(R.id.tv_unpass).setSelected(false);
                    helper.getView(R.id.tv_shield).setSelected(true);
                    helper.setText(R.id.tv_shield, "取消屏蔽");
                    xlhRatingBar.setCountSelected(0);
                } else if (item.getStatus() == 1) {
                    helper.getView(R.id.tv_pass).setSelected(true);
                    helper.getView(R.id.tv_unpass).setSelected(false);
                    helper.getView(R.id.tv_shield).setSelected(false);
                    helper.setText(R.id.tv_shield, "屏蔽");
                    xlhRatingBar.setCountSelected(item.getCommentStar());
                }
            } else {
                helper.setVisible(R.id.rl_manage, false);
                helper.setVisible(R.id.tv_recorrect, true);
                ratingbar2.setVisibility(item.getCommentStar() > 0 ? View.VISIBLE : View.GONE);
            }
        } else if (pageType == TYPE_WAIT_PASS) {
            // Status 0 selects nothing, 5 selects unpass, 3 selects shield with the cancel label,
            // and 1 selects pass and shows the stored stars; every status except 1 clears the
            // editable bar.
            if (item.getStatus() == 0) {
                helper.getView(R.id.tv_pass).setSelected(false);
                helper.getView(R.id.tv_unpass).setSelected(false);
                helper.getView(R.id.tv_shield).setSelected(false);
                helper.setText(R.id.tv_shield, "屏蔽");
                xlhRatingBar.setCountSelected(0);
            } else if (item.getStatus() == 5) {
                helper.getView(R.id.tv_pass).setSelected(false);
                helper.getView(R.id.tv_unpass).setSelected(true);
                helper.getView(R.id.tv_shield).setSelected(false);
                helper.setText(R.id.tv_shield, "屏蔽");
                xlhRatingBar.setCountSelected(0);
            } else if (item.getStatus() == 3) {
                helper.getView(R.id.tv_pass).setSelected(false);
                helper.getView(R.id.tv_unpass).setSelected(false);
                helper.getView(R.id.tv_shield).setSelected(true);
                helper.setText(R.id.tv_shield, "取消屏蔽");
                xlhRatingBar.setCountSelected(0);
            } else if (item.getStatus() == 1) {
                helper.getView(R.id.tv_pass).setSelected(true);
                helper.getView(R.id.tv_unpass).setSelected(false);
                helper.getView(R.id.tv_shield).setSelected(false);
                helper.setText(R.id.tv_shield, "屏蔽");
                xlhRatingBar.setCountSelected(item.getCommentStar());
            }
            // Hidden whatever the stars, replacing the visibility set at the top of convert.
            ratingbar2.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_recorrect, false);
        } else {
            helper.setVisible(R.id.rl_manage, false);
            helper.setVisible(R.id.tv_recorrect, false);
        }
    }


    /**
     * Only stores the type; rows already on screen keep their layout until they are rebound.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * pos is read when the stars change, not at bind time, and is RecyclerView.NO_POSITION while
     * the row is being removed; bean already holds the new stars.
     */
    public interface OnRatingChangeListener {
        /**
         * @param pos    点击的位置
         * @param rating 评分星级
         */
        void onChange(int pos, int rating, CommentBean bean);
    }
}
