/*
 * Single callback that hands PushMessage pages to the message list, flagged as a first page or a
 * load-more.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.PushMessage;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 消息列表
 */
public interface IMessagesView extends IBaseView {


    void updataList(boolean isLoadMore, List<PushMessage> data);
}
