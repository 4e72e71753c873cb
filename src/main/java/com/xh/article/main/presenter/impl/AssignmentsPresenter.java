/*
 * Backs the assignments screen. The constructor seeds three article-scope preference keys with the
 * same value. getTitles and getFragments supply tab titles and level fragments that match by
 * index. getUnCorrectInfo asks TaskService for articles awaiting correction and pushes their total
 * count to the attached view, while filter text and correction permission are delegated to
 * CommonUtil.
 */
package com.xh.article.main.presenter.impl;

import androidx.fragment.app.Fragment;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.ui.impl.LevelsFragment;
import com.xh.article.bean.request.ArticleCorrectRequest;
import com.xh.article.main.presenter.IAssignmentsPresenter;
import com.xh.article.main.ui.IAssignmentsView;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;

/**
 * AssignmentsPresenter
 */
public class AssignmentsPresenter extends XhBasePresenter<IAssignmentsView> implements IAssignmentsPresenter {

    /**
     * Tab titles; the title at index i labels the fragment at index i of getFragments, so both
     * must keep the same order and length (three).
     */
    private String[] mTitles = {"命题作文", "随感赏析", "心情随笔"};

    public AssignmentsPresenter() {
        // Every presenter construction resets all three scope keys to 3, overwriting any value
        // stored earlier.
        int state = 3;
        XHSPUtil.put("key_article_scope_by_composition", state);
        XHSPUtil.put("key_article_scope_by_appreceation", state);
        XHSPUtil.put("key_article_scope_by_essay", state);
    }

    public String[] getTitles() {
        return mTitles;
    }

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets a distinct argument (3, 1, 2), and its insertion index pairs it with
        // the title at the same position in mTitles.
        LevelsFragment composition = LevelsFragment.getInstance(3);
        LevelsFragment appreciation = LevelsFragment.getInstance(1);
        LevelsFragment essay = LevelsFragment.getInstance(2);
        fragments.add(0, composition);
        fragments.add(1, appreciation);
        fragments.add(2, essay);

        return fragments;
    }

    @Override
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
        request.setUserId((int) UserInfoUtil.getId());
        request.setClassId(UserInfoUtil.getClassId());
        // A type and rating of 0 with correct state 1 form the query whose total count is
        // displayed; CompositionPresenter sends the same values.
        request.setArticleType(0);
        request.setArticleRating(0);
        request.setCorrectState(1);

        XHLog.d("pigai",getClass().getSimpleName());

        TaskService.getCorrectArticles(request, new CallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleEntity> response) {
                // The view may be detached before the response arrives, so it is checked here; a
                // null response yields a count of 0.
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
                AppUtils.showToast(String.valueOf(i), msg, null, detailMessage);
                if (mView != null) {
                    mView.setUnCorrectInfo(0);
                }
            }
        });
    }
}
