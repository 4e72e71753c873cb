/*
 * A dialog with two pickers, a day count from 0 to 7 and a signed minute step, and two tabs that
 * switch the step list between "+5".."+180" and "-5".."-180". builder() must run before any other
 * method: it inflates the layout, wires the tabs, fills both pickers and sets time to "+5". The
 * shared change listener keeps day and time in step with the pickers. showTitleSelect swaps the
 * time picker's labels and sets isAdd. The confirm handler passes day, time and isAdd to the
 * listener and then dismisses.
 */
package com.xh.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.xh.common.util.CommonUtil;
import com.xh.common.widget.ModifyTextColorNumberPick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择对话框
 */
public class NewTimeManagementDialog {
    private Context context;
    private Dialog dialog;
    private SuperTextView mTxtTitle;
    private TextView mBtnPos;
    private TextView addOrReduceTv;
    private ModifyTextColorNumberPick mNumDay, mNumTime;
    private Display display;
    /**
     * Before builder() runs, time is "5" without a sign. After it, it holds a label
     * such as "+15" or "-30".
     */
    private int day = 0;
    private String time = "5";
    private String[] mDay;
    private RelativeLayout modelAddTimeRl, modelReduceTimeRl;
    private TextView modelAddTimeTv, modelReduceTimeTv;
    private View modelAddTimeLine, modelReduceTimeLine;
    /**
     * True while the add tab is selected. It tells the change listener which step array a
     * time-picker index refers to.
     */
    boolean isAdd = true;
    /**
     * 时间选择监听接口
     */
    public interface TimeManagementOnListener {
        void onTime(View view, int day, String time, boolean isAdd);
    }

