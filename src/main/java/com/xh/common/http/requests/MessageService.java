/*
 * Maintains the local push-message store. parseMsg unpacks a raw push, stores its payload as a
 * PushMessage, reports the new unread count and shows a notification that opens MessagesActivity.
 * getMsgFromNet fetches the current user's messages from the server and merges them into the same
 * table. getUnReadSize counts rows whose read status is not 1, and clear deletes every stored
 * message locally.
 */
package com.xh.common.http.requests;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.xh.aartunc.R;
import com.xh.article.article.bean.PushMessage;
import com.xh.article.article.ui.impl.MessagesActivity;
import com.xh.article.greendao.PushMessageDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MessageService {
    private static final String TAG = "MessageService";

    public static void parseMsg(String message, CallBack<Integer> callBack) {
        // An empty message fails with "空数据", and a message without a payload fails with a parse
        // error. Any other exception is printed and also fails with a parse error.
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // optString returns an empty string when payload is absent, so a missing key takes
                // the payload-is-empty branch instead of throwing.
                String payloadStr = jsonObject.optString("payload");
                if (!TextUtils.isEmpty(payloadStr)) {
                    Gson gson = new Gson();
                    // The payload is a JSON string nested in the message and is parsed a second
                    // time, here into a PushMessage.
                    PushMessage pushMessage = gson.fromJson(payloadStr, PushMessage.class);
                    XHLog.e(TAG, pushMessage.toString());
                    DBUtil.getPushMessageDaoService().insertOrUpdate(pushMessage);
                    if (callBack != null) {
                        // The count is taken after the insert, so it includes this message unless
                        // it was stored with read status 1.
                        callBack.onSuccess(getUnReadSize());
                    }

                    //通知栏显示
                    try {
                        // By this point the message is stored and onSuccess has run, so errors
                        // while building or showing the notification are only printed and never
                        // reach the caller.
                        Intent mIntent = new Intent(XHApplication.getXHApplication(), MessagesActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(XHApplication.getXHApplication(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationManager manage = (NotificationManager) XHApplication.getXHApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(XHApplication.getXHApplication())
                                .setSmallIcon(R.mipmap.meiwen)
                                .setContentTitle("新消息提醒")
                                .setContentText("收到一条新消息,点击查看")
                                .setAutoCancel(true)
                                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                .setContentIntent(pIntent);
                        // A fixed notification id means each new message replaces the previous
                        // notification instead of adding another.
                        int msgId = 1;
                        manage.notify(msgId, builder.build());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    XHLog.e(TAG, "payload is empty");
                    if (callBack != null) {
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), "");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), "");
                }
            }
        } else {
            if (callBack != null) {
                callBack.onFail(-1, "空数据", "");
            }
        }
    }

    public static int getUnReadSize() {
        // Every row whose ReadStatus is a value other than 1 is counted as unread.
        List<PushMessage> pushMessages = DBUtil.getPushMessageDaoService().queryBuilder().where(PushMessageDao.Properties.ReadStatus.notEq(1)).list();
        return pushMessages != null ? pushMessages.size() : 0;
    }

    public static void clear(CallBack<String> callBack) {
        // Deletes all stored messages locally before reporting success; no server call is made.
        DBUtil.getPushMessageDaoService().deleteAll();
        if (callBack != null) {
            callBack.onSuccess("已清空");
        }
    }

    public static void getMsgFromNet(long sendTime, CallBack<List<PushMessage>> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/user/%s/message", CommonUtil.getUserId());
        Map<String, Object> params = new HashMap<>();
        params.put("sendTime", sendTime);
        HttpBaseReq.requestGet(url, params, new XHRequestCallBack.HttpCallBack<List<PushMessage>>() {
            @Override
            public void success(List<PushMessage> pushMessages) {
                if (pushMessages != null) {
                    // Fetched messages go into the same table that parseMsg writes, so they count
                    // toward getUnReadSize. A null list skips the write but still reaches
                    // onSuccess.
                    DBUtil.getPushMessageDaoService().insertOrUpdate(pushMessages);
                }
                if (callBack != null) {
                    callBack.onSuccess(pushMessages);
                }
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });

    }

}
