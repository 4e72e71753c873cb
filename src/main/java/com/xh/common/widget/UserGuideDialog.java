/*
 * Shows a guide popup whose panel and confirm text depend on an int type, and whose confirm button
 * runs a caller-supplied callback and then closes the popup. getInstance stores the type and
 * callback in the fragment arguments, and onCreate reads them back before convertView fills in the
 * layout from intLayoutId. Between onCreateView and onDismiss the popup is registered on the
 * default EventBus, so any DialogEvent posted in that window closes it.
 */
package com.xh.common.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.evenbus.event.DialogEvent;
import com.xh.common.util.CommonUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户引导提示弹窗
 */
@Deprecated
public class UserGuideDialog extends BaseDialog{

    /**
     * Type value 2 is not used, and the switch in convertView has no default branch, so any other
     * value shows no panel but still wires the confirm button.
     */
    @Deprecated
    public static final int TYPE_WRITE = 0;
    public static final int TYPE_SHEILD = 1;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_TUIHUI = 4;//文章退回提醒
    private static final String KEY_TYPE="TYPE";
    private static final String KEY_CALLBACK = "CALLBACK";
    /**
     * Stays -1 until onCreate runs; Bundle.getInt returns 0 when the key is missing, which would
     * select TYPE_WRITE.
     */
    private int mType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDismiss, so events are only
        // received while the popup is showing.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    /**
     * Restored from the arguments in onCreate, which is why Callback must be Serializable to go
     * into the Bundle.
     */
    private Callback mCallback;
    public interface Callback extends Serializable {
        void onConfirm();
    }

    /**
     * Both values travel through the arguments Bundle rather than fields, so onCreate can read
     * them back when the fragment is created.
     */
    public static UserGuideDialog getInstance(int type, Callback callBack){
        UserGuideDialog dialog = new UserGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putSerializable(KEY_CALLBACK, callBack);
        dialog.setArguments(bundle);
        dialog.setOutCancel(true).setDimAmount(0.5f).setWidth(460);
        return dialog;
    }

    /**
     * Any DialogEvent closes the popup regardless of its content; an exception thrown by dismiss
     * is printed instead of propagated.
     */
    @Subscribe
    public void onEvent(DialogEvent event) {
        if (event != null) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mType = bundle.getInt(KEY_TYPE);
        mCallback = (Callback) bundle.getSerializable(KEY_CALLBACK);
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseDialog dialog) {
        TextView tvConfirm =(TextView)viewHolder.getView(R.id.tv_prompt_confirm);
        // Exactly one panel is made visible for each known type, and every other panel keeps its
        // default visibility from the layout.
        switch (mType){
            case TYPE_WRITE:
                viewHolder.getView(R.id.vs_write).setVisibility(View.VISIBLE);
                tvConfirm.setText(CommonUtil.getString(R.string.write_note_confirm));
                break;
            case TYPE_SHEILD:
                viewHolder.getView(R.id.vs_shield).setVisibility(View.VISIBLE);
                tvConfirm.setText(CommonUtil.getString(R.string.shield_note_confirm));
                break;
            case TYPE_COMMENT:
                viewHolder.getView(R.id.vs_comment).setVisibility(View.VISIBLE);
                tvConfirm.setText(CommonUtil.getString(R.string.comment_note_confirm));
                break;
            case TYPE_TUIHUI:
                viewHolder.getView(R.id.vs_tuihui).setVisibility(View.VISIBLE);
                TextView tvTips=(TextView) viewHolder.getView(R.id.tv_back_tips);
                StringBuilder sbTips=new StringBuilder();
                sbTips.append("文章退回的：");
                // Builds a two-line tip, the heading plus a line whose wording depends on the
                // self-version flag from the app config.
                if (AppConfigManager.get().isSelfVersion()) {
                    sbTips.append("\n被屏蔽的文章");
                }else{
                    sbTips.append("\n所有被老师或优评员屏蔽的文章");
                }
                tvTips.setText(sbTips.toString());
                tvConfirm.setText(CommonUtil.getString(R.string.shield_note_confirm));
                break;
        }
        // The callback runs before dismiss, and dismiss leads to onDismiss, which unregisters from
        // EventBus; the analytics call runs last.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback!=null){
                    mCallback.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Every view id looked up in convertView must exist in this layout.
     */
    @Override
    public int intLayoutId() {
        return R.layout.dialog_user_guide;
    }
}
