/*
 * Drives one tab of the comment review screen. getData loads a page of comments for mPageType, and
 * the reviewComment overloads send a review action for one row and then refresh that row. A
 * refresh asks for page 1 and load-more asks for mPage + 1. mPage is set only in the success
 * callback, so a failed load-more asks for the same page next time. setPageType should be called
 * before getData, because mPageType is passed with every request.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.article.bean.CommentBean;
import com.xh.article.mine.model.ICommentManagePageModel;
import com.xh.article.mine.model.impl.CommentManagePageModel;
import com.xh.article.mine.ui.ICommentManagePageView;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 评论管理列表页: loads one page type (0 待审核, 1 已审核) and sends review actions.
 */
public class CommentManagePagePresenter extends XhBasePresenter<ICommentManagePageView> {
    private static final int PAGE_SIZE = 10;
    private ICommentManagePageModel mModel = new CommentManagePageModel();
    /**
     * Stays 0 until setPageType is called.
     */
    private int mPageType;
    private int mPage = 1;

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public int getPageType() {
        return mPageType;
    }

    public void getData(final boolean isLoadMore) {
        // For example, after page 3 has loaded, load-more asks for page 4 and a refresh asks for
        // page 1.
        final int page = isLoadMore ? mPage + 1 : 1;
        mModel.getData(mPageType, page, PAGE_SIZE, new CallBack<BaseResponse<CommentBean>>() {
            @Override
            public void onSuccess(BaseResponse<CommentBean> result) {
                mPage = page;
                // The view gets null when the response is null, and it gets isLoadMore so it can
                // tell a refresh from a next page.
                if (mView != null) mView.updataList(isLoadMore, result == null ? null : result.getData());
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                // The page number is unchanged, so the view only has to stop its refresh
                // indicator.
                if (mView != null) mView.resetRefreshLayout();
            }
        });
    }

    /**
     * Gives the comment stars and passes it.
     */
    public void reviewCommentStars(int position, int stars, CommentBean item, int status) {
        // Only puts stars before position for the other overload; status is passed through as
        // given.
        reviewComment(stars, position, item, status);
    }

    public void reviewComment(int stars, int position, CommentBean item, int status) {
        // The stars are written to the item before the request is sent, so the item keeps them
        // even if the server refuses the review.
        item.setCommentStar(stars);
        reviewComment(position, item, status);
    }

    /**
     * status: 1 pass, 3 shield, 0 unshield, 5 unpass. The row shows the new status once the
     * server accepts it.
     */
    public void reviewComment(final int position, final CommentBean item, final int status) {
        mModel.reviewComment(item, status, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The item changes only after the server accepts the action; retrial is reset to 0
                // and only the row at position is redrawn.
                item.setStatus(status);
                item.setRetrial(0);
                if (mView != null) mView.notifyUi(position);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                // On failure the item's status is left as it was, and only a toast is shown.
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }
}
