/*
 * Returns the latest locally stored push message synchronously and fetches messages from the
 * network by timestamp.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.PushMessage;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 消息model
 * </pre>
 */

public interface IMessagesModel {

    PushMessage getTheLastData();

    void getMsgFromNet(long timeStamp, CallBack<List<PushMessage>> back);
}
