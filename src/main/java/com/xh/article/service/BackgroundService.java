/*
 * Handles two broadcast-style intents in the background. One marks all messages read, both in a
 * content provider and in the local push-message table. The other passes a pushed message string
 * to MessageService for parsing. Intents are first checked against a lazily built filter of these
 * two actions, and any other action is dropped before the branches run.
 */
package com.xh.article.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.xh.article.article.bean.PushMessage;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.MessageService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHAppUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xuehai.provider.core.db.CPVDMessageData;

import java.util.List;

/**
 * As an IntentService it handles intents one at a time on a worker thread and stops itself when
 * the queue is empty.
 */
public class BackgroundService extends IntentService {

    private static final String TAG = "BackgroundService";

    /**
     * Built on first use by `getIntentFilter` and reused afterwards.
     */
    private IntentFilter matcher;

    public BackgroundService() {
        super("BackgroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        // 过滤不合法的Intent
        if (!getIntentFilter().matchAction(intent.getAction())){
            return;
        }

        if (TextUtils.equals("com.xh.aartunc.action.ACTION_ALL_MESSAGE_READ", intent.getAction())) {
            // Marks every message read in the provider for this user id and package name before
            // the local table is updated.
            CPVDMessageData.readAllMessage(XHApplication.getXHApplication(), UserInfoUtil.getId(), XHAppUtil.getPackageName());

            // Every stored push message gets read status 1 and the list is written back in one
            // call; an empty table skips the write.
            List<PushMessage> pushMessageServices = DBUtil.getPushMessageDaoService().queryAll();
            if (!CommonUtil.isListEmpty(pushMessageServices)){
                for (PushMessage pushMessageService : pushMessageServices) {
                    pushMessageService.setReadStatus(1);
                }
                DBUtil.getPushMessageDaoService().insertOrUpdate(pushMessageServices);
            }
        }else if (TextUtils.equals("com.xh.push.message.trans.com.xh.aartunc", intent.getAction())){
            // The message body is read from an extra whose key equals the action string, and null
            // is passed as the second argument.
            MessageService.parseMsg(intent.getStringExtra("com.xh.push.message.trans.com.xh.aartunc"),null);
        }else {
            XHLog.d(TAG,"nothing matched");
        }
    }

    /**
     * Lazy creation without locking; within this class it is called only from `onHandleIntent`,
     * which runs on a single worker thread.
     */
    public IntentFilter getIntentFilter() {
        if (matcher == null) {
            matcher = new IntentFilter();
            matcher.addAction("com.xh.aartunc.action.ACTION_ALL_MESSAGE_READ");
            matcher.addAction("com.xh.push.message.trans.com.xh.aartunc");
        }
        return matcher;
    }
}
