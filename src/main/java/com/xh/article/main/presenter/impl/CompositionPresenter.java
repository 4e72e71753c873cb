/*
 * Backs the composition screen. Constructing it stores 3 under the composition scope key.
 * getUnCorrectInfo requests articles awaiting correction for the current user and class and
 * reports their total count to the view, falling back to 0 on failure. Filter text and correction
 * permission come straight from CommonUtil.
 */
package com.xh.article.main.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.request.ArticleCorrectRequest;
import com.xh.article.main.presenter.ICompositionPresenter;
import com.xh.article.main.ui.ICompositionView;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

public class CompositionPresenter extends XhBasePresenter<ICompositionView> implements ICompositionPresenter {

    public CompositionPresenter(){
        XHSPUtil.put("key_article_scope_by_composition", 3);
    }

    public String getFilterInfo(int type) {
        return CommonUtil.getFilterInfo2(type);
    }

    @Override
    public boolean checkCorrectPower() {
        return CommonUtil.checkCorrectPower();
    }

    @Override
    public void getUnCorrectInfo() {
        ArticleCorrectRequest request = new ArticleCorrectRequest();
        request.setUserType(UserInfoUtil.getUserType());
        // Here the user id comes from CommonUtil.getUserId, whereas AssignmentsPresenter casts
        // UserInfoUtil.getId; the rest of the request is built the same way.
        request.setUserId(CommonUtil.getUserId());
        request.setClassId(UserInfoUtil.getClassId());
        request.setArticleType(0);
        request.setArticleRating(0);
        request.setCorrectState(1);

        XHLog.d("pigai",getClass().getSimpleName());

        TaskService.getCorrectArticles(request, new CallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleEntity> response) {
                if (mView != null) {
                    int num = 0;
                    if (response != null) {
                        num = response.getTotalCount();
                    }
                    mView.setUnCorrectInfo(num);
                }
            }

            @Override
            public void onFail(int i, String msg, String detailMessage) {
                // On failure the error code and messages are toasted, and the count is cleared to
                // 0 rather than left at an earlier value.
                AppUtils.showToast(String.valueOf(i), msg, null, detailMessage);
                if (mView != null) {
                    mView.setUnCorrectInfo(0);
                }
            }
        });
    }
}
