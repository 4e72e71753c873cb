/*
 * Counts down the current user's remaining minutes of app use. On start it takes the remaining
 * time from the local database or, failing that, from the presenter; either path starts a
 * one-minute timer. Each tick, on an IO thread, counts a minute only while counting is active and
 * the app is in the foreground. It then records used time, resets at a change of day, and every
 * third counted tick fetches the server's remaining time. On the main thread the result is posted
 * as an EventBus event. A warning dialog is shown at three minutes or less, and at zero the app
 * routes to the time-out page and the timer stops.
 */
package com.xh.article.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.appgole.analytics.EventService;
import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.article.service.presenter.IReadTimePresenter;
import com.xh.article.service.presenter.impl.ReadTimePresenter;
import com.xh.article.service.ui.IReadTimeView;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.UpdateTimeUserReadTimeEvent;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CountTimeHelper;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.logutils.Log;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ReadTimeService extends Service implements IReadTimeView {

    public static final String NAME = "com.xh.article.service.ReadTimeService";
    private static final String TAG = "ReadTimeService";
    /**
     * Timer period in minutes.
     */
    private final int PERIOD = 1;
    /**
     * Remaining minutes, static and written by the tick mapper, the main-thread subscriber and the
     * presenter callbacks.
     */
    private static int sRemainTime;

    private IReadTimePresenter presenter;
    private Disposable mSubscribe;
    private UserReadUseTimeBean readUseTimeBean;
    /**
     * Serves both as the warning limit in minutes and as the sync interval in ticks.
     */
    private static final int REMAINTIME_SPECIAL_THRESHOLD = 3;
    /**
     * Per-user preference key under which the used time is saved.
     */
    private String lastUseTimeKey;
    /**
     * Milliseconds used since the last server sync; reset to 0 when a sync succeeds.
     */
    private long usedTime = 0;
    public static boolean started;// 服务启动标志
    /**
     * Day of month at start, used only to detect a change of day.
     */
    private int startDay;


    @Override
    public void onCreate() {
        super.onCreate();
        started = true;
        startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        XHSPUtil.put("LAST_START_TIME_DAY",startDay);
        // The key is built once, so a later change of user inside this service instance keeps
        // writing under the first user's key.
        lastUseTimeKey = "lastUsedTime"+ UserInfoUtil.getUserId();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 查询数据库中保存的剩余时间，存在则直接启动计算，否则重新获取
        presenter = new ReadTimePresenter(this);

        UserReadUseTimeBean byUserId = DBUtil.getUserTimerService().query(UserInfoUtil.getUserId());
        readUseTimeBean = byUserId;
        // A cached row starts the timer at once; otherwise the server value is awaited, and on
        // failure the timer never starts and the user is sent to the time-out page.
        if (byUserId != null) {
            sRemainTime = (int) byUserId.getRemainTime();
            startSchedule();
        } else {
            presenter.getRemainTime(new CallBack<UserReadUseTimeBean>() {
                @Override
                public void onSuccess(UserReadUseTimeBean userReadUseTimeBean) {
                    sRemainTime = (int) userReadUseTimeBean.getRemainTime();
                    startSchedule();
                }

                @Override
                public void onFail(int code, String reason, String errorStr) {
                    XHLog.e(TAG,"code=="+code+"=="+"msg"+reason);
                    AppUtils.showToast(code+":"+reason);
                    RoutManager.toTimeOutPage();
                }
            });
        }

        return super.onStartCommand(intent, flags, startId);
    }

    // 启动计时器
    private void startSchedule() {
        // Repeated start commands must not stack timers, so an active subscription is kept.
        if (mSubscribe != null && !mSubscribe.isDisposed()) return;
        // The first tick comes one minute after subscribing, and count runs 0, 1, 2 and so on,
        // including ticks where no time is counted.
        mSubscribe = Observable.interval(PERIOD, PERIOD, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).map(count->{
            XHLog.d(TAG, "计算剩余时间===>第[" + String.valueOf(count) + "]次检查");
            boolean counting = CountTimeHelper.isCounting();
            boolean isOnTop = CountTimeHelper.isOnTop();
            if (!counting) {
                XHLog.d(TAG, "计算剩余时间===>jump:写作中");
            }else if (!isOnTop){
                XHLog.d(TAG, "计算剩余时间===>jump:应用正在后台运行");
            }
            // Only minutes where counting is on and the app is on top reduce the remaining time.
            if (counting && isOnTop) {
                sRemainTime -=1;
                readUseTimeBean = DBUtil.getUserTimerService().query(UserInfoUtil.getUserId());
                if (readUseTimeBean != null) {
                    // On a new day the remaining time becomes the row's total time, and the
                    // presenter is asked to refresh with a null callback.
                    if (!theSameDay()){//不是同一天，重置剩余时长
                        startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                        XHSPUtil.put("LAST_START_TIME_DAY",startDay);
                        sRemainTime = (int) readUseTimeBean.getTotalTime();
                        EventService.customEvent(5,"不是同一天,重置应用使用时长");
                        presenter.getRemainTimeOnLaunch(null);
                    }
                    // Adds one minute as 60000 ms; after two counted ticks without a sync,
                    // usedTime is 120000.
                    usedTime += 1*60*1000;//服务中更新为毫秒单位
                    XHSPUtil.put(lastUseTimeKey,usedTime);
                    readUseTimeBean.setEndTime(usedTime);
                    try {
                        DBUtil.getUserTimerService().insertOrReplaceInTx(readUseTimeBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                notifyServer(count);

            }
            // Skipped ticks still emit the unchanged remaining time, but the subscriber ignores
            // them unless both checks pass again.
            return sRemainTime;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(remainTime->{

            // State is checked again on the main thread, since it may have changed between the IO
            // work and delivery.
            boolean counting = CountTimeHelper.isCounting();
            boolean isOnTop = CountTimeHelper.isOnTop();
            if (counting&&isOnTop){
                XHLog.d(TAG, "通知更新剩余时间===>remainTime:" + String.valueOf(remainTime));
                EventService.customEvent(5,"剩余时间"+String.valueOf(remainTime)+"分钟");
                notifyRemainTime(remainTime);
                // Zero or negative is clamped to 0, so the next start goes straight to the
                // time-out page, and the timer is disposed.
                if (remainTime<=0) {
                    sRemainTime = 0;//最小时间设置为0，通知下次进入到耗尽页面
                    RoutManager.toTimeOutPage();
                    mSubscribe.dispose();
                }else {
                    // For 1 to 3 minutes left, each counted tick shows the dialog and forces a
                    // sync, because 3 % 3 is 0.
                    if (remainTime<=REMAINTIME_SPECIAL_THRESHOLD){
                        DialogManager.showRemianingTime(remainTime);
                        EventService.customEvent(5,"弹窗提醒:剩余时间"+String.valueOf(remainTime)+"分钟");
                        notifyServer((long)REMAINTIME_SPECIAL_THRESHOLD);
                    }
                }
            }
        }, throwable -> {
            // An error ends the interval subscription, so counting stops after it is logged and
            // uploaded.
            LogManager.getInstance().uploadLog(LogManager.getErrorMsg(throwable));
            Log.w(TAG," 异常::"+throwable.getMessage());
        });
    }

    // 同步服务器时间，并清空本地统计时间
    private void notifyServer(Long count) {
        // Syncs only when count is a multiple of 3: counts 0, 3 and 6 fetch, while 1 and 2 do not.
        if (count % REMAINTIME_SPECIAL_THRESHOLD == 0) {
            presenter.getRemainTime(new CallBack<UserReadUseTimeBean>() {
                @Override
                public void onSuccess(UserReadUseTimeBean userReadUseTimeBean) {
                    // The server value now includes the minutes counted locally, so the local used
                    // time restarts from zero.
                    usedTime = 0;
                    sRemainTime = (int) userReadUseTimeBean.getRemainTime();
                    EventService.customEvent(5,"更新为服务端剩余时间"+sRemainTime+"分钟");
                }

                // A failed sync is ignored and the local countdown continues.
                @Override
                public void onFail(int code, String reason, String errorStr) {

                }
            });
        }
    }

    // 通知剩余时间
    private void notifyRemainTime(int time) {
        XHLog.d(TAG,"剩余使用时间:"+time+"分钟");
        UpdateTimeUserReadTimeEvent event = new UpdateTimeUserReadTimeEvent(time);
        EventBus.getDefault().post(event);
    }
    @Override
    public void onDestroy() {
        // Stops the timer so no ticks run after the service is gone.
        if(mSubscribe!=null){
            mSubscribe.dispose();
            mSubscribe = null;
        }
        started = false;
        super.onDestroy();
    }


    /**
     * Compares only the day of month.
     */
    private boolean theSameDay() {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return currentDay == startDay;
    }

}
