/*
 * Shows a popup of reply, collect and shield actions for one comment. Callers chain the setters to
 * supply the listener and the collected and shielded flags. initView reads those flags when the
 * content view is created to pick labels and colors, so later setter calls do not relabel it. Each
 * tap maps the button and current state to an operate code, passes it with this popup and the view
 * to OperateListener, then dismisses the popup. The shield row is always hidden, and the reply row
 * is hidden for user type 1.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.base.XHApplication;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHLog;

/**
 * @description   描述-评论的操作弹窗
 */

public class CommentOperatePop extends BasePopup implements View.OnClickListener{


    private static final String TAG = "CommentOperatePop";
    private boolean canShield;

    public CommentOperatePop(Context context) {
        super(context);
    }

    /**
     * When null, taps only log a message before the popup closes.
     */
    private OperateListener listener;
    private boolean isCollected;
    private boolean isShielded;

    public CommentOperatePop setListener(OperateListener listener) {
        this.listener = listener;
        return this;
    }

    public CommentOperatePop setCanShield(boolean canShield) {
        this.canShield = canShield;
        return this;
    }

    public CommentOperatePop setCollected(boolean collected) {
        isCollected = collected;
        return this;
    }

    public CommentOperatePop setShielded(boolean shielded) {
        isShielded = shielded;
        return this;
    }

    /**
     * BasePopup calls this once the content view exists; the labels are set from the flags at this
     * point.
     */
    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        TextView replay = contentView.findViewById(R.id.tv_comment_relpy);
        replay.setOnClickListener(this);
        TextView collect = contentView.findViewById(R.id.tv_comment_collect);
        collect.setOnClickListener(this);
        TextView shield = contentView.findViewById(R.id.tv_comment_shield);
        shield.setOnClickListener(this);

        LinearLayout llShield=contentView.findViewById(R.id.ll_comment_shield_container);
        LinearLayout llRelpy=contentView.findViewById(R.id.ll_comment_relpy_container);
        //屏蔽入口始终隐藏
        llShield.setVisibility(View.GONE);
        //用户类型为1时不显示回复
            llRelpy.setVisibility(UserInfoUtil.getUserType() != 1?View.VISIBLE:View.GONE);
        // The label follows the collected state; the text color is white in both branches.
        if (isCollected) {
            collect.setText("取消收藏");
            collect.setTextColor(CommonUtil.getColor(XHApplication.getXHApplication().getApplicationContext(), R.color.white));
        } else {
            collect.setText("收藏评论");
            collect.setTextColor(CommonUtil.getColor(XHApplication.getXHApplication().getApplicationContext(), R.color.white));
        }
        // Shielded shows the undo label in gray3, otherwise the shield label in white.
        if (isShielded) {
            shield.setText("取消屏蔽");
            shield.setTextColor(CommonUtil.getColor(XHApplication.getXHApplication().getApplicationContext(),R.color.gray3));
        } else {
            shield.setText("屏蔽评论");
            shield.setTextColor(CommonUtil.getColor(XHApplication.getXHApplication().getApplicationContext(), R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_relpy:
                XHLog.d(TAG,"回复");
                if (listener != null) {
                    this.listener.onOperateClick(this,v, REPLY);
                } else {
                    XHLog.d(TAG,"OperateListener is null when call onClick()");
                }
                break;
            case R.id.tv_comment_collect:
                if (listener != null) {

                    // The code follows the current state: collected sends CANCLE_COLLECT (3),
                    // otherwise COLLECT (1).
                    if(isCollected){
                        XHLog.d(TAG,"取消收藏");
                        this.listener.onOperateClick(this,v, CANCLE_COLLECT);
                    }else{
                        XHLog.d(TAG,"收藏");
                        this.listener.onOperateClick(this,v, COLLECT);
                    }
                } else {
                    XHLog.d(TAG,"OperateListener is null when call onClick()");
                }

                break;
            case R.id.tv_comment_shield:
                XHLog.d(TAG,"屏蔽");
                if (listener != null) {
                    // Shielded sends CANCLE_SHEILD (4), otherwise SHEILD (2).
                    if (isShielded) {
                        XHLog.d(TAG,"取消屏蔽");
                        this.listener.onOperateClick(this,v, CANCLE_SHEILD);
                    } else {
                        XHLog.d(TAG,"屏蔽");
                        this.listener.onOperateClick(this,v, SHEILD);
                    }
                } else {
                    XHLog.d(TAG,"OperateListener is null when call onClick()");
                }
                break;
            default:
                break;
        }
        // Every tap closes the popup, even an unknown id or a missing listener.
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * operate is one of the five constants below, and basePopup is the popup that was tapped.
     */
    public interface OperateListener {
        void onOperateClick(BasePopup basePopup,View view, int operate);
    }

    //回复
    public static final int REPLY = 0;
    //收藏评论
    public static final int COLLECT = 1;
    //屏蔽评论
    public static final int SHEILD = 2;
    //取消收藏
    public static final int CANCLE_COLLECT = 3;
    //取消屏蔽
    public static final int CANCLE_SHEILD = 4;

}
