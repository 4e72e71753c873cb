/*
 * Binds StudentDetailsAZBean rows for student management: a selection icon, name, class, total
 * minutes, self-training count and mute days. A swipe menu grants or removes a role depending on
 * the student's character value. Tapping the selection icon passes the row and its
 * StudentDetailsBean to EditUserInfoOnClickListener, while the right menu goes through the base
 * adapter's child-click registration. Swiping depends on a stored flag, and open rows are
 * coordinated through a shared SwipeManager.
 */
package com.xh.article.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.bean.StudentDetailsBean;
import com.xh.common.interfaces.EditUserInfoOnClickListener;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.SwipeItemLayout;
import com.xh.xhcore.common.util.XHSPUtil;

public class StuManagementAdapter extends BaseQuickAdapter<StudentDetailsAZBean, BaseViewHolder> {

    EditUserInfoOnClickListener editUserInfoOnClickListener;
    private SwipeManager mSwipeManager = new SwipeManager();
    /**
     * Read once when the adapter is created, so later changes to the stored flag do not reach an
     * existing adapter.
     */
    private boolean enableSwipe = XHSPUtil.getBoolean("SCHOOL_WHETHER_CHARACTER");

    public StuManagementAdapter() {
        super(R.layout.item_stu_management2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StudentDetailsAZBean item) {
        final StudentDetailsBean studentDetailsBean = item.getStudentDetailsBean();

        helper.setGone(R.id.iv_choose, true);
        // The icon only mirrors the bean's selected flag; this adapter never changes the flag.
        if (!studentDetailsBean.isSelected()) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.choose);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.ic_multiple);
        }
        TextView menuTv = helper.getView(R.id.right_menu);
        // Only the string "1" gives the remove option with a gray background and the role badge;
        // null or any other value gives the assign option on the main color.
        if (TextUtils.equals(studentDetailsBean.getCharacter(), "1")) {
            menuTv.setText("取消优评员资格");
            menuTv.setBackgroundColor(CommonUtil.getColor(R.color.gray));
            helper.setVisible(R.id.tv_character, true);
        } else {
            menuTv.setText("指定为优评员");
            menuTv.setBackgroundColor(CommonUtil.getColor(R.color.colorMain));
            helper.setVisible(R.id.tv_character, false);
        }
        helper.setText(R.id.stu_name, studentDetailsBean.getStudentName());
        helper.setText(R.id.stu_clazz_name, studentDetailsBean.getClassName());
        helper.setText(R.id.remind_time_tv, studentDetailsBean.getTotalTime() + "分钟");
        helper.setText(R.id.self_tran_time, studentDetailsBean.getSelfTrainingTimes() + "篇");
        // A value of -1 shows the permanent-mute text and hides the tips; any other value is shown
        // as a day count, so 3 becomes "3天".
        if (studentDetailsBean.getLiftBan() == -1) {
            helper.getView(R.id.limit_tips_tv).setVisibility(View.GONE);
            helper.setText(R.id.speak_day_tv, "永久禁言");
        } else {
            helper.getView(R.id.limit_tips_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.speak_day_tv, studentDetailsBean.getLiftBan() + "天");
        }
        // A value of 0 still writes "0天" above but hides the whole container, so no mute line
        // appears.
        if (studentDetailsBean.getLiftBan() == 0) {
            helper.setVisible(R.id.ll_speak_day_container, false);
        } else {
            helper.setVisible(R.id.ll_speak_day_container, true);
        }
        // Set on every bind so the listener captures this bind's holder and bean rather than those
        // of a row the view showed before.
        helper.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no listener is set or when OnClickHelper rejects the click
                // within its 300 ms window; the tracking call below still runs for every click.
                if (editUserInfoOnClickListener != null) {
                    if (!OnClickHelper.isFastDoubleClick(300)) {
                        editUserInfoOnClickListener.edit(helper.itemView, studentDetailsBean);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        helper.addOnClickListener(R.id.right_menu);
        SwipeItemLayout swipeLayout = helper.getView(R.id.swipe_item_layout);
        // Layouts with swiping disabled are never registered with the manager, so it never closes
        // them.
        swipeLayout.setSwipeEnable(enableSwipe);
        if (enableSwipe) {
            // A recycled layout keeps its listener, so it is added only on the first bind.
            if (swipeLayout.getTag(R.id.swipe_item_layout) == null) {
                swipeLayout.addSwipeListener(new SwipeItemLayout.SwipeListener() {
                    @Override
                    public void onSwipeOpen(SwipeItemLayout layout) {
                        mSwipeManager.closeOther(layout);
                    }

                    @Override
                    public void onSwipeClose(SwipeItemLayout layout) {

                    }
                });
                swipeLayout.setTag(R.id.swipe_item_layout, Boolean.TRUE);
            }
            mSwipeManager.add(swipeLayout);
        }
    }

    public void setEditUserInfoOnClickListener(EditUserInfoOnClickListener editUserInfoOnClickListener) {
        this.editUserInfoOnClickListener = editUserInfoOnClickListener;
    }
}
