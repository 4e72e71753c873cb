/*
 * Runs the screen where a task gets its hand-over day, its word-count rule, an optional open time
 * and a postscript, then publishes it through SetTimePresenter. initView reads the "flag" extra
 * and passes the intent extras to the presenter. It then fills the day labels and picks tomorrow
 * and the first word option as defaults. Each later tap, dialog or picker writes its choice
 * straight into the presenter (setHandOverDate, setWordNum, setWordMin, setOpenTime). The header's
 * right button copies the postscript into the presenter's task object and saves it, and
 * saveSuccess closes the screen.
 */
package com.xh.article.mission.ui.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.presenter.impl.SetTimePresenter;
import com.xh.article.mission.ui.ISetTimeView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.TimeUtil;
import com.xh.common.widget.DateWheelPickerDialog;
import com.xh.view.ToastUtil;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间设置页面
 */
public class SetTimeActivity extends BaseHeaderActivity<ISetTimeView, SetTimePresenter> implements ISetTimeView {
    /**
     * 0 sends the save through getTaskObject/saveTask; any other value sends it through
     * getReadTaskInfo/saveReadTaskInfo. Set from the intent in initView.
     */
    private int flag = 0;
    /**
     * Day offset returned by the short date picker. setSelectedView sends it to the presenter
     * whenever the custom slot is selected.
     */
    private int customDiffDays = 0;
    /**
     * Slot indexes for the hand-over row. For slots 0–3 the index itself is passed to
     * presenter.setHandOverDate; the custom slot passes customDiffDays instead.
     */
    public static final int HAND_INDEX_0 = 0;
    public static final int HAND_INDEX_1 = 1;
    public static final int HAND_INDEX_2 = 2;
    public static final int HAND_INDEX_3 = 3;
    public static final int HAND_INDEX_CUSTOM = 4;
    /**
     * Its trimmed text becomes the task description on publish, or "" when empty.
     */
    @BindView(R.id.et_postscript)
    EditText etPostscript;
    @BindView(com.xh.aartunc.R.id.tv_index0_today)
    TextView tvToday;
    @BindView(com.xh.aartunc.R.id.tv_index0_today_info)
    TextView tvTodayInfo;
    @BindView(com.xh.aartunc.R.id.tv_index1_tomorrow)
    TextView tvTomorrow;
    @BindView(com.xh.aartunc.R.id.tv_index1_tomorrow_info)
    TextView tvTomorrowInfo;
    @BindView(com.xh.aartunc.R.id.tv_index2)
    TextView tvIndex2;
    @BindView(com.xh.aartunc.R.id.tv_index2_info)
    TextView tvIndex2Info;
    @BindView(com.xh.aartunc.R.id.tv_index3)
    TextView tvIndex3;
    @BindView(com.xh.aartunc.R.id.tv_index3_info)
    TextView tvIndex3Info;
    @BindView(com.xh.aartunc.R.id.tv_index4_custom)
    TextView tvCustom;
    @BindView(com.xh.aartunc.R.id.tv_index4_custom_info)
    TextView tvCustomInfo;
    @BindView(com.xh.aartunc.R.id.ll_index0_today)
    View viewBgToday;
    @BindView(com.xh.aartunc.R.id.ll_index1_tomorrow)
    View viewBgTomorrow;
    @BindView(com.xh.aartunc.R.id.ll_index2)
    View viewBgIndex2;
    @BindView(com.xh.aartunc.R.id.ll_index3)
    View viewBgIndex3;
    @BindView(com.xh.aartunc.R.id.ll_index4_custom)
    View viewBgCustom;

