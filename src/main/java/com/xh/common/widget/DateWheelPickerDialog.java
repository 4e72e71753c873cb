/*
 * Shows a wheel-based date or date-time picker in a dialog and passes the chosen moment to a
 * listener once it falls within 0 to 90 days. The Field set given to a constructor decides which
 * of the six wheels convertView shows. convertView also routes every wheel's selection to
 * onItemSelected, which pushes year, month, day, hour and minute changes down to the wheels below
 * them. On confirm the wheels are read and parsed into mSelectedDate and mDiffDay, and only an
 * accepted result reaches onConfirm and closes the dialog. Calls that need the bound view can be
 * deferred with setPostpone.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.wheelpicker.WheeMinutePicker;
import com.xh.common.view.wheelpicker.WheelDayPicker;
import com.xh.common.view.wheelpicker.WheelHourPicker;
import com.xh.common.view.wheelpicker.WheelMonthPicker;
import com.xh.common.view.wheelpicker.WheelSecondPicker;
import com.xh.common.view.wheelpicker.WheelYearPicker;
import com.xh.xhcore.R;
import com.xh.xhcore.common.util.XHLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * 日期选择弹框,可选项 {@link Field#date()}, {@link Field#dateTime(boolean)}
 */
public class DateWheelPickerDialog extends BaseDialog implements WheelPicker.OnItemSelectedListener {

    private static final String TAG = "DateWheelPickerDialog";
    private TextView tvTitle;
    private OnClickListener clickListener;

    private WheelYearPicker wheelYearPicker;
    private WheelMonthPicker wheelMonthPicker;
    private WheelDayPicker wheelDayPicker;
    private WheelHourPicker wheelHourPicker;
    private WheeMinutePicker wheelMinutePicker;
    private WheelSecondPicker wheelSecondPicker;

    /**
     * Wheels whose Field is missing from this set are hidden. The default is year, month and day,
     * and each constructor replaces it.
     */
    private Set<Field> fields = Field.date();
    /**
     * Assigned only in onCreate. convertView reads it for the starting year and day, so onCreate
     * must have run first.
     */
    private Calendar calendar;

    /**
     * 相差时间（默认0）
     */
    private int mDiffDay = 0;
    /**
     * 选择的日期
     */
    private Date mSelectedDate = new Date();
    /**
     * Kept so that convertView can apply it to the hour, minute and second wheels once they are
     * bound. Defaults to true.
     */
    private boolean hmsFromNowToEnd = true;

    /**
     * At most one deferred action. It runs once against the bound view and is then cleared.
     */
    private Runnable postpone;

    public DateWheelPickerDialog() {
        this(false);
    }

    /**
     * true selects year through minute with no second wheel; false selects year, month and day
     * only.
     */
    public DateWheelPickerDialog(boolean showTime) {
        if (showTime) {
            fields = Field.dateTime(false);
        } else {
            fields = Field.date();
        }
    }

    /**
     * The set is stored without copying, so it drives both which wheels are shown and which check
     * confirm uses.
     */
    public DateWheelPickerDialog(Set<Field> fields) {
        this.fields = fields;
    }

    @Override
    public int intLayoutId() {
        return com.xh.aartunc.R.layout.dialog_date_wheel_picker;
    }

    /**
     * Runs the action at once if the view already exists, otherwise holds it until onViewCreated.
     * A second call before then replaces the pending action.
     */
    public void setPostpone(Runnable postpone) {
        this.postpone = postpone;
        runPostpone();
    }

