/*
 * Bridges the Application to AppManager. onCreate stores the manager and registers lifecycle
 * callbacks that add each created AppCompatActivity and remove each destroyed activity, then
 * initialises CountTimeHelper. onTerminate unregisters the callbacks and drops the manager.
 * onCreate must run before any activity is created, because the callbacks use mAppManager without
 * a null check.
 */
package com.xh.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.common.util.CountTimeHelper;

/**
 * Application 的生命周期代理：把 Activity 的创建与销毁登记到 AppManager 的栈中
 */
public class AppDelegate {
    private Context mBaseContext;
    private AppManager mAppManager;
    /**
     * 数据库等依赖存储权限的初始化是否已经完成
     */
    private boolean mInit;
    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only AppCompatActivity instances are tracked. Removing any other activity on destroy
            // leaves the list unchanged.
            if (activity instanceof AppCompatActivity) {
                mAppManager.addActivity((AppCompatActivity) activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mAppManager.removeActivity(activity);
        }
    };

    public void attachBaseContext(Context base) {
        mBaseContext = base;
    }

    public void onCreate(AppManager appManager, Application application) {
        mAppManager = appManager;
        application.registerActivityLifecycleCallbacks(mCallbacks);
        // 前台与写作状态决定阅读计时是否计数 (ReadTimeService)
        CountTimeHelper.init(application);
    }

    public void setInit(boolean init) {
        mInit = init;
    }

    public void onTerminate(Application application) {
        application.unregisterActivityLifecycleCallbacks(mCallbacks);
        mAppManager = null;
    }
}