    /**
     * The six word-count options. Their text is parsed as the required count, with "不限" sent as
     * -1. The dialog rewrites wordNum6's text to hold a custom count.
     */
    @BindView(R.id.ll_number_1)
    TextView wordNum1;
    @BindView(R.id.ll_number_2)
    TextView wordNum2;
    @BindView(R.id.ll_number_3)
    TextView wordNum3;
    @BindView(R.id.ll_number_4)
    TextView wordNum4;
    @BindView(R.id.ll_number_5)
    TextView wordNum5;
    @BindView(R.id.ll_number_6)
    TextView wordNum6;
    @BindView(R.id.tv_word_num)
    TextView wordSetting;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_time;
    }

    /**
     * Id of the selected word-count option. It is set first by initView's choiceWordNum call and
     * read by the dialog to prefill its count.
     */
    private int currentNumId;

    @Override
    public void initView() {
        super.initView();
        showRightView("发布");
        // Read before any save path is chosen in onRightView; a missing extra falls back to 0.
        flag = getIntent().getIntExtra("flag", 0);
        // The default selections below write into the presenter after it has received the extras.
        presenter.getTaskBean(getIntent().getExtras());
        initHandOver();
        CommonUtil.purifyEdit(etPostscript, 150, 9, true);
        // Tomorrow is preselected, so setHandOverDate(1) is stored even if the user never taps a
        // day.
        choiceHandOverDate(HAND_INDEX_1);
        choiceWordNum(R.id.ll_number_1);
    }

    /**
     * Labels the four fixed slots with getWeek(0..3) and the select/select1/select2/select3 texts.
     * The custom slot stays unlabelled until a date is picked.
     */
    private void initHandOver() {
        tvToday.setText(presenter.getWeek(HAND_INDEX_0));
        tvTomorrow.setText(presenter.getWeek(HAND_INDEX_1));
        tvIndex2.setText(presenter.getWeek(HAND_INDEX_2));
        tvIndex3.setText(presenter.getWeek(HAND_INDEX_3));
        tvTodayInfo.setText(presenter.select());
        tvTomorrowInfo.setText(presenter.select1());
        tvIndex2Info.setText(presenter.select2());
        tvIndex3Info.setText(presenter.select3());
    }

    @Override
    public SetTimePresenter initPresenter() {
        return new SetTimePresenter();
    }

    @Override
    public void onRightView() {
        super.onRightView();
        String postscript;
        if (flag == 0) {
            SetObjectReq info = presenter.getTaskObject();
            postscript = !TextUtils.isEmpty(etPostscript.getText()) ? etPostscript.getText().toString().trim() : "";
            info.setTaskDescribe(postscript);
            presenter.saveTask(info);
        } else {
            ReadTaskInfo info = presenter.getReadTaskInfo();
            postscript = !TextUtils.isEmpty(etPostscript.getText()) ? etPostscript.getText().toString().trim() : "";
            info.setTaskDescribe(postscript);
            presenter.saveReadTaskInfo(info);
        }
    }

    @Override
    public void onBackView() {
        // The keyboard is closed before the base class handles back, while the edit field is still
        // attached.
        XHKeyBoardUtil.closeKeybord(etPostscript, this);
        super.onBackView();
    }

    @Override
    public void addListener() {
        super.addListener();
        // Registers every tappable id; taps on them arrive in onViewClick, which dispatches on the
        // id.
        addSnakeClickListener(new int[]{
                com.xh.aartunc.R.id.ll_index0_today,
                com.xh.aartunc.R.id.ll_index1_tomorrow,
                com.xh.aartunc.R.id.ll_index2,
                com.xh.aartunc.R.id.ll_index3,
                com.xh.aartunc.R.id.ll_index4_custom,
                R.id.tv_add_custom_time,
                R.id.ll_number_1,
                R.id.ll_number_2,
                R.id.ll_number_3,
                R.id.ll_number_4,
                R.id.ll_number_5,
                R.id.ll_number_6,
                R.id.tv_word_num,
                R.id.get_last,
                R.id.set_time
        });
    }

    @Override
    public void onViewClick(View v, int id) {
        super.onViewClick(v, id);
        switch (id) {
            case com.xh.aartunc.R.id.ll_index0_today:
                choiceHandOverDate(HAND_INDEX_0);
                break;
            case com.xh.aartunc.R.id.ll_index1_tomorrow:
                choiceHandOverDate(HAND_INDEX_1);
                break;
            case com.xh.aartunc.R.id.ll_index2:
                choiceHandOverDate(HAND_INDEX_2);
                break;
            case com.xh.aartunc.R.id.ll_index3:
                choiceHandOverDate(HAND_INDEX_3);
                break;
            case com.xh.aartunc.R.id.ll_index4_custom:
                choiceHandOverDate(HAND_INDEX_CUSTOM);
                break;
            case R.id.tv_add_custom_time:
                showDatePicker();
                break;
            case R.id.ll_number_1:
            case R.id.ll_number_2:
            case R.id.ll_number_3:
            case R.id.ll_number_4:
            case R.id.ll_number_5:
            case R.id.ll_number_6:
                choiceWordNum(id);
                break;
            case R.id.tv_word_num:
                showWordNumSettingDialog();
                break;
            case R.id.get_last:
                // Fills the postscript with the last one used and puts the cursor at its end;
                // nothing happens when there is none.
                if (!TextUtils.isEmpty(presenter.getLastPostscript())) {
                    String ps=presenter.getLastPostscript();
                    etPostscript.setText(ps);
                    etPostscript.setSelection(ps.length());
                }
                break;
            case R.id.set_time:
                showFullDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * A fixed slot always clears all highlights and selects itself. The custom slot is selected
     * directly only if a date was picked before, which showDatePicker marks by making tvCustomInfo
     * visible. Otherwise the picker opens, and its confirm calls back here.
     */
    private void choiceHandOverDate(int index) {
        switch (index) {
            case HAND_INDEX_0:
                resetHandover();
                setSelectedView(index);
                break;
            case HAND_INDEX_1:
                resetHandover();
                setSelectedView(index);
                break;
            case HAND_INDEX_2:
                resetHandover();
                setSelectedView(index);
                break;
            case HAND_INDEX_3:
                resetHandover();
                setSelectedView(index);
                break;
            case HAND_INDEX_CUSTOM:
                if (tvCustomInfo.getVisibility() == View.VISIBLE) {
                    resetHandover();
                    setSelectedView(index);
                } else {
                    showDatePicker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 字数设置对话框
     */
    private void showWordNumSettingDialog() {
        // Dialog for a custom word count and minimum. The edit fields are prefilled from the
        // current option and txtMin, and the keyboard opens on the count field.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.type_dialog).create();
        final View mView = LayoutInflater.from(this).inflate(R.layout.layout_word_num_setting, null);
        View.OnClickListener click = v -> {
            switch (v.getId()) {
                case R.id.confirm:
                    try {
                        // Any field that is empty or not a number throws here, and the catch below
                        // shows "字数设置有误".
                        final int min = Integer.parseInt(((EditText) mView.findViewById(R.id.word_min)).getText().toString());
                        final int max = Integer.parseInt(((EditText) mView.findViewById(R.id.word_max)).getText().toString());
                        final int num = Integer.parseInt(((EditText) mView.findViewById(R.id.word_num)).getText().toString());
                        // The minimum must be nonzero and not above the maximum, and the count
                        // must lie within [min, max]. For example, min 100, max 800, num 600
                        // passes, while min 100, max 50 fails the first check.
                        if (min == 0 || min > max) {
                            ToastUtil.showShort(v.getContext(), "最少限制有误");
                        } else if ((num < min || num > max)) {
                            ToastUtil.showShort(v.getContext(), "字数要求有误");
                        } else {
                            // On success the minimum and count are stored and the minimum is
                            // shown. The count is then written into the sixth option and selected,
                            // so choiceWordNum parses it back and sets the same count again.
                            presenter.setWordMin(min);//最少
                            presenter.setWordNum(num);//要求字数
                            txtMin.setText(min + "");
                            dialog.dismiss();
                            //自定义选项
                            wordNum6.setText(num+"");
                            choiceWordNum(wordNum6.getId());
                        }
                    } catch (Exception e) {
                        ToastUtil.showShort(v.getContext(), "字数设置有误");
                    }
                    break;
                case R.id.cancel:
                    dialog.dismiss();
                    break;
            }
            // Reports the click to Sensors Data for every button, whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        mView.findViewById(R.id.cancel).setOnClickListener(click);
        mView.findViewById(R.id.confirm).setOnClickListener(click);

        // An unlimited selection is shown as 600 in the dialog instead of the word "不限".
        String text = ((TextView) findViewById(currentNumId)).getText().toString();
        if ("不限".equals(text)) text = "600";
        EditText editText = mView.findViewById(R.id.word_num);
        editText.requestFocus();
        XHKeyBoardUtil.openKeybord(editText, this);
        ((EditText) mView.findViewById(R.id.word_num)).setText(text);
        ((EditText) mView.findViewById(R.id.word_min)).setText(txtMin.getText().toString());



        // Puts the cursor after the prefilled count, e.g. at position 3 for "600".
        editText.setSelection(text.length());
        dialog.setView(mView);
        dialog.show();
        // The width is set after show(), replacing the dialog window's default width with the
        // dp_480 dimension.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_480);
        win.setAttributes(winParams);
    }

    /**
     * 选择字数
     */
    private void choiceWordNum(int id) {
        // Single-select over the six options: all are cleared, then only the tapped one is set.
        // Its text is sent as the count, e.g. "300" becomes setWordNum(300) and "不限" becomes -1.
        currentNumId = id;
        wordNum1.setSelected(false);
        wordNum2.setSelected(false);
        wordNum3.setSelected(false);
        wordNum4.setSelected(false);
        wordNum5.setSelected(false);
        wordNum6.setSelected(false);
        TextView tv = findViewById(id);
        tv.setSelected(true);
        String value = tv.getText().toString();
        if ("不限".equals(value)) {
            value = "-1";
        }
        presenter.setWordNum(Integer.parseInt(value));
    }

    /**
     * Clears all five day highlights so that only the next setSelectedView call leaves one on.
     */
    private void resetHandover() {
        viewBgToday.setSelected(false);
        viewBgTomorrow.setSelected(false);
        viewBgIndex2.setSelected(false);
        viewBgIndex3.setSelected(false);
        viewBgCustom.setSelected(false);
    }

    private void setSelectedView(int index) {
        // The index is stored first; for the custom slot it is overwritten below. For example, a
        // picker diff of 5 gives setHandOverDate(4) and then setHandOverDate(5), leaving 5.
        if (presenter != null) {
            presenter.setHandOverDate(index);
        }
        switch (index) {
            case HAND_INDEX_0:
                viewBgToday.setSelected(true);
                break;
            case HAND_INDEX_1:
                viewBgTomorrow.setSelected(true);
                break;
            case HAND_INDEX_2:
                viewBgIndex2.setSelected(true);
                break;
            case HAND_INDEX_3:
                viewBgIndex3.setSelected(true);
                break;
            case HAND_INDEX_CUSTOM:
                viewBgCustom.setSelected(true);
                if (presenter != null) {
                    presenter.setHandOverDate(customDiffDays);
                }
                break;
        }
    }

    private void showDatePicker() {
        // Returns early when OnClickHelper reports a repeated click within 1000, so the picker
        // does not open twice.
        if (OnClickHelper.isFastDoubleClick(1000)) return;
        DialogManager.showDatePicker(this, new DateWheelPickerDialog
                .OnClickListener() {
            @Override
            public void onConfirm(int diff, Date selectDate) {
                // The offset is kept for setSelectedView, and the info view is shown so later taps
                // select the slot directly. A picked date is labelled "MM-dd", e.g. "03-05".
                customDiffDays = diff;
                tvCustomInfo.setVisibility(View.VISIBLE);
                try {
                    String week = presenter.getWeekDayByDate(selectDate);
                    tvCustom.setText(week);
                    String dateStr = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(selectDate);
                    tvCustomInfo.setText(dateStr);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // tvCustomInfo is now visible, so this selects the custom slot instead of
                // reopening the picker.
                choiceHandOverDate(HAND_INDEX_CUSTOM);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sets the open time on whichever task object the presenter holds: as a long of epoch
     * milliseconds on the save object, and as its string on the read-task object.
     */
    private void showFullDatePicker() {
        if (OnClickHelper.isFastDoubleClick(1000)) return;
        DialogManager.showFullDatePicker(this, new DateWheelPickerDialog.OnClickListener() {
            @Override
            public void onConfirm(int diff, Date selectDate) {
                if (presenter.getTaskObject() != null) {
                    presenter.getTaskObject().setOpenTime(selectDate.getTime());
                }
                if (presenter.getReadTaskInfo() != null) {
                    presenter.getReadTaskInfo().setOpenTime(selectDate.getTime()+"");
                }
                // The time label shows the pick as "yyyy-MM-dd HH:mm", and its compound drawables
                // are removed.
                String dateStr = TimeUtil.formatTimeWithFormat(selectDate.getTime(),"yyyy-MM-dd HH:mm");
                time.setCompoundDrawables(null,null,null,null);
                time.setText(dateStr);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void saveSuccess(String data) {
        // Closes the keyboard, shows the server's message and ends the screen.
        XHKeyBoardUtil.closeKeybord(etPostscript, this);
        showToast(data);
        finish();
    }

    @Override
    public void requestFailed(String... errorArray) {
        super.requestFailed(errorArray);
    }

    /**
     * Shows the stored minimum word count; the word-count dialog prefills its minimum from here.
     */
    @BindView(R.id.txt_min)
    TextView txtMin;
    @BindView(R.id.set_time)
    TextView setTime;
    /**
     * Shows the chosen open time, filled only by showFullDatePicker.
     */
    @BindView(R.id.time)
    TextView time;
}