    @SuppressWarnings("deprecation")
    public NewTimeManagementDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public NewTimeManagementDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_time_management_dialog2, null);


        View mLLayoutBg = view.findViewById(R.id.lLayout_bg);
        mTxtTitle = (SuperTextView) view.findViewById(R.id.stv_title);
        mBtnPos = (TextView) view.findViewById(R.id.tv_prompt_confirm);
        addOrReduceTv = (TextView) view.findViewById(R.id.add_or_reduce_tv);
        initTitle(view);

        View mBtnCancel = view.findViewById(R.id.cancel_action_tv);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mNumDay = (ModifyTextColorNumberPick) view.findViewById(R.id.np_day);
        mNumTime = (ModifyTextColorNumberPick) view.findViewById(R.id.np_time);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // 调整dialog背景大小
        mLLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        // 数字选择器
        mDay = new String[]{"0", "1",
                "2", "3", "4", "5", "6", "7"};
        mNumDay.setOnValueChangedListener(mOnValueChangedListener);
        mNumDay.setDisplayedValues(mDay);
        mNumDay.setMaxValue(mDay.length - 1);
        mNumDay.setValue(0);
        mNumDay.setDescendantFocusability(ModifyTextColorNumberPick.FOCUS_BLOCK_DESCENDANTS);
        // Blocking descendant focus keeps the picker's inner edit field from taking focus and
        // opening the keyboard.
        mNumTime.setDescendantFocusability(ModifyTextColorNumberPick.FOCUS_BLOCK_DESCENDANTS);
        initArray();
        mNumTime.setOnValueChangedListener(mOnValueChangedListener);
        // This happens after initArray, since mAddTime is null until that call. The picker's range
        // becomes 0 to 35.
        mNumTime.setMaxValue(mAddTime.length - 1);
        mNumTime.setDisplayedValues(mAddTime);
        mNumTime.setValue(0);
        // Syncs time with picker index 0; otherwise it would keep "5" without a sign until the
        // user scrolls.
        time = mAddTime[0];

        return this;
    }

    private String[] mAddTime;
    private String[] mReduceTime;

    private void initArray() {
        List<String> addList = new ArrayList<String>(36);
        List<String> reduceList = new ArrayList<String>(36);
        // Steps from 5 to 180 by 5 give 36 values, e.g. "+5", "+10", … "+180". %s formats the int
        // through its toString, so the locale does not change the digits.
        int i = 5;
        while (i <= 180) {
            addList.add(String.format(Locale.getDefault(), "+%s", i));
            reduceList.add(String.format(Locale.getDefault(), "-%s", i));
            i += 5;
        }
        // The presized array of 36 fits the list exactly, so toArray fills it and returns that
        // same array.
        mAddTime = addList.toArray(new String[36]);
        mReduceTime = reduceList.toArray(new String[36]);
    }

    private void initTitle(View view) {
        modelAddTimeRl = (RelativeLayout) view.findViewById(R.id.model_add_time_rl);
        modelAddTimeTv = (TextView) view.findViewById(R.id.model_add_time_tv);
        modelAddTimeLine = view.findViewById(R.id.model_add_time_line);
        modelReduceTimeRl = (RelativeLayout) view.findViewById(R.id.model_reduce_time_rl);
        modelReduceTimeTv = (TextView) view.findViewById(R.id.model_reduce_time_tv);
        modelReduceTimeLine = view.findViewById(R.id.model_reduce_time_line);

        modelAddTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 selects the add tab and index 1 the reduce tab; see showTitleSelect.
                showTitleSelect(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        modelReduceTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitleSelect(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示选中
     */
    private void showTitleSelect(int index) {
        // Both branches reset the time picker to index 0 and time to its first label, so a step
        // picked before switching tabs is lost. day is not touched.
        if (index == 0) {
            modelAddTimeTv.setTextColor(modelAddTimeTv.getResources().getColor(R.color.colorMain));
            modelAddTimeLine.setVisibility(View.VISIBLE);
            modelReduceTimeLine.setVisibility(View.GONE);
            modelReduceTimeTv.setTextColor(Color.parseColor("#FF666666"));
            isAdd = true;
            addOrReduceTv.setText("每天增加时长");

            // Displayed values are cleared before the range changes, so at no point is a label
            // array paired with a range longer than it. They are set again once the new maximum is
            // in place.
            mNumTime.setDisplayedValues(null);
            mNumTime.setMaxValue(mAddTime.length - 1);
            mNumTime.setDisplayedValues(mAddTime);
            mNumTime.setValue(0);
            time = mAddTime[0];
        } else {
            addOrReduceTv.setText("每天惩罚时长");
            mNumTime.setDisplayedValues(null);
            mNumTime.setMaxValue(mReduceTime.length - 1);
            mNumTime.setDisplayedValues(mReduceTime);
            mNumTime.setValue(0);
            time = mReduceTime[0];
            isAdd = false;
            modelAddTimeLine.setVisibility(View.GONE);
            modelReduceTimeLine.setVisibility(View.VISIBLE);
            modelReduceTimeTv.setTextColor(modelAddTimeTv.getResources().getColor(R.color.colorMain));
            modelAddTimeTv.setTextColor(Color.parseColor("#FF666666"));
        }
    }

    /**
     * 数值监听
     */
    private NumberPicker.OnValueChangeListener mOnValueChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
            if (picker == mNumDay) {
                Log.i("tag", "pickerDay" + picker.toString() + "oldValue:" + oldValue + "   ; newValue: " + newValue);
                // mDay holds the labels "0" to "7" at indexes 0 to 7, and the label at newValue is
                // converted with CommonUtil.toInt.
                day = CommonUtil.toInt(mDay[newValue]);
            }
            else if (picker == mNumTime) {
                Log.i("tag", "pickerTime" + picker.toString() + "oldValue:" + oldValue + "   ; newValue: " + newValue);
                // isAdd picks the array that showTitleSelect last put into the picker, so the
                // index maps to the label the user sees.
                if (isAdd) {
                    time = mAddTime[newValue];
                } else {
                    time = mReduceTime[newValue];
                }
            }
        }
    };


    /**
     * mTxtTitle is assigned only in builder, so setTitle must come after it.
     */
    public NewTimeManagementDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTxtTitle.setText("标题");
        } else {
            mTxtTitle.setText(title);
        }
        return this;
    }


    /**
     * 监听点击按钮
     */
    public NewTimeManagementDialog setPositiveButton(String title,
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
                    // time is the signed label string, such as "-30", not a number. isAdd carries
                    // the same sign as a boolean.
                    listener.onTime(v, day, time,isAdd);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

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

}
