/*
 * Dispatches common system and platform broadcasts. Screen on and off are logged as analytics
 * events, and a device unlock posts UnLockScreenEvent on the default EventBus. A push passthrough
 * message is forwarded to BackgroundService. A connectivity change posts NetChangStateEvent only
 * when the app is in the background with a network available. getIntentFilter lazily builds the
 * action filter that onReceive checks first.
 */
package com.xh.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.appgole.analytics.EventService;
import com.xh.article.service.BackgroundService;
import com.xh.common.base.XHApplication;
import com.xh.common.evenbus.event.NetChangStateEvent;
import com.xh.common.evenbus.event.UnLockScreenEvent;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHNetworkUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理通用广播
 */
public class CommonReceiver extends BroadcastReceiver {
    private final static String TAG = "CommonReceiver";
    /**
     * Created on the first getIntentFilter call and reused afterwards.
     */
    private IntentFilter matcher;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action outside the filter returns here without logging.
        if (!getIntentFilter().matchAction(intent.getAction())) {
            return;
        }
        if (TextUtils.equals(Intent.ACTION_SCREEN_ON, intent.getAction())) {
            XHLog.d(TAG, "亮屏");
            EventService.customEvent(3, "亮屏");
        } else if (TextUtils.equals(Intent.ACTION_SCREEN_OFF, intent.getAction())) {
            XHLog.d(TAG, "锁屏");
            EventService.customEvent(3, "锁屏");
        } else if (TextUtils.equals(Intent.ACTION_USER_PRESENT, intent.getAction())) {
            XHLog.d(TAG, "解屏");
            EventBus.getDefault().post(new UnLockScreenEvent());
        } else if (TextUtils.equals("com.xh.push.message.trans.com.xh.aartunc", intent.getAction())) {
            //处理透传消息的广播
            String pushMessage = intent.getStringExtra("com.xh.push.message.trans.com.xh.aartunc");
            // The message is forwarded under the same action and extra key it arrived with. If the
            // extra is missing, null is forwarded.
            Intent intent_server = new Intent();
            intent_server.setAction("com.xh.push.message.trans.com.xh.aartunc");
            intent_server.setClass(XHApplication.mContext, BackgroundService.class);
            intent_server.putExtra("com.xh.push.message.trans.com.xh.aartunc", pushMessage);
            AppUtils.startService(intent_server);
            XHLog.d("onReceive", "平台推送消息" + pushMessage);
            EventService.customEvent(3, "平台推送消息");
        } else if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            // The analytics event is recorded for every connectivity change, including ones where
            // nothing is posted.
            EventService.customEvent(3, "网络状态改变");
            //后台并且有网络
            if (CommonUtil.isBackground(context) && XHNetworkUtil.isNetworkAvailable(context)) {
                EventBus.getDefault().post(new NetChangStateEvent());
            }

        } else {
            // The two Wi-Fi actions pass the filter but have no branch of their own, so they end
            // here and are only logged.
            XHLog.d(TAG, "onReceive unKnown action" + intent.getAction());
            return;
        }


    }

    public IntentFilter getIntentFilter() {
        if (matcher == null) {
            matcher = new IntentFilter();
            matcher.addAction(Intent.ACTION_SCREEN_ON);
            matcher.addAction(Intent.ACTION_SCREEN_OFF);
            matcher.addAction(Intent.ACTION_USER_PRESENT);
            matcher.addAction("com.xh.push.message.trans.com.xh.aartunc");
            matcher.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络变化的action
            // The Wi-Fi state actions are accepted by the filter, but onReceive only logs them in
            // its final else branch.
            matcher.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            matcher.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        }
        return matcher;


    }
}
