/*
 * A dialog with one scroll picker of durations that reports the chosen day count to a listener
 * when confirm is tapped. builder() must run first: it inflates the layout, creates the Dialog,
 * and fills the title, button and picker fields that setTitle, setPositiveButton, show and hide
 * dereference. The picker labels are the keys of an insertion-ordered map from label to day count.
 * The change listener walks that map to turn a picker index into the day value, which the confirm
 * handler then passes on.
 */
package com.xh.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.widget.ModifyTextColorNumberPick;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  天数选择对话框
 */
public class NewSpeakLimitDialog {
    private Context context;
    private Dialog dialog;
    private SuperTextView mTxtTitle;
    private TextView mBtnPos;
    private ModifyTextColorNumberPick mNumDay;
    private Display display;
    /**
     * The default 0 matches the first entry, "0 天". If the user never moves the picker, no change
     * event fires and 0 is what gets reported.
     */
    private int day = 0;
    /**
     * Insertion order makes the key array shown in the picker and the entry iteration in the
     * listener line up index for index. A second builder() call puts the same keys again; the
     * values are replaced and the order stays the same, so the map stays at 12 entries.
     */
    private LinkedHashMap<String, Integer> mDataMap = new LinkedHashMap<>();


    /**
     * 时间选择监听接口
     */
    public interface TimeManagementOnListener {
        void onTime(View view, int day, String time);
    }

    @SuppressWarnings("deprecation")
    public NewSpeakLimitDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's width is read later in builder, which sizes the dialog background
        // to 80% of it.
        display = windowManager.getDefaultDisplay();
    }

    public NewSpeakLimitDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            // mTxtTitle is assigned only in builder, so setTitle must come after it.
            mTxtTitle.setText("标题");
        } else {
            mTxtTitle.setText(title);
        }
        return this;
    }

    public NewSpeakLimitDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_time_management_dialog3, null);


        RelativeLayout mLLayoutBg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        mTxtTitle = (SuperTextView) view.findViewById(R.id.stv_title);
        mBtnPos = (TextView) view.findViewById(R.id.tv_prompt_confirm);

        View mBtnCancel = view.findViewById(R.id.cancel_action_tv);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned further down in builder, before any click can
                // happen.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mNumDay = (ModifyTextColorNumberPick) view.findViewById(R.id.np_day);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // 调整dialog背景大小
        mLLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        // 数字选择器
        for (int i = 0; i < 8; i++) {
            // Indexes 0–7 hold "0 天" to "7 天" with values 0–7. The next four lines add indexes
            // 8–11: "15 天"→15, "30 天"→30, "1 年"→365 and "永久"→-1.
            mDataMap.put(i + " 天", i);
        }
        mDataMap.put("15 天", 15);
        mDataMap.put("30 天", 30);
        mDataMap.put("1 年", 365);
        mDataMap.put("永久", -1);
        String[] days = mDataMap.keySet().toArray(new String[0]);

        mNumDay.setOnValueChangedListener(mOnValueChangedListener);
        mNumDay.setDisplayedValues(days);
        // With 12 labels, the picker's range is 0 to 11.
        mNumDay.setMaxValue(days.length - 1);
        mNumDay.setValue(0);
        mNumDay.setDescendantFocusability(ModifyTextColorNumberPick.FOCUS_BLOCK_DESCENDANTS);

        return this;
    }

    /**
     * 数值监听
     */
    private NumberPicker.OnValueChangeListener mOnValueChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
            if (picker == mNumDay) {
                Log.i("tag", "pickerDay" + picker.toString() + "oldValue:" + oldValue + "   ; newValue: " + newValue);
                Iterator iterator = mDataMap.entrySet().iterator();
                Map.Entry<String, Integer> entry = null;
                // The iterator advances newValue + 1 times, so entry ends on the entry at position
                // newValue. For example, newValue 9 takes ten steps and lands on "30 天", so day
                // becomes 30.
                for (int i = 0; i < newValue + 1; i++) {
                    if (iterator.hasNext()) {
                        entry = (Map.Entry<String, Integer>) iterator.next();
                    }
                }
                if (entry != null) {
                    day = entry.getValue();
                }

            }

        }
    };

    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

    /**
     * 取消
     */
    public void hide() {
        dialog.dismiss();
    }

    /**
     * 监听点击按钮
     */
    public NewSpeakLimitDialog setPositiveButton(String title,
                                                 final TimeManagementOnListener listener) {
        if (TextUtils.isEmpty(title)) {
            mBtnPos.setText("确定");
        } else {
            mBtnPos.setText(title);
        }
        mBtnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only day reflects the picker; the time argument is always the literal "5".
                    listener.onTime(v, day, "5");
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
}
