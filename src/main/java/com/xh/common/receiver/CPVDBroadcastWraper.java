/*
 * Keeps one static platform broadcast callback, registered with CPVDManager against the
 * application context. On session reset it resets the user info and refills it from CPVDUserData.
 * On resource update it only logs. On launcher logout it clears stored preferences and exits the
 * app. registerCPVD and unRegisterCPVD share the broadcastCallback field, and its non-null state
 * marks the callback as registered.
 */
package com.xh.common.receiver;

import android.content.Context;

import com.appgole.analytics.EventService;
import com.xh.common.base.XHApplication;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xuehai.provider.core.CPVDManager;
import com.xuehai.provider.core.CPVDReceiver;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

public class CPVDBroadcastWraper {
    private final static String TAG = "CPVDReceiver";
    /**
     * This field is static and shared by every caller. Non-null means registerCPVD has registered
     * this callback and unRegisterCPVD has not run since.
     */
    private static CPVDReceiver.BroadcastCallback broadcastCallback;

    public static void registerCPVD() {
        // The null check makes repeated calls only log. unRegisterCPVD clears this field, so
        // calling again after it registers anew.
        if (broadcastCallback == null) {
            broadcastCallback = new CPVDReceiver.BroadcastCallback() {
                /**
                 * 账号重置
                 *
                 * @param context 上下文
                 */
                @Override
                public void onSessionReset(Context context) {
                    XHLog.d(TAG, "onSessionReset===重置用户信息");
                    // The reset runs first and the refill from the platform follows it. If getUser
                    // returns null, the user info stays in its reset state.
                    UserInfoUtil.reset();
                    CPVDUser user = CPVDUserData.getUser(XHApplication.getXHApplication());
                    if (user != null) {
                        CommonUtil.setCPVDUserData(user);
                    }
                    EventService.customEvent(3, "平台广播:用户信息已重置");

                }

                /**
                 * 资源更新
                 */
                @Override
                public void onResourceUpdate(String resType) {
                    XHLog.d(TAG, "onResourceUpdate===资源更新:" + resType);
                }

                /**
                 * 由平台触发的退出
                 */
                @Override
                public void onLauncherLogout() {
                    XHLog.d(TAG, "onLauncherLogout 平台退出===>应用退出");
                    EventService.customEvent(3, "平台广播:退出应用");
                    // The preferences are cleared before appExit is called, so the clear happens
                    // before the exit starts.
                    XHSPUtil.clear();
                    AppUtils.appExit();
                }
            };//注册平台广播
            // The callback is handed over with the application context, so it does not hold any
            // activity.
            CPVDManager.registerCPVD(XHApplication.getXHApplication(), "CA105004", broadcastCallback);
            XHLog.d(TAG, "registerCPVD 已注册");
        } else {
            XHLog.d(TAG, "registerCPVD 已注册,无需重复注册");
        }
    }

    public static void unRegisterCPVD() {
        // This unregisters even if registerCPVD was never called. Nulling the field afterwards
        // lets a later registerCPVD create and register a fresh callback.
        CPVDManager.unRegisterCPVD(XHApplication.getXHApplication());
        broadcastCallback = null;
    }

}
