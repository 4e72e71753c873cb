/*
 * Handles two platform broadcasts inside one try/catch. On a session-reset success it reads the
 * CPVD user and stores it in both CommonUtil and UserInfoUtil. On a push passthrough message it
 * forwards the payload to BackgroundService. Any other action is logged on arrival and otherwise
 * ignored.
 */
package com.xh.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xh.article.service.BackgroundService;
import com.xh.common.base.XHApplication;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // This logs every broadcast, including actions that neither branch handles.
        XHLog.d("onReceive", "接收到平台广播");
        try {
            if (TextUtils.equals("com.xuehai.cpvd.session.reset.success", intent.getAction())) {
                // There is no subscribeOn, so getUser runs on the thread that subscribes, which is
                // the onReceive thread. observeOn(newThread) only moves the onNext, onError and
                // onComplete callbacks.
                Observable.create(new ObservableOnSubscribe<CPVDUser>() {
                    @Override
                    public void subscribe(ObservableEmitter<CPVDUser> e) throws Exception {
                        // In RxJava 2 the create emitter turns a null passed to onNext into an
                        // onError carrying a NullPointerException. A null user therefore ends in
                        // onError, and onComplete is not called.
                        e.onNext(CPVDUserData.getUser(XHApplication.getXHApplication()));
                        e.onComplete();

                    }
                }).observeOn(Schedulers.newThread()).subscribe(new Observer<CPVDUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CPVDUser user) {
                        if (user != null) {
                            // Both stores are updated from the same user object, with CommonUtil
                            // first.
                            CommonUtil.setCPVDUserData(user);
                            UserInfoUtil.setCPVDUser(user);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from getUser arrive here, on the new thread, and are only
                        // logged.
                        XHLog.e("onError", "e:" + e);
                    }

                    @Override
                    public void onComplete() {
                        XHLog.d("onReceive", "平台广播: 用户信息已重置");
                    }
                });
            } else if (TextUtils.equals("com.xh.push.message.trans.com.xh.aartunc", intent.getAction())) {
                // The message is forwarded the same way CommonReceiver forwards it: same action,
                // same extra key, and null if the extra is absent.
                String pushMessage = intent.getStringExtra("com.xh.push.message.trans.com.xh.aartunc");
                XHLog.d("onReceive", "平台推送消息" + pushMessage);
                Intent intent_server = new Intent();
                intent_server.setAction("com.xh.push.message.trans.com.xh.aartunc");
                intent_server.setClass(XHApplication.mContext, BackgroundService.class);
                intent_server.putExtra("com.xh.push.message.trans.com.xh.aartunc", pushMessage);
                AppUtils.startService(intent_server);
            }
        } catch (Exception e) {
            // This only catches exceptions thrown synchronously in onReceive. Errors inside the Rx
            // stream go to onError instead.
            e.printStackTrace();
        }

    }

}
