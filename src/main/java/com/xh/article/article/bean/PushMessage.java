/*
 * Push message record used as a multi-type list item. Its row type is not stored. getItemType
 * works it out from the title text on every call, so calling setMessageTitle can move a message to
 * another type. The adapter reads the title, content, send time and banned message to fill each
 * row.
 */
package com.xh.article.article.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PushMessage implements MultiItemEntity{

    private Long autoId;
    /**
     * Unlike the other fields, toUserId has package access, so classes in this package can reach
     * it without the accessors.
     */
    int toUserId;
    private String msgId;
    private int readStatus;
    private String content;
    private String messageTitle;
    /**
     * Only type 3 rows show this text, in the punishment line.
     */
    private String bannedMessage;
    /**
     * The adapter passes this long to TimeUtil.getDayMinFromStr2 for the time label.
     */
    private long sendTime;

    public PushMessage() {
    }

    public PushMessage(Long autoId, int toUserId, String msgId, int readStatus, String content, String messageTitle, String bannedMessage, long sendTime) {
        this.autoId = autoId;
        this.toUserId = toUserId;
        this.msgId = msgId;
        this.readStatus = readStatus;
        this.content = content;
        this.messageTitle = messageTitle;
        this.bannedMessage = bannedMessage;
        this.sendTime = sendTime;
    }

    /**
     * The result is 1, 2 or 3, worked out fresh on each call.
     */
    @Override
    public int getItemType() {
        // A null or empty title gives type 3.
        if ( TextUtils.isEmpty(messageTitle) ) {
            return 3;
        }

        // "审" is checked before "奖", so a title containing both, such as "奖励审核", gives type 1.
        if ( messageTitle.contains("审") ) {
            return 1;
        } else if ( messageTitle.contains("奖") ) {
            return 2;
        }

        // A non-empty title with neither character also gives type 3.
        return 3;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getBannedMessage() {
        return bannedMessage;
    }

    public void setBannedMessage(String bannedMessage) {
        this.bannedMessage = bannedMessage;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
