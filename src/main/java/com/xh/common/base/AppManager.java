/*
 * Keeps a process-wide list of live activities and runs UI requests from any thread on the main
 * thread. The list, the Application and the loading dialog are static, so every AppManager
 * instance shares them, and the most recently added activity counts as current. post copies a
 * message's what and obj onto the main-thread handler. There, dispatch takes the current activity
 * at handling time and acts on it: it starts activities, shows a Snackbar, toast or loading
 * dialog, finishes the current activity, or exits the app. Access to the list is synchronized.
 * killAll loops over a copy, so removals made meanwhile do not disturb the loop.
 */
package com.xh.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.xh.common.view.NetLoadingProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈与全局消息：AppUtils 通过 post(Message) 在主线程操作当前 Activity
 * <p>
 * what：5000 启动 Activity（obj 为 Class 或 Intent），5001 Snackbar，5003 退出应用，5004 显示加载框，
 * 5005 关闭加载框，5006 Toast（obj 为 String[]），5007 关闭当前 Activity
 */
public class AppManager {
    public static final int START_ACTIVITY = 5000;
    public static final int SHOW_SNACKBAR = 5001;
    public static final int APP_EXIT = 5003;
    public static final int SHOW_PROGRESS = 5004;
    public static final int HIDE_PROGRESS = 5005;
    public static final int SHOW_TOAST = 5006;
    public static final int KILL_CURRENT = 5007;

    /**
     * 进程内只有一个栈，多个 AppManager 实例共用
     */
    private static final List<AppCompatActivity> sActivityList = new ArrayList<>();
    /**
     * Replaced by each constructor call. It is used as the context for starting activities and
     * showing toasts when no activity is current.
     */
    private static Application sApplication;
    /**
     * At most one loading dialog exists at a time, because dispatch dismisses the old one before
     * creating a new one.
     */
    private static NetLoadingProgressDialog sProgressDialog;
    private static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dispatch(msg);
        }
    };

    public AppManager(Application application) {
        sApplication = application;
    }

    /**
     * 任意线程可调用，在主线程处理
     */
    public static void post(Message message) {
        // Only what and obj are carried into the new message; arg1, arg2 and any data bundle are
        // dropped.
        Message m = Message.obtain(sHandler, message.what, message.obj);
        sHandler.sendMessage(m);
    }

    public void addActivity(AppCompatActivity activity) {
        synchronized (sActivityList) {
            // An activity added twice is still listed once.
            if (!sActivityList.contains(activity)) {
                sActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (sActivityList) {
            sActivityList.remove(activity);
        }
    }

    /**
     * 栈顶的 Activity，栈为空时为 null
     */
    public AppCompatActivity getCurrentActivity() {
        return currentActivity();
    }

    public List<AppCompatActivity> getActivityList() {
        synchronized (sActivityList) {
            // Returns a copy, so callers can iterate without holding the lock.
            return new ArrayList<>(sActivityList);
        }
    }

    /**
     * 关闭除 except 以外的所有 Activity
     */
    public void killAll(Class<?> except) {
        for (AppCompatActivity activity : getActivityList()) {
            // isInstance spares subclasses of except as well. A null except finishes every
            // activity.
            if (except == null || !except.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    private void killAll() {
        killAll(null);
    }

    /**
     * 关闭全部 Activity 并结束进程
     */
    public void appExit() {
        killAll();
        dismissProgress();
        // The process is killed right after the finish calls are issued, so the activities'
        // onDestroy may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static AppCompatActivity currentActivity() {
        synchronized (sActivityList) {
            return sActivityList.isEmpty() ? null : sActivityList.get(sActivityList.size() - 1);
        }
    }

    private static void dispatch(Message msg) {
        // The current activity is read when the message is handled, not when it was posted, so the
        // message acts on whatever is on top at that moment.
        AppCompatActivity activity = currentActivity();
        switch (msg.what) {
            case START_ACTIVITY:
                if (msg.obj instanceof Intent) {
                    startActivity((Intent) msg.obj, activity);
                } else if (msg.obj instanceof Class && (activity != null || sApplication != null)) {
                    // The current activity is preferred as context. If neither an activity nor the
                    // Application exists, the request is dropped.
                    startActivity(new Intent(activity != null ? activity : sApplication, (Class<?>) msg.obj), activity);
                }
                break;
            case SHOW_SNACKBAR:
                if (activity != null) {
                    View content = activity.findViewById(android.R.id.content);
                    // Any obj is shown through String.valueOf, so a null obj shows as "null".
                    Snackbar.make(content, String.valueOf(msg.obj), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case APP_EXIT:
                // A temporary instance is enough because the list and the Application are static.
                new AppManager(sApplication).appExit();
                break;
            case SHOW_PROGRESS:
                if (activity != null && !activity.isFinishing()) {
                    dismissProgress();
                    sProgressDialog = new NetLoadingProgressDialog(activity);
                    sProgressDialog.show();
                    // obj must be a String or null; any other type throws ClassCastException.
                    sProgressDialog.setContent((String) msg.obj);
                }
                break;
            case HIDE_PROGRESS:
                dismissProgress();
                break;
            case SHOW_TOAST:
                // obj must be a String array or null. Empty text shows nothing.
                String text = toastText((String[]) msg.obj);
                if (!TextUtils.isEmpty(text) && sApplication != null) {
                    Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
                }
                break;
            case KILL_CURRENT:
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    private static void startActivity(Intent intent, Activity activity) {
        if (activity != null) {
            activity.startActivity(intent);
        } else if (sApplication != null) {
            // Starting from the Application context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sApplication.startActivity(intent);
        }
    }

    /**
     * 一个参数时为提示语；(code, msg, ...) 时显示 "msg（code）"
     */
    private static String toastText(String[] texts) {
        if (texts == null || texts.length == 0) {
            return null;
        }
        // Examples: {msg} gives msg, {"404", msg} gives "msg（404）", {"", msg} gives msg, and
        // {"404", ""} gives "404".
        if (texts.length == 1 || TextUtils.isEmpty(texts[1])) {
            return texts[0];
        }
        return TextUtils.isEmpty(texts[0]) ? texts[1] : texts[1] + "（" + texts[0] + "）";
    }

    private static void dismissProgress() {
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
            sProgressDialog = null;
        }
    }
}
