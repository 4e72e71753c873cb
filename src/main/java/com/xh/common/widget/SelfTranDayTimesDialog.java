/*
 * Dialog for choosing a daily count of self-practice pieces from the values 0 to 3 and then
 * confirming it. onCreate inflates the layout, wires the cancel and confirm buttons and builds
 * four selectable number buttons into a container. Tapping a number highlights it, resets the
 * others and stores its value in times. Confirm passes times to the edit listener and closes the
 * dialog, but while times is -1 it shows a toast and stays open.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.base.XHApplication;
import com.xh.common.interfaces.EditUserInfoOnClickListener;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自练相关设置
 */
public class SelfTranDayTimesDialog extends Dialog implements View.OnClickListener {

    private TextView cancelSettingsTv, confirmSettingsTv;
    EditUserInfoOnClickListener editUserInfoOnClickListener;
    private LinearLayout selfTranTimell;
    /**
     * Holds the four number buttons so that a tap can reset all of them before highlighting one.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * -1 means nothing is chosen. A value passed to the first constructor counts as chosen for
     * confirm, even though no button starts highlighted.
     */
    int times = -1;

    public SelfTranDayTimesDialog(Context context, int times) {
        super(context, R.style.type_dialog);
        this.times = times;
    }


    public SelfTranDayTimesDialog(Context context) {
        super(context, R.style.type_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self_tran_setting);
        cancelSettingsTv = findViewById(R.id.cancel_setting);
        cancelSettingsTv.setOnClickListener(this);
        confirmSettingsTv = findViewById(R.id.confirm_setting);
        confirmSettingsTv.setOnClickListener(this);
        selfTranTimell = findViewById(R.id.self_tran_times_ll);
        initSelfTranTimeLl(selfTranTimell);
    }

    private void initSelfTranTimeLl(LinearLayout ll) {
        // Cleared first so the list holds only the buttons added in this call.
        viewList.clear();
        for (int i = 0; i < 4; i++) {
            TextView textView = initTextView(i);
            ll.addView(textView);
            viewList.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles every button to the unselected look, then gives the tapped one the
                    // selected look; for example, tapping "2" sets times to 2. A parse failure
                    // resets times to -1.
                    try {
                        for (int j = 0; j < viewList.size(); j++) {
                            TextView textView = (TextView) viewList.get(j);
                            textView.setBackgroundResource(R.drawable.bg_text_5bc6cf_shape);
                            textView.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                        }
                        textView.setBackgroundResource(R.drawable.bg_text_666666_shape);
                        textView.setTextColor(getContext().getResources().getColor(R.color.white));
                        times = Integer.valueOf(textView.getText().toString().trim());
                    } catch (Exception e) {
                        times = -1;
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Builds a 76dp square button labelled with its position (0–3), with a 24dp left margin, text
     * sized from the dp_36 dimension and the unselected style. The position is also stored as the
     * button's tag.
     */
    TextView initTextView(int position) {
        // Created with the current activity as context rather than the dialog's own context.
        TextView textView = new TextView(AppUtils.getCurrentActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 76), DensityUtil.dp2px(getContext(), 76));
        params.setMargins(DensityUtil.dp2px(getContext(), 24), 0, 0, 0);
        textView.setTag(position);
        textView.setBackgroundResource(R.drawable.bg_text_5bc6cf_shape);
        textView.setText(position + "");
        textView.setTextColor(getContext().getResources().getColor(R.color.colorMain));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimensionPixelSize(com.xh.view.R.dimen.dp_36));
        return textView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_setting:
                dismiss();
                break;
            case R.id.confirm_setting:
                // Confirm requires a selection: with times at -1, only the toast appears and the
                // dialog remains open.
                if(times!=-1){
                    if (editUserInfoOnClickListener != null) {
                        // Passes the confirm button as the view argument along with the chosen
                        // count. A missing listener is skipped, but the dialog still closes.
                        editUserInfoOnClickListener.edit(confirmSettingsTv, times);
                    }
                    dismiss();
                }else {
                    AppUtils.showToast("请先设置自练篇数");
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setEditUserInfoOnClickListener(EditUserInfoOnClickListener editUserInfoOnClickListener) {
        this.editUserInfoOnClickListener = editUserInfoOnClickListener;
    }
}
