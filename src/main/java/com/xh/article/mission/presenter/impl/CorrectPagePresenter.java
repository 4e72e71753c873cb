/*
 * Each call builds one ArticleCorrectRequest from the logged-in user and class and the given type,
 * then sends it through TaskService.getCorrectArticles. setCorrected should run before getData,
 * because isCorrected picks both the correct state and whether rating is sent. mPage and
 * loadAllData change only on success, so a failed load-more can be retried for the same page.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.request.ArticleCorrectRequest;
import com.xh.article.mission.presenter.ICorrectPagePresenter;
import com.xh.article.mission.ui.ICorrectPageView;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * Description 批改页 presenter: pages of the students' self-practice articles of one article type,
 * 待批 (correctState 1) or 已批 (correctState 2, filtered by rating).
 */
public class CorrectPagePresenter extends XhBasePresenter<ICorrectPageView> implements ICorrectPagePresenter {
    private static final int PAGE_SIZE = 10;
    private boolean isCorrected;
    /**
     * Index of the last page fetched with success; pages start at 0.
     */
    private int mPage;
    /**
     * Worked out again from each successful reply. It stops load-more until a refresh from page 0
     * sets it again.
     */
    private boolean loadAllData;

    /**
     * @param rating     评级 (0 = all), used for the corrected list
     * @param type       文章类型
     * @param isLoadMore true for the next page, false from page 0
     */
    @Override
    public void getData(int rating, int type, boolean isLoadMore) {
        if (isLoadMore && loadAllData) {
            AppUtils.showToast("无更多数据");
            if (mView != null) {
                mView.resetRefreshLayout();
            }
            return;
        }
        // A refresh always starts again at page 0, whatever mPage holds.
        final int page = isLoadMore ? mPage + 1 : 0;
        ArticleCorrectRequest request = new ArticleCorrectRequest();
        request.setUserType(UserInfoUtil.getUserType());
        request.setUserId(CommonUtil.getUserId());
        request.setClassId(UserInfoUtil.getClassId());
        request.setArticleType(type);
        // The uncorrected list always sends rating 0, whatever the view passes.
        request.setArticleRating(isCorrected ? rating : 0);
        request.setCorrectState(isCorrected ? 2 : 1);
        request.setPage(page);
        request.setPageSize(PAGE_SIZE);
        TaskService.getCorrectArticles(request, new CallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleEntity> response) {
                mPage = page;
                int totalCount = response == null ? 0 : response.getTotalCount();
                int totalPage = response == null ? 0 : response.getTotalPage();
                // Example: with totalPage 3, pages 0 and 1 leave this false and page 2 sets it
                // true. With totalPage 0 or a null reply, the check is 0 >= -1, so it is true.
                loadAllData = page >= totalPage - 1;
                if (mView != null) {
                    // A null reply or null data becomes an empty list, so the view never receives
                    // null.
                    mView.updataList(isLoadMore, response == null || response.getData() == null
                            ? new ArrayList<ArticleEntity>() : response.getData(), totalCount);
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

    @Override
    public void setCorrected(boolean correctedComments) {
        isCorrected = correctedComments;
    }

    /**
     * Whether the last page has been loaded.
     */
    public boolean isloadAllData() {
        return loadAllData;
    }
}
