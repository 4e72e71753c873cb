/*
 * Runs a paged article search for a view and keeps the accumulated results. setQuestionUserType
 * must run first, because it sets the request bean, the criterion labels and the default search
 * type that every later request reads. setCriteriaPosition only records a pending search type, and
 * getSearchContent applies it, URL-encodes the query and asks for page 1. searchReqWithGrade fills
 * the shared bean and calls the model, and on success setData replaces the results on page 1 or
 * appends to them on later pages. loadSearchContent and searchReq reuse the last encoded query for
 * other pages.
 */
package com.xh.article.article.presenter.impl;

import android.text.TextUtils;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.model.ISearchModel;
import com.xh.article.article.model.impl.SearchModel;
import com.xh.article.article.presenter.ISearchPresenter;
import com.xh.article.article.ui.ISearchView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Presenter
 */
@Deprecated
public class SearchPresenter extends XhBasePresenter<ISearchView> implements ISearchPresenter {

    /**
     * Criterion labels offered to the view; the first one is shown as the initial criterion.
     */
    private List<String> searchCriteriaList = new ArrayList<>();
    /**
     * Search type sent with each request; it changes only when a new search starts, so paging
     * keeps the type of the current results.
     */
    private int mCriteriaPosition;
    private ISearchModel mModel;
    /**
     * URL-encoded query, reused by every page request of the current search.
     */
    private String mStrUTF8;
    private List<ColumnArticleEntity> mColumnArticleEntityList;

    /**
     * Last page requested; a failed later page steps it back so the next load asks again.
     */
    private int page;

    /**
     * Pending search type picked in the view, applied by the next getSearchContent.
     */
    private int togglePosition;

    public SearchPresenter() {
        this.mModel = new SearchModel();
        this.mColumnArticleEntityList = new ArrayList<>();
    }

    private ArticleMaterialContentReqBean mArticleMaterialContentReqBean;
    private int mQuestionUserType;

    public String getmStrUTF8() {
        return mStrUTF8;
    }

    public void setmStrUTF8(String mStrUTF8) {
        this.mStrUTF8 = mStrUTF8;
    }

    private boolean mIsMyLibrary;

    @Override
    public void setQuestionUserType(boolean isMyLibrary, int questionUserType, ArticleMaterialContentReqBean articleMaterialContentReqBean) {
        // For my library a new bean carrying only the sub type is built; otherwise the caller's
        // bean is kept and each search overwrites its fields.
        if (isMyLibrary) {
            mArticleMaterialContentReqBean = new ArticleMaterialContentReqBean();
            mArticleMaterialContentReqBean.setQuestionSubType(questionUserType);
        } else {
            mArticleMaterialContentReqBean = articleMaterialContentReqBean;
        }
        mQuestionUserType = questionUserType;
        mIsMyLibrary = isMyLibrary;
        String title = null;
        // Type 100 offers title, entry and author with default type 1 (title); type 110 offers
        // content and entry with default type 2 (content). Each default matches the first label.
        if (questionUserType == 100) {
            mCriteriaPosition = 1;
            searchCriteriaList.add("标题");
            searchCriteriaList.add("录入者");
            searchCriteriaList.add("作者");
            title = "美文";
        } else if (questionUserType == 110) {
            mCriteriaPosition = 2;
            searchCriteriaList.add("内容");
            searchCriteriaList.add("录入者");
            title = "作文材料";
        }
        togglePosition = mCriteriaPosition;
        if (mView == null) {
            return;
        }
        mView.setTitle(searchCriteriaList.get(0), title);
    }

    @Override
    public List<String> getSearchCriteria() {
        return searchCriteriaList;
    }

    @Override
    public void setCriteriaPosition(String content, int position) {
        int criteria = 0;
        // Maps the label to a code and then to the request's search type, e.g. "作者" gives code 3
        // and togglePosition 4. An unknown label gives code 0 and leaves togglePosition unchanged.
        switch (content) {
            case "标题":
                criteria = 1;
                break;
            case "录入者":
                criteria = 2;
                break;
            case "内容":
                criteria = 4;
                break;
            case "作者":
                criteria = 3;
                break;
        }
        // Resulting search types: title 1, content 2, entry 3, author 4.
        switch (criteria) {
            default:
            case 0:
                break;
            case 1:
                togglePosition = 1;
                break;
            case 2:
                togglePosition = 3;
                break;
            case 3:
                togglePosition = 4;
                break;
            case 4:
                togglePosition = 2;
                break;
        }
    }

    @Override
    public void getSearchContent(String content) {
        // An empty query is stopped with a toast only when a view is attached.
        if (mView != null && TextUtils.isEmpty(content)) {
            mView.showToast(XHApplication.getXHApplication().getResources().getString(R.string.please_enter_the_search_content));
            return;
        }
        // Commits the pending criterion, so changing criteria without searching does not affect
        // paging of the results already shown.
        mCriteriaPosition = togglePosition;
        try {
            // Non-ASCII text such as Chinese becomes percent-encoded UTF-8 bytes; Java always
            // supports UTF-8, so the catch is not expected to run.
            mStrUTF8 = URLEncoder.encode(content, "UTF-8");
            page = 1;
            searchReqWithGrade(page);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    public void searchReqWithGrade(final int pageIndex) {
        // The bean is shared across requests, and each call overwrites content, page, page size
        // and search type.
        mArticleMaterialContentReqBean.setContent(mStrUTF8);
        mArticleMaterialContentReqBean.setPage(pageIndex);
        mArticleMaterialContentReqBean.setPageSize(Constants.PAGE_SIZE);
        mArticleMaterialContentReqBean.setSearchType(mCriteriaPosition);

        mModel.searchReq(mIsMyLibrary, mQuestionUserType, mArticleMaterialContentReqBean, new XHRequestCallBack.HttpCallBack() {
            @Override
            public void success(Object data) {
                ColumnArticleOutPut articleOutPut = (ColumnArticleOutPut) data;
                List<ColumnArticleEntity> questionArticleList = articleOutPut.getQuestionArticleResponseList();
                // A null list is treated as empty, so setData still updates the view.
                if (questionArticleList == null) {
                    questionArticleList = new ArrayList<>();
                }
                setData(pageIndex, articleOutPut.getTotalCount(), questionArticleList);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // Steps back only if this request is still the latest page. For example,
                // loadSearchContent moves page from 2 to 3, page 3 fails, and page returns to 2. A
                // failed page 1 leaves the counter alone.
                if (pageIndex > 1 && page == pageIndex) {
                    page--;
                }
                if (mView != null) {
                    mView.requestFailed(String.valueOf(errorCode), errorMsg, null, getHttpMsg());
                }
            }
        });
    }

    @Override
    public void searchReq(int page) {
        this.page = page;
        searchReqWithGrade(page);
    }

    /**
     * The page advances before the request and steps back if the request fails.
     */
    @Override
    public void loadSearchContent() {
        searchReqWithGrade(++page);
    }

    private void setData(int pageIndex, long totalCount, List<ColumnArticleEntity> data) {
        // A next page is assumed when at least 10 items come back, regardless of totalCount.
        boolean hasNextPage = data.size() >= 10;
        // Page 1 replaces the accumulated list and later pages append to it; the view always
        // receives the whole list.
        if (pageIndex == 1) {
            mColumnArticleEntityList.clear();
        }
        mColumnArticleEntityList.addAll(data);
        if (mView != null) {
            this.mView.setSearchContent(hasNextPage, mQuestionUserType, totalCount, mColumnArticleEntityList);
        }
    }
}
