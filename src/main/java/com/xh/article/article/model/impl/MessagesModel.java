/*
 * Reads the newest push message from the local database and passes message fetches by timestamp to
 * MessageService.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.PushMessage;
import com.xh.article.article.model.IMessagesModel;
import com.xh.article.greendao.PushMessageDao;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.MessageService;
import com.xh.common.util.CommonUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 消息Model
 * </pre>
 */

public class MessagesModel implements IMessagesModel {

    @Override
    public PushMessage getTheLastData() {
        // Sorts by SendTime descending and keeps one row, so the first element is the latest
        // message.
        List<PushMessage> list = DBUtil.getPushMessageDaoService()
                .queryBuilder()
                .limit(1)
                .orderDesc(PushMessageDao.Properties.SendTime)
                .list();
        if (!CommonUtil.isListEmpty(list)){
            return list.get(0);
        }
        // When no messages are stored, a new empty PushMessage is returned, so the result is never
        // null.
        return new PushMessage();
    }

    @Override
    public void getMsgFromNet(long timeStamp, CallBack<List<PushMessage>> back) {
        MessageService.getMsgFromNet(timeStamp,back);
    }

}
