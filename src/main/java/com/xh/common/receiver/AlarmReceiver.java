/*
 * Exits the app when a scheduled alarm broadcast arrives, unless the alarm was delivered ten or
 * more minutes after the time it was set for. The constructor builds a filter for ACTION_ALARM.
 * onReceive checks the intent against that filter, compares the current time with the
 * expected-time extra, and then runs the exit on an RxJava IO thread.
 */
package com.xh.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.appgole.analytics.EventService;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM = "ACTION_ALARM";
    public static final String EXTRA_EXPECT_KILL_MILLIS = "EXTRA_EXPECT_KILL_MILLIS";
    private IntentFilter mIntentFilter;
    private final static String TAG = "AlarmReceiver";

    /**
     * The filter holds only ACTION_ALARM, so onReceive ignores any other action.
     */
    public AlarmReceiver() {
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ACTION_ALARM);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mIntentFilter.matchAction(intent.getAction())) {//闹钟唤起
            // If the extra is absent the value is -1, the lateness check is skipped and the app
            // exits.
            long expect = intent.getLongExtra(EXTRA_EXPECT_KILL_MILLIS, -1);
            if (expect > -1) {
                //当前时间超过预期时间10分钟及以上，不执行退出
                long differ = System.currentTimeMillis() - expect;
                // toMinutes truncates, so an alarm 9 min 59 s late gives 9 and the app still
                // exits, while 10 min gives 10 and it returns. An expected time in the future
                // gives a negative difference, which also leads to the exit.
                if (TimeUnit.MILLISECONDS.toMinutes(differ) >= 10) {
                    LogUtils.d(TAG, "执行自杀任务-- 当前时间超过预期10分钟, I am alive");
                    EventService.customEvent(3, "执行自杀任务-- 当前时间超过预期10分钟, I am alive");
                    return;
                }

            }
            LogUtils.d(TAG, "执行自杀任务--Oh,no,I do not want to die");
            EventService.customEvent(3, "执行自杀任务--Oh,no,I do not want to die");
            // Observable.just(0) only carries the exit work off the thread running onReceive and
            // onto the IO scheduler.
            Observable.just(0)
                    .subscribeOn(Schedulers.io()).
                    observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // The subscribe call has no error consumer, so exceptions are caught
                            // here and only printed.
                            try {
                                EventService.customEvent(3, "应用自杀退出");
                                AppUtils.appExit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

    }


}