    /**
     * Needs both a view and an action. Clearing the action after it runs stops onViewCreated from
     * running it again.
     */
    private void runPostpone() {
        if (getView() != null && postpone != null) {
            postpone.run();
            postpone = null;
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Binds views and listeners, limits the year wheel to this year and next, and starts month and
     * day at today's values. It then shows only the wheels named in fields and applies
     * hmsFromNowToEnd.
     */
    @Override
    public void convertView(final ViewHolder holder, final BaseDialog baseDialog) {
        tvTitle = holder.getView(R.id.tv_title);
        holder.setOnClickListener(com.xh.aartunc.R.id.tv_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the optional listener before dismissing.
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setOnClickListener(com.xh.aartunc.R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When year, month, day, hour and minute are all present, the minute-precise check
                // is used. Any set missing one of them is checked by calendar day only.
                if (!fields.containsAll(Field.dateTime(false))) {
                    if (checkoutDate()) {
                        if (clickListener != null) {
                            clickListener.onConfirm(mDiffDay, mSelectedDate);
                        }
                        dismiss();
                    } else {
                        // An out-of-range choice only shows a toast and keeps the dialog open for
                        // another try.
                        AppUtils.showToast("最多设置三个月");
                    }
                } else {
                    if (checkoutFullDate()) {
                        if (clickListener != null) {
                            clickListener.onConfirm(mDiffDay, mSelectedDate);
                        }
                        dismiss();
                    } else {
                        AppUtils.showToast("最多设置三个月");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wheelYearPicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_year);
        wheelHourPicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_hour);
        wheelHourPicker.setOnItemSelectedListener(this);

        wheelMinutePicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_minute);
        wheelMinutePicker.setOnItemSelectedListener(this);

        wheelYearPicker.setOnItemSelectedListener(this);
        int year = calendar.get(Calendar.YEAR);
        wheelYearPicker.setYearFrame(year, year + 1);
        wheelMonthPicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_month);
        wheelMonthPicker.setOnItemSelectedListener(this);
        wheelMonthPicker.setSelectedMonth(wheelMonthPicker.getCurrentMonth());

        wheelDayPicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_day);
        wheelDayPicker.setOnItemSelectedListener(this);
        wheelDayPicker.setMonth(wheelMonthPicker.getSelectedMonth());
        wheelDayPicker.setSelectedDay(calendar.get(Calendar.DATE));

        wheelSecondPicker = holder.getView(com.xh.aartunc.R.id.wheel_date_picker_second);
        wheelSecondPicker.setOnItemSelectedListener(this);

        show(Field.YEAR, wheelYearPicker);
        show(Field.MONTH, wheelMonthPicker);
        show(Field.DAY, wheelDayPicker);

        show(Field.HOUR, wheelHourPicker);
        show(Field.MINUTE, wheelMinutePicker);
        show(Field.SECOND, wheelSecondPicker);

        // Applies the stored flag now that the hour, minute and second wheels exist.
        setHmsFromNowToEnd(hmsFromNowToEnd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance(Locale.CHINA);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runPostpone();
    }

    /**
     * GONE also removes the wheel's space from the layout.
     */
    private void show(Field field, View view) {
        view.setVisibility(fields.contains(field) ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查设置的时间
     */
    private boolean checkoutDate() {
        // Parses the wheels' year, month and day as midnight in the default time zone, stores the
        // result in mSelectedDate and stores TimeUtil.compareDay's result in mDiffDay. It accepts
        // 0 through 90 inclusive. A parse failure returns false and leaves mSelectedDate as it
        // was.
        try {
            Date currentDate = new Date();

            int year = wheelYearPicker.getCurrentYear();
            int month = wheelMonthPicker.getCurrentMonth();
            int day = wheelDayPicker.getCurrentDay();

            // Numbers are not zero-padded, so month 3 gives "3"; the numeric MM and dd fields
            // still parse it.
            String selectedDate = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mSelectedDate = sdf.parse(selectedDate);

            mDiffDay = TimeUtil.compareDay(currentDate.getTime(), mSelectedDate.getTime());
            XHLog.d(TAG, "相差:" + mDiffDay + "天");
            return mDiffDay >= 0 && mDiffDay <= 90;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Each change updates the wheels below it. A year or month change rebuilds the day wheel
        // for that year and month and selects day 1. A day change passes the day to the hour
        // wheel, and the hour and day to the minute wheel. An hour change updates the minute
        // wheel, a minute change updates the second wheel, and a second change affects nothing.
        switch (picker.getId()) {
            case com.xh.aartunc.R.id.wheel_date_picker_year:
                XHLog.d(TAG, wheelYearPicker.getCurrentYear() + "年");
                wheelDayPicker.setYear(wheelYearPicker.getCurrentYear());
                wheelDayPicker.setMonth(wheelMonthPicker.getCurrentMonth());
                // Day 1 exists in every month, so the new selection is always a valid day.
                wheelDayPicker.setSelectedDay(1);
                break;
            case com.xh.aartunc.R.id.wheel_date_picker_month:
                XHLog.d(TAG, wheelMonthPicker.getCurrentMonth() + "月");
                wheelDayPicker.setYear(wheelYearPicker.getCurrentYear());
                wheelDayPicker.setMonth(wheelMonthPicker.getCurrentMonth());
                wheelDayPicker.setSelectedDay(1);
                break;
            case com.xh.aartunc.R.id.wheel_date_picker_day:
                XHLog.d(TAG, wheelDayPicker.getCurrentDay() + "日");
                wheelHourPicker.setDay(wheelDayPicker.getCurrentDay());
                wheelMinutePicker.setHour(wheelHourPicker.getCurrentHour(), wheelDayPicker.getCurrentDay());
                break;
            case com.xh.aartunc.R.id.wheel_date_picker_hour:
                wheelMinutePicker.setHour(wheelHourPicker.getCurrentHour(), wheelDayPicker.getCurrentDay());
                break;
            case com.xh.aartunc.R.id.wheel_date_picker_minute:
                wheelSecondPicker.setMinute(wheelMinutePicker.getCurrentMinute());
                break;
            default:
                break;
        }
    }

    /**
     * 检查设置的时间(日期时间)
     */
    private boolean checkoutFullDate() {
        // Same flow as checkoutDate but precise to the minute; the second wheel is not read.
        try {
            int year = wheelYearPicker.getCurrentYear();
            int month = wheelMonthPicker.getCurrentMonth();
            int day = wheelDayPicker.getCurrentDay();
            int hours = wheelHourPicker.getCurrentHour();
            int minute = wheelMinutePicker.getCurrentMinute();

            String selectedDate = String.format(Locale.getDefault(), "%d-%d-%d %d:%d", year, month, day, hours, minute);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date currentDate = new Date();
            mSelectedDate = format.parse(selectedDate);

            // Whole days by integer division, which truncates toward zero. 36 hours ahead is
            // 129600000 ms, or 1.5 days, giving 1. 12 hours in the past is -0.5, giving 0, which
            // passes the 0 to 90 check.
            mDiffDay = (int) ((mSelectedDate.getTime() - currentDate.getTime()) / 1000 / 60 / 60 / 24);
            XHLog.d(TAG, "相差:" + mDiffDay + "天");
            return mDiffDay >= 0 && mDiffDay <= 90;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // tvTitle is bound in convertView, so this needs the view to exist; setPostpone can defer
        // the call until it does.
        tvTitle.setText(title);
    }

    /**
     * 设置默认选中时间
     */
    public void setDate(Date date) {
        // Splits the date into fields in the default time zone and selects every wheel, including
        // ones hidden by fields. Like setTitle, it needs the wheels to be bound.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 form used by the month wheel
        // and by checkoutDate; 2 becomes 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        wheelYearPicker.setSelectedYear(year);
        wheelMonthPicker.setSelectedMonth(month);
        wheelDayPicker.setSelectedDay(day);

        wheelHourPicker.setSelectedHour(hour);
        wheelMinutePicker.setSelectedMinute(minute);
        wheelSecondPicker.setSelectedSecond(second);
    }

    /**
     * 是否设置不可选时间
     *
     * @param hmsFromNowToEnd 若不可选，则时分秒滚轮范围根据年月日而设置
     */
    public void setHmsFromNowToEnd(boolean hmsFromNowToEnd) {
        this.hmsFromNowToEnd = hmsFromNowToEnd;
        // The same flag goes to the hour, minute and second wheels; the date wheels are not
        // affected.
        if (hmsFromNowToEnd) {
            wheelHourPicker.setFromNowToMax(true);
            wheelMinutePicker.setFromNowToMax(true);
            wheelSecondPicker.setFromNowToMax(true);
        } else {
            wheelHourPicker.setFromNowToMax(false);
            wheelMinutePicker.setFromNowToMax(false);
            wheelSecondPicker.setFromNowToMax(false);
        }
    }

    /**
     * These getters read the wheels directly, so they give the current scroll position, not the
     * last confirmed mSelectedDate.
     */
    public int getCurrentSecond() {
        return wheelSecondPicker.getCurrentSecond();
    }

    public int getCurrentYear() {
        return wheelYearPicker.getCurrentYear();
    }

    public int getCurrentMonth() {
        return wheelMonthPicker.getCurrentMonth();
    }

    public int getCurrentDay() {
        return wheelDayPicker.getCurrentDay();
    }

    /**
     * Each factory returns a new mutable EnumSet, so a caller may change its own set without
     * affecting other callers.
     */
    public enum Field {
        YEAR, MONTH, DAY,
        HOUR, MINUTE, SECOND;

        public static Set<Field> date() {
            return EnumSet.of(YEAR, MONTH, DAY);
        }

        public static Set<Field> time(boolean showSecond) {
            if (showSecond) {
                return EnumSet.of(HOUR, MINUTE, SECOND);
            }
            return EnumSet.of(HOUR, MINUTE);
        }

        /**
         * dateTime(false) is also the set whose full presence switches confirm to the
         * minute-precise check.
         */
        public static Set<Field> dateTime(boolean showSecond) {
            if (showSecond) {
                return EnumSet.of(YEAR, MONTH, DAY, HOUR, MINUTE, SECOND);
            }
            return EnumSet.of(YEAR, MONTH, DAY, HOUR, MINUTE);
        }
    }

    /**
     * 点击监听
     */
    public interface OnClickListener {
        /**
         * 点击确认
         */
        void onConfirm(int diffDay, Date selectedDate);

        /**
         * 点击取消
         */
        void onCancel();
    }
}
