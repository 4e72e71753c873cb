/*
 * Loads one user's articles of one type page by page through the model and keeps the rows received
 * so far in mList, so each reply hands the view the whole list built up to that point.
 * getPersonalArticle and refreshPersonalArticle both restart at page 1, and the list is cleared
 * only when that first page arrives. loadMorePersonalArticle asks for the page after the last one
 * accepted. setArticleType and setTargetUserId must run before any load, because each request
 * reads those fields when it is sent.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mine.bean.PersonalArticleOutPut;
import com.xh.article.mine.model.IPersonalPracticeModel;
import com.xh.article.mine.model.impl.PersonalPracticeModel;
import com.xh.article.mine.ui.IPersonalPracticeView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人习作列表: one user's articles of one type, all levels, in pages of 10.
 */
public class PersonalPracticePresenter extends XhBasePresenter<IPersonalPracticeView> {
    private static final int PAGE_SIZE = 10;
    private IPersonalPracticeModel mModel = new PersonalPracticeModel();
    private List<ArticleEntity> mList = new ArrayList<>();
    private int mArticleType;
    private int mTargetUserId;
    /**
     * Last page whose rows were accepted. It changes only in success, so a failed or empty
     * load-more leaves it alone and the next load-more asks for the same page again.
     */
    private int mPage = 1;

    public void setArticleType(int articleType) {
        mArticleType = articleType;
    }

    public void setTargetUserId(int targetUserId) {
        mTargetUserId = targetUserId;
    }

    public void getPersonalArticle() {
        load(1);
    }

    public void refreshPersonalArticle() {
        load(1);
    }

    public void loadMorePersonalArticle() {
        load(mPage + 1);
    }

    private void load(final int page) {
        // Level 0 asks for every level.
        mModel.getPersonalArticleReq(mTargetUserId, 0, mArticleType, page, PAGE_SIZE, new XHRequestCallBack.HttpCallBack<PersonalArticleOutPut>() {
            @Override
            public void success(PersonalArticleOutPut out) {
                List<ArticleEntity> rows = out.getData() == null ? new ArrayList<>() : out.getData();
                // An empty page after the first ends paging without touching the list or mPage. An
                // empty first page still clears the list, so the view gets no rows.
                if (page > 1 && rows.isEmpty()) {
                    if (mView != null) mView.loadSuccess("无更多数据");
                    return;
                }
                mPage = page;
                if (page == 1) mList.clear();
                mList.addAll(rows);
                if (mView != null) {
                    // Example: page 2 of totalPage 3 gives canLoadMore true, and page 3 gives
                    // false. A copy is passed so later clears and adds do not change the view's
                    // list. The unevaluated count is always 0 from here.
                    mView.setPersonalArticle(page < out.getTotalPage(), out.getTotalCount(), new ArrayList<>(mList), 0);
                }
            }

            @Override
            public void failed(int code, String msg) {
                if (mView != null) mView.loadSuccess(msg);
            }
        });
    }
}
