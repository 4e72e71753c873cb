/*
 * A publish-confirmation dialog that lets a teacher choose who can see the content. On confirm it
 * sends fixed publish and comment flags plus the chosen range to OnPublishClickLisenter.
 * convertView finds and wires the views, setDisplayRange keeps the radio styling and mDisplayRange
 * in step, and onClick changes the range, cancels, or confirms. disableDisplayRange must be called
 * before the view is built, because convertView reads the flag once at that point.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.SuperTextView;
import com.xh.xhcore.common.util.XHLog;

public class PublishDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "PublishDialog";
    /**
     * 文章设置是否展示
     */
    View displayRange;  //查看范围view
    /**
     * 文章查看范围选择
     */
    SuperTextView tvPlatform;  //平台
    SuperTextView tvSchool;    //校内
    SuperTextView tvClazz;     //班级
    SuperTextView tvNone;      //自己
    /**
     * 提示对话框的确定和取消按钮
     */
    TextView tvEssayPublishCancle;
    TextView tvEssayPublishConfirm;

    /**
     * PUBLIC_TYPE and COMMENT_TYPE are both 1 and are sent unchanged on every confirm; no view in
     * this dialog changes them.
     */
    private final int PUBLIC_TYPE = 1;
    private final int COMMENT_TYPE = 1;
    private static final String KEY_PARAM = "Param";
    private OnPublishClickLisenter lisenter;
    /**
     * Range codes are 0 for self, 1 for class, 2 for school and 3 for platform. The value stays 0
     * when the range view is hidden.
     */
    private int mDisplayRange = 0;

    /**
     * When true, the range view stays hidden even for teachers, so confirm reports range 0.
     */
    private boolean disableDisplayRange = false;//隐藏展示范围


    /**
     * 设置监听器
     *
     * @param lisenter
     * @return
     */
    public PublishDialog setLisenter(OnPublishClickLisenter lisenter) {
        this.lisenter = lisenter;
        return this;
    }

    public static PublishDialog getInstance() {
        PublishDialog publishDialog = new PublishDialog();
        publishDialog.setArguments(new Bundle());
        return publishDialog;
    }

    public interface OnPublishClickLisenter {
        /**
         * 点击检测
         *
         * @param view
         * @param publishType      公开;private:私密
         * @param commentType      允许评论 不允许评论
         * @param displayRangeType 显示范围 平台 校内 班级 自己(私密)
         */
        void onPromptClick(BaseDialog view, int publishType, int commentType, int displayRangeType);
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        displayRange = holder.getView(R.id.rl_display_range);
        tvEssayPublishCancle = (TextView) holder.getView(R.id.tv_cancle);
        tvEssayPublishConfirm = (TextView) holder.getView(R.id.tv_confirm);
        tvEssayPublishCancle.setOnClickListener(this);
        tvEssayPublishConfirm.setOnClickListener(this);

        tvPlatform = (SuperTextView) holder.getView(R.id.tv_scope_platform);
        tvSchool = (SuperTextView) holder.getView(R.id.tv_scope_school);
        tvClazz = (SuperTextView) holder.getView(R.id.tv_scope_clzss);
        tvNone = (SuperTextView) holder.getView(R.id.tv_scope_none);
        // The platform option is hidden, so the visible choices map to codes 0 to 2.
        tvPlatform.setVisibility(View.GONE);

        tvPlatform.setOnClickListener(this);
        tvSchool.setOnClickListener(this);
        tvClazz.setOnClickListener(this);
        tvNone.setOnClickListener(this);

        if (CommonUtil.isTeacher() && !disableDisplayRange) {//教师账号且未强制隐藏时显示查看范围view
            displayRange.setVisibility(View.VISIBLE);

            // Resets the selection to self each time the view is built.
            setDisplayRange(0);

        }else {
            displayRange.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all four options to grey with the unchecked drawable, then highlights the one for
     * type. A type outside 0 to 3 leaves none highlighted but is still stored and reported.
     */
    private void setDisplayRange(int type) {
        mDisplayRange = type;
        tvPlatform.setTextColor(CommonUtil.getColor(R.color.color_666666));
        tvSchool.setTextColor(CommonUtil.getColor(R.color.color_666666));
        tvClazz.setTextColor(CommonUtil.getColor(R.color.color_666666));
        tvNone.setTextColor(CommonUtil.getColor(R.color.color_666666));
        tvPlatform.setDrawable(R.drawable.chooselittle);
        tvSchool.setDrawable(R.drawable.chooselittle);
        tvClazz.setDrawable(R.drawable.chooselittle);
        tvNone.setDrawable(R.drawable.chooselittle);

        if (type == 0) {//  自己选中
            tvNone.setTextColor(CommonUtil.getColor(R.color.colorMain));
            tvNone.setDrawable(R.mipmap.ic_radio);
        }else if (type == 1) {
            tvClazz.setTextColor(CommonUtil.getColor(R.color.colorMain));
            tvClazz.setDrawable(R.mipmap.ic_radio);
        }else if (type == 2) {
            tvSchool.setTextColor(CommonUtil.getColor(R.color.colorMain));
            tvSchool.setDrawable(R.mipmap.ic_radio);
        } else if (type == 3) {
            tvPlatform.setTextColor(CommonUtil.getColor(R.color.colorMain));
            tvPlatform.setDrawable(R.mipmap.ic_radio);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // Cancel closes the dialog without notifying the listener.
                dismiss();
                break;
            case R.id.tv_confirm:
                // When OnClickHelper flags a repeated tap, this returns early without notifying or
                // dismissing, but the click is still tracked.
                if (OnClickHelper.isFastDoubleClick(500)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (lisenter != null) {
                    // For example, a teacher who picked the school option sends (this, 1, 1, 2).
                    lisenter.onPromptClick(this, PUBLIC_TYPE, COMMENT_TYPE, mDisplayRange);
                } else {
                    XHLog.e(TAG, "OnPublishClickLisenter is null when call onClick");
                }
                dismiss();
                break;
            case R.id.tv_scope_platform:
                setDisplayRange(3);
                break;
            case R.id.tv_scope_school:
                setDisplayRange(2);
                break;
            case R.id.tv_scope_clzss:

                setDisplayRange(1);
                break;
            case R.id.tv_scope_none:

                setDisplayRange(0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_public;
    }

    public PublishDialog disableDisplayRange(boolean disable) {
        this.disableDisplayRange = disable;
        return this;
    }
}
