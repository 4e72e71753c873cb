/*
 * Pages the student's returned articles into the view. A refresh asks the model for page 0 and a
 * load-more asks for the page after mPage. The page count and the total item count are read from
 * XHSPUtil keys rather than from the response, so they reflect whatever was stored last. mPage
 * moves only after a successful response, so a failed load-more retries the same page.
 * mCurrentPosition only remembers a row for the view to read back.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.model.IUnRevisePageModel;
import com.xh.article.mission.model.impl.UnRevisePageModel;
import com.xh.article.mission.presenter.IUnRevisePagePresenter;
import com.xh.article.mission.ui.IUnRevisePageView;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 待修改页 presenter: pages of the student's returned articles. The model's int is the
 * page; TaskService stores the totals under key_unrevise_count / key_unrevise_page.
 */
public class UnRevisePagePresenter extends XhBasePresenter<IUnRevisePageView> implements IUnRevisePagePresenter {
    private IUnRevisePageModel mModel = new UnRevisePageModel();
    private int mPage;
    private int mCurrentPosition;

    @Override
    public void getData(final boolean isLoadMore) {
        final int page = isLoadMore ? mPage + 1 : 0;
        // Example: with mPage 1 and a stored page count of 2, the requested page 2 is refused
        // without a request.
        if (isLoadMore && page >= XHSPUtil.getInt("key_unrevise_page")) {
            AppUtils.showToast("无更多数据");
            if (mView != null) {
                mView.resetRefreshLayout();
            }
            return;
        }
        mModel.getUnReviseArticles(page, new CallBack<List<ArticleEntity>>() {
            @Override
            public void onSuccess(List<ArticleEntity> result) {
                mPage = page;
                if (mView != null) {
                    // The stored total is read when the response arrives and passed along with the
                    // rows. A null result becomes an empty list.
                    mView.updataList(isLoadMore, result == null ? new ArrayList<ArticleEntity>() : result,
                            XHSPUtil.getInt("key_unrevise_count"));
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
            }
        });
    }

    /**
     * The row opened last, removed from the list once its revision is published.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
