/*
 * Collects the hand-in deadline, word limits and postscript for a task and submits it. getTaskBean
 * reads the task objects from the bundle; getWeek computes each deadline slot at 22:00 of today
 * plus 0–3 days, caching its "MM-dd" text and epoch milliseconds, and setCurrentMs later picks one
 * slot by a 1-based index. saveTask and saveReadTaskInfo copy the word limits into the task and
 * submit it; on success they store the postscript that getLastPostscript reads back and post a
 * "SAVE_TASK_SUCCESS" event.
 */
package com.xh.article.mission.presenter.impl;

import android.app.Dialog;
import android.os.Bundle;

import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.model.ISetTimeModel;
import com.xh.article.mission.model.impl.SetTimeModel;
import com.xh.article.mission.presenter.ISetTimePresenter;
import com.xh.article.mission.ui.ISetTimeView;
import com.xh.article.net.TaskApi;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.tingsd.commoncore.base.BasePresenter;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHSPUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SetTimePresenter extends BasePresenter<ISetTimeView> implements ISetTimePresenter {

    private SetObjectReq mSetObjectReq;
    private ReadTaskInfo readTaskInfo;
    private ISetTimeModel mModel;
    /**
     * Default limits, copied into the task on save unless the setters changed them first.
     */
    private int wordMin = 100;
    private int wordMax = 3000;
    /**
     * Required word count; 0 until setWordNum is called.
     */
    private int wordNum;
    private SimpleDateFormat format;
    private String pTime;
    private String pTimeCustom;
    /**
     * Cached "MM-dd" texts for today and the next three days, each filled only by getWeek with the
     * matching offset.
     */
    private String pTime1;
    private String pTime2;
    private String pTime3;
    private long pTimeMS;
    /**
     * Epoch milliseconds of each slot's 22:00 deadline; a slot stays 0 until getWeek has run for
     * it.
     */
    private long pTimeMS1;
    private long pTimeMS2;
    private long pTimeMS3;
    private long pTimeCustomMS3;
    /**
     * Last DAY_OF_WEEK value seen by getWeek, 1 for Sunday through 7 for Saturday.
     */
    private int calendar;
    /**
     * Deadline chosen by setCurrentMs.
     */
    private long currentChoiceMs;


    /**
     * Offsets accepted by getWeek; HAND_INDEX_CUSTOM fills no slot there.
     */
    public static final int HAND_INDEX_0 = 0;
    public static final int HAND_INDEX_1 = 1;
    public static final int HAND_INDEX_2 = 2;
    public static final int HAND_INDEX_3 = 3;
    public static final int HAND_INDEX_CUSTOM = 4;

    public SetTimePresenter() {
        mModel = new SetTimeModel();
    }

    @Override
    public void getTaskBean(Bundle bundle) {
        mSetObjectReq = (SetObjectReq) bundle.get("SET_TASK");
        readTaskInfo = (ReadTaskInfo) bundle.get("READ_TASK");
    }

    @Override
    public SetObjectReq getTaskObject() {
        return mSetObjectReq;
    }

    public ReadTaskInfo getReadTaskInfo() {
        return readTaskInfo;
    }

    /**
     * setObjectReq must be non-null, since the limits are written before the network check;
     * offline, nothing is sent and a dialog offers to open network checking.
     */
    @Override
    public void saveTask(final SetObjectReq setObjectReq) {
        setObjectReq.setMaxWords(wordMax);
        setObjectReq.setMinWords(wordMin);
        setObjectReq.setWordsCountRequest(wordNum);
        if (CommonUtil.isOnLineState()) {
            AppUtils.showProgress();
            mModel.saveTaskReq(setObjectReq, new XHRequestCallBack.HttpCallBack<String>() {
                @Override
                public void success(String s) {
                    // The postscript is stored only after the server accepts, so a failed save
                    // keeps the previous one.
                    XHSPUtil.put("LastPostscript",setObjectReq.getTaskDescribe());
                    AppUtils.hideProgress();
                    EventBus.getDefault().post(new MessageEvent("SAVE_TASK_SUCCESS"));
                    if(mView!=null) {
                        mView.saveSuccess(s);
                    }

                }

                @Override
                public void failed(int i, String s) {
                    AppUtils.hideProgress();
                    if(mView!=null) {
                        // Passes the numeric error code as text, along with the message, to the
                        // view.
                        mView.requestFailed(String.valueOf(i), s, null, getHttpMsg());
                    }
                }
            });
        } else {
            DialogManager.showSimpleNoTitleDialog("当前处于离线状态，无法发布作业，请检查网络后再试", "取消","检查网络", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                    CommonUtil.checkNetwork();
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onReportAction(Dialog dialog) {

                }
            });


        }
    }

    public void saveReadTaskInfo(final ReadTaskInfo info) {
        info.setMaxWords(wordMax);
        info.setMinWords(wordMin);
        // The read-task form takes the word count as a string.
        info.setWordsCountRequest(wordNum+"");
        // Repeats saveTask's success steps with a fixed message; unlike saveTask, no online check
        // or progress calls appear here.
        final Consumer<String> consumer=new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                XHSPUtil.put("LastPostscript",info.getTaskDescribe());
                EventBus.getDefault().post(new MessageEvent("SAVE_TASK_SUCCESS"));
                if(mView!=null){
                    mView.saveSuccess("布置成功");
                }
            }
        };
        autoRequest(TaskApi.INSTANCE.taskAssign(info), consumer);

    }

    /**
     * Writes the offset to whichever task objects exist; the read task keeps it as an interval.
     */
    @Override
    public void setHandOverDate(int dayOffset) {

        if(mSetObjectReq!=null){
            mSetObjectReq.setHandOverTime(dayOffset);
        }
        if(readTaskInfo!=null){
            readTaskInfo.setHandOverTimeInterval(dayOffset);
        }
    }

    /**
     * Each call pins the time to 22:00:00.000 today, then moves by dayOffset days. Example: on a
     * Friday, dayOffset 2 moves to Sunday, fills pTime2 and pTimeMS2, and returns "周日"; offsets 0
     * and 1 return "今天" and "明天" instead of a weekday.
     */
    @Override
    public String getWeek(int dayOffset) {
        if (format == null) {
            format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        }
        Date currentDate = new Date(System.currentTimeMillis()); //系统当前时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.set(Calendar.HOUR_OF_DAY, 22);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Any other dayOffset fills no slot and returns the weekday of today.
        if (dayOffset == HAND_INDEX_0) {
            pTime = format.format(cal.getTime());
            pTimeMS = cal.getTime().getTime();
            // select() returns the field just written, so pTime is left unchanged; the same holds
            // for the other slots.
            pTime = select();
        }
        if (dayOffset == HAND_INDEX_1) {
            cal.add(Calendar.DATE, 1);
            pTime1 = format.format(cal.getTime());
            pTimeMS1 = cal.getTime().getTime();
            pTime1 = select1();

        }
        if (dayOffset == HAND_INDEX_2) {
            cal.add(Calendar.DATE, 2);
            pTime2 = format.format(cal.getTime());
            pTimeMS2 = cal.getTime().getTime();
            pTime2 = select2();

        }
        if (dayOffset == HAND_INDEX_3) {
            cal.add(Calendar.DATE, 3);
            pTime3 = format.format(cal.getTime());
            pTimeMS3 = cal.getTime().getTime();
            pTime3 = select3();

        }
        String day = "周";

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch matches.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            calendar = 1;
            day += "日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            calendar = 2;
            day += "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            calendar = 3;
            day += "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            calendar = 4;
            day += "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            calendar = 5;
            day += "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            calendar = 6;
            day += "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            calendar = 7;
            day += "六";
        }
        if (dayOffset == HAND_INDEX_1) {
            day = "明天";
        }
        if (dayOffset == HAND_INDEX_0) {
            day = "今天";
        }

        return day;
    }

    @Override
    public String select() {
        return pTime;
    }

    @Override
    public String select1() {
        return pTime1;
    }

    @Override
    public String select2() {
        return pTime2;
    }

    @Override
    public String select3() {
        return pTime3;
    }


    // index is 1-based: 1 = today, 2 = tomorrow, 3 and 4 = the following days
    public void setCurrentMs(int index)
    {
        // Indices outside 1–4 keep the previous choice but still write index - 1 as the hand-over
        // offset.
        switch (index)
        {
            case 1://上交时刻
                currentChoiceMs = pTimeMS;
                break;
            case 2:
                currentChoiceMs = pTimeMS1;
                break;
            case 3:
                currentChoiceMs = pTimeMS2;
                break;
            case 4:
                currentChoiceMs = pTimeMS3;
                break;
        }

        if(mSetObjectReq!=null){
            // Converts the 1-based index to the 0-based offset used by setHandOverDate; only
            // mSetObjectReq is updated here, not readTaskInfo.
            mSetObjectReq.setHandOverTime(index -1);
        }
    }

    /**
     * Example: a Wednesday gives DAY_OF_WEEK 4, index 3 and "周三".
     */
    public String getWeekDayByDate(Date date) {
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return "周" + weekDays[w];
    }


    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setWordMin(int wordMin) {
        this.wordMin = wordMin;
    }

    public void setWordMax(int wordMax) {
        this.wordMax = wordMax;
    }

    /**
     * Returns the postscript saved by the last successful submit, or "" if none was stored.
     */
    public String getLastPostscript(){
        return XHSPUtil.get("LastPostscript","");
    }
}
