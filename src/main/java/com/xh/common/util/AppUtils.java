/*
 * Static shortcuts for app-wide actions. Most UI actions (snackbar, toast, progress, starting or
 * finishing activities, exit) are not done here. Each builds a Message whose what field names the
 * action, puts any argument in obj, and hands it to AppManager.post, which carries it out. Before
 * posting the exit message, the exit paths log an event, clear the database cache and stop the
 * time service and event service. The service helpers forward to the application object.
 */
package com.xh.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.appgole.analytics.EventService;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.help.TimeServiceHelper;
import com.xh.tingsd.commoncore.util.ToastSafeUtil;
import com.xh.xhcore.common.util.XHActivityUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName: AppUtils
 * @Description:
 *      应该减少此工具类的使用，只用作特殊情况使用， 如果在 service、 广播接收器 在activit dialogFragment/Dialog中，
 *      不要使用此类进行UI操作 如需进行UI操作可通过 Eventbus进行通讯
 */

public class AppUtils {

    /**
     * 向当前activity中显示Snackbar提示
     */
    public static void snackbarText(final String text) {
        Message m = new Message();
        m.what = AppManager.SHOW_SNACKBAR;
        m.obj = text;
        AppManager.post(m);
    }

    /**
     * 向当前activity显示提示信息
     */
    public static void showToast(String... texts) {
        Message m = new Message();
        m.what = AppManager.SHOW_TOAST;
        // The whole varargs array goes into obj, so the receiver gets a String[] rather than a
        // single String.
        m.obj = texts;
        AppManager.post(m);
    }

    /**
     * 在当前activity显示 短时间的toast
     */
    public static void showToast() {
        // Posts a one-element array holding an empty string.
        showToast("");
    }

    /**
     * 显示加载进度条
     *
     * @param text 提示语句
     */
    public static void showProgress(final String text) {
        Message m = new Message();
        m.what = AppManager.SHOW_PROGRESS;
        m.obj = text;
        AppManager.post(m);
    }

    /**
     * 显示加载进度条
     */
    public static void showProgress() {
        showProgress("");
    }

    /**
     * 关闭正在加载的进度条
     */
    public static void hideProgress() {
        Message m = new Message();
        m.what = AppManager.HIDE_PROGRESS;
        AppManager.post(m);
    }

    /**
     * 开启一个新的activity 不能在子线程中调用此方法
     */
    public static void startActivity(final Class activity) {
        Message m = new Message();
        m.what = AppManager.START_ACTIVITY;
        // obj carries a Class here and an Intent in the next overload under the same
        // START_ACTIVITY code, so the receiver has to tell them apart by type.
        m.obj = activity;
        AppManager.post(m);
    }

    /**
     * 开启一个新的activity 不能在子线程中调用此方法
     */
    public static void startActivity(final Intent intent) {
        Message m = new Message();
        m.what = AppManager.START_ACTIVITY;
        m.obj = intent;
        AppManager.post(m);
    }

    /**
     * 在栈顶上开启activity
     *
     * @param context  必须是栈中存在的activity
     * @param activity 需要开启的activity
     */
    public static void startActivity(Context context, Class activity) {
        // Starts the activity directly through XHActivityUtil rather than posting a message.
        XHActivityUtil.startActivity(context, activity);
    }

    /**
     * 关闭当前activity
     */
    public static void killCurrentActivity() {
        Message m = new Message();
        m.what = AppManager.KILL_CURRENT;
        AppManager.post(m);
    }

    public static void appExit() {

        // An exception from any cleanup step is printed and swallowed. The steps after it,
        // including posting the exit message, then do not run.
        try {
            EventService.customEvent(5,
                    "正常退出");

            DBUtil.clearCache();
            TimeServiceHelper.stopService();
            EventService.destory();

            Message m = new Message();
            m.what = AppManager.APP_EXIT;
            AppManager.post(m);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 客户端 释放内存 退出（特殊情况下 比如 无法更新的报错 无法操作数据库的报错） 进行退出操作
     *
     * @param delayTime 延迟退出的毫秒数
     */
    public static void appExit(long delayTime) {
        try {
            EventService.customEvent(5,
                    "数据库异常退出");

            DBUtil.clearCache();
            TimeServiceHelper.stopService();
            EventService.destory();

            // Cleanup runs at once on the calling thread. Only the exit message is delayed: it is
            // posted from an RxJava new-thread scheduler after delayTime milliseconds.
            Schedulers.newThread().scheduleDirect(
                    new Runnable() {
                        @Override
                        public void run() {
                            Message m = new Message();
                            m.what = AppManager.APP_EXIT;
                            AppManager.post(m);
                        }
                    }, delayTime, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleDbException(Exception e) {
        e.printStackTrace();
        ToastSafeUtil.showShort("无法操作本地数据库，请重新进入，即将退出应用");
        // The 1500 ms delay lets the toast appear before the exit message is posted.
        appExit(1500);
    }

    public static AppCompatActivity getCurrentActivity() {
        return XHApplication.getXHApplication().getAppManager().getCurrentActivity();
    }


    public static void startService(Class service) {
        // Builds an explicit Intent for the service class and starts it through the application,
        // so no activity is needed.
        XHApplication.getXHApplication().startService(new Intent(XHApplication.mContext, service));
    }

    public static void startService(Intent service) {
        XHApplication.getXHApplication().startService(service);
    }


    public static void stopService(Class service) {
        // Stops the service through an explicit Intent built the same way as in startService.
        XHApplication.getXHApplication().stopService(new Intent(XHApplication.mContext, service));
    }

    public static void stopService(Intent service) {
        XHApplication.getXHApplication().stopService(service);
    }

}
