/*
 * Loads the user's excerpts or reflections one page at a time and deletes single marks. getData
 * asks for page 1 on refresh and for mPage + 1 on load-more, and mPage is advanced only after a
 * successful load. deleteMark sends the delete request and tells the view which row to update.
 * setPageType should be called before getData, because mPageType is passed with each request.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.bean.response.MarkOutputDTO;
import com.xh.article.mine.model.IMyMarkListModel;
import com.xh.article.mine.model.impl.MyMarkListModel;
import com.xh.article.mine.ui.IMyMarkListView;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 我的摘录 (page type 1) / 感想 (page type 2) of articles, in pages of 10.
 */
public class MyMarkListPresenter extends XhBasePresenter<IMyMarkListView> {
    private IMyMarkListModel mModel = new MyMarkListModel();
    private int mTargetUserId;
    /**
     * Defaults to 1, the excerpt list, until setPageType changes it.
     */
    private int mPageType = 1;
    private int mPage = 1;

    public void setTargetUserId(int targetUserId) {
        mTargetUserId = targetUserId;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public int getPageType() {
        return mPageType;
    }

    public void getData(final boolean isLoadMore) {
        // For example, after page 2 has loaded, load-more asks for page 3, while a failed request
        // leaves mPage at 2.
        final int page = isLoadMore ? mPage + 1 : 1;
        mModel.getMarks(mPageType, page, 10, new CallBack<MarkOutputDTO>() {
            @Override
            public void onSuccess(MarkOutputDTO result) {
                mPage = page;
                // A null response reaches the view as a null list, together with isLoadMore so it
                // can tell a refresh from the next page.
                if (mView != null) mView.updataList(isLoadMore, result == null ? null : result.getData());
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                // Besides the toast, the refresh layout is reset so the view stops waiting.
                if (mView != null) mView.resetRefreshLayout();
            }
        });
    }

    public void deleteMark(String markId, final int position) {
        mModel.deleteMark(markId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppUtils.showToast("删除成功");
                // The view is given the position captured when deleteMark was called.
                if (mView != null) mView.notifyItem(position);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                // On failure only a toast is shown and the view is not notified.
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }
}
