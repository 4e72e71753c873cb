/*
 * Drives the message list. A fresh load first asks the model for messages newer than the send time
 * of the newest local message. Whether that call succeeds or fails, it then reads one page from
 * the local push-message table, newest first. A load-more skips the network and reads the next
 * page. mLoadedCount is the paging cursor shared by these paths: a fresh load and a successful
 * clear reset it, and each page read advances it by that page's size.
 */
package com.xh.article.article.presenter.impl;

import com.xh.article.article.bean.PushMessage;
import com.xh.article.article.model.IMessagesModel;
import com.xh.article.article.model.impl.MessagesModel;
import com.xh.article.article.presenter.IMessagesPresenter;
import com.xh.article.article.ui.IMessagesView;
import com.xh.article.greendao.PushMessageDao;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.MessageService;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

/**
 * 消息列表：先按本地最新一条的发送时间拉取新消息，再从本地库按发送时间倒序分页展示。
 */
public class MessagesPresenter extends XhBasePresenter<IMessagesView> implements IMessagesPresenter {
    private static final int PAGE_SIZE = 10;
    private IMessagesModel mModel;
    private int mLoadedCount;

    public MessagesPresenter() {
        mModel = new MessagesModel();
    }

    @Override
    public void getData(boolean isLoadMore) {
        if (isLoadMore) {
            showPage(true);
            return;
        }
        // The callback's result list is not used. Both outcomes reload from the local table, so
        // the view only ever sees what that table holds.
        mModel.getMsgFromNet(mModel.getTheLastData().getSendTime(), new CallBack<List<PushMessage>>() {
            @Override
            public void onSuccess(List<PushMessage> result) {
                showPage(false);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                // 离线时仍展示本地消息
                showPage(false);
            }
        });
    }

    private void showPage(boolean isLoadMore) {
        if (!isLoadMore) {
            mLoadedCount = 0;
        }
        // The offset is the number of rows already shown. With PAGE_SIZE 10, a fresh load reads up
        // to 10 rows and sets the count to 10. A load-more then reads from offset 10; if it gets 4
        // rows the count becomes 14. A further load-more returns an empty page and leaves the
        // count at 14.
        List<PushMessage> page = DBUtil.getPushMessageDaoService().queryBuilder()
                .orderDesc(PushMessageDao.Properties.SendTime)
                .offset(mLoadedCount).limit(PAGE_SIZE).list();
        mLoadedCount += page.size();
        if (mView != null) {
            mView.updataList(isLoadMore, page);
        }
    }

    @Override
    public void clearMessages() {
        MessageService.clear(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mLoadedCount = 0;
                if (mView != null) {
                    // A null list with isLoadMore false tells the view to empty itself. No local
                    // rows are deleted here, so a later fresh load reads whatever the table still
                    // holds.
                    mView.updataList(false, null);
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
            }
        });
    }

    /**
     * 离开列表时把消息全部记为已读
     */
    public void handleMsg() {
        // Selects every row whose ReadStatus is not 1, sets each one to 1, and writes them all
        // back in one batch. If nothing is unread, the batch is empty.
        List<PushMessage> unRead = DBUtil.getPushMessageDaoService().queryBuilder()
                .where(PushMessageDao.Properties.ReadStatus.notEq(1)).list();
        for (PushMessage message : unRead) {
            message.setReadStatus(1);
        }
        DBUtil.getPushMessageDaoService().insertOrUpdate(unRead);
    }
}
