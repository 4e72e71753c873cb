/*
 * A popup menu of per-item actions (collect, shield, rewrite, modify, review) whose buttons report
 * a numeric type to a MoreClickListener. Callers set the flags through the chained setters before
 * the content view is created, because initView reads them at that point to pick visibility and
 * labels. Each tap is logged and passed to the listener with the matching type; then the popup is
 * dismissed and the click is recorded for Sensors analytics.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.common.view.SuperTextView;
import com.xh.xhcore.common.util.XHLog;

public class MorePop extends BasePopup implements View.OnClickListener {

    private static final String TAG = "MorePop";
    /**
     * Decides whether the shield row is shown at all; when shown, its label is 屏蔽.
     */
    private boolean canShield;
    /**
     * 收藏/取消收藏点击
     */
    private static final int COLLECT = 1;

    /**
     * 屏蔽/取消屏蔽
     */
    private static final int SHEILD = 0;
    /**
     * 取消屏蔽
     */
    @Deprecated
    private static final int SHEILD_CANCLE = 2;
    /**
     * 取消收藏
     */
    private static final int COLLECT_CANCLE = 3;
    /**
     * 重写
     */
    private static final int REWTIRE = 6;

    /**
     * 修改
     */
    private static final int MODIFY = 7;
    /**
     * 写赏析
     */
    private static final int REVIEW = 8;


    /**
     * 点击事件回调
     */
    private MoreClickListener listener;

    /**
     * Picks both the collect label and the reported type: true reports COLLECT_CANCLE (3), false
     * reports COLLECT (1).
     */
    private boolean mIsCollected;
    @Deprecated
    private boolean mIsSheilded;
    /**
     * When true, the rewrite row is shown, and tapping it reports REWTIRE (6).
     */
    private boolean mRewrite = false;
    /**
     * Shows the modify row only when combined with a teacher account.
     */
    private boolean mShowRevise = false;
    /**
     * A Boolean with three states: null hides the review row, true labels it 写作文, and false labels
     * it 写赏析. Both non-null values report REVIEW (8).
     */
    private Boolean mWrite = false;

    public MorePop(Context context) {
        super(context);
    }

    public interface MoreClickListener {
        /**
         * 具体按钮回调
         *
         * @param morePop 本对象
         * @param view    view 相关点击view
         * @param type    收藏:1 屏蔽:0 取消屏蔽:2 取消收藏:3 重写:6 修改:7 写赏析/写作文:8
         */
        void onMoreClick(BasePopup morePop, View view, int type);

    }


    public MorePop setListener(MoreClickListener listener) {
        this.listener = listener;
        return this;
    }

    public MorePop setCanShield(boolean canShield) {
        this.canShield = canShield;
        return this;
    }

    public MorePop setCollectStatus(boolean status) {
        mIsCollected = status;
        return this;
    }

    public MorePop setSheildStatus(boolean status) {
        mIsSheilded = status;
        return this;
    }

    public MorePop setReWrite(boolean reWrite) {
        mRewrite = reWrite;
        return this;
    }

    public MorePop setWrite(Boolean write) {
        mWrite = write;
        return this;
    }

    public MorePop setShowRevise(boolean showRevise) {
        mShowRevise = showRevise;
        return this;
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View view) {
//        屏蔽
        View ll_action_shield = view.findViewById(R.id.ll_action_shield);
        SuperTextView tv_action_shield = view.findViewById(R.id.tv_action_shield);
        tv_action_shield.setOnClickListener(this);
//        收藏
        View ll_action_collect = view.findViewById(R.id.ll_action_collect);
        // The collect row is made visible regardless of any flag.
        ll_action_collect.setVisibility(View.VISIBLE);
        SuperTextView tv_action_collect = view.findViewById(R.id.tv_action_collect);
        tv_action_collect.setOnClickListener(this);//注册事件

        //        重写
        View ll_action_rewrite = view.findViewById(R.id.ll_action_rewrite);
        ll_action_rewrite.setVisibility(mRewrite ? View.VISIBLE : View.GONE);
        SuperTextView tv_action_rewrite = view.findViewById(R.id.tv_action_rewrite);
        tv_action_rewrite.setOnClickListener(this);//注册事件

        //        修改
        View ll_action_modify = view.findViewById(R.id.ll_action_modify);
        // The modify row needs both setShowRevise(true) and CommonUtil.isTeacher().
        ll_action_modify.setVisibility(mShowRevise && CommonUtil.isTeacher() ? View.VISIBLE : View.GONE);
        SuperTextView tv_action_modify = view.findViewById(R.id.tv_action_modify);
        tv_action_modify.setOnClickListener(this);//注册事件

        //写赏析
        View ll_action_review = view.findViewById(R.id.ll_action_review);
        // The mWrite check below sets this row's visibility again, so the final state follows
        // whether mWrite is null.
        ll_action_review.setVisibility(CommonUtil.isTeacher() ? View.VISIBLE : View.GONE);
        SuperTextView tv_action_review = view.findViewById(R.id.tv_action_review);
        if (mWrite == null){
            ll_action_review.setVisibility(View.GONE);
        }else {
            ll_action_review.setVisibility(View.VISIBLE);
            if (mWrite){
                tv_action_review.setText("写作文");
            }else {
                tv_action_review.setText("写赏析");
            }
        }
        tv_action_review.setOnClickListener(this);//注册事件


        //        所有控件赋值
        tv_action_collect.setText(mIsCollected ? "取消收藏" : "收藏");

        if (canShield) {
            ll_action_shield.setVisibility(View.VISIBLE);
            tv_action_shield.setText("屏蔽");
        } else {
            ll_action_shield.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击收藏或取消收藏
            case R.id.tv_action_collect:
                XHLog.d(TAG, "收藏或取消");
                if (listener != null) {
                    // For example, mIsCollected true sends 3 and false sends 1.
                    listener.onMoreClick(this, v, mIsCollected ? COLLECT_CANCLE : COLLECT);
                } else {
                    XHLog.d(TAG, "MoreClickListener is null when call onClick()");
                }
                break;
            //点击屏蔽或取消屏蔽
            case R.id.tv_action_shield:
                XHLog.d(TAG, "屏蔽");
                if (listener != null) {
                    // Only SHEILD (0) is sent; mIsSheilded is not consulted here.
                    listener.onMoreClick(this, v, SHEILD);
                } else {
                    XHLog.d(TAG, "MoreClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_action_rewrite:
                XHLog.d(TAG, "重写");
                if (listener != null) {
                    listener.onMoreClick(this, v, REWTIRE);
                } else {
                    XHLog.d(TAG, "MoreClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_action_modify:
                XHLog.d(TAG, "修改");
                if (listener != null) {
                    listener.onMoreClick(this, v, MODIFY);
                } else {
                    XHLog.d(TAG, "MoreClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_action_review:
                XHLog.d(TAG, "写赏析");
                if (listener != null) {
                    listener.onMoreClick(this, v, REVIEW);
                } else {
                    XHLog.d(TAG, "MoreClickListener is null when call onClick()");
                }
                break;
        }
        // Runs after the switch for any clicked view, whether or not a listener was set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
