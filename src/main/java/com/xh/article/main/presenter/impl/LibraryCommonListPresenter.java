/*
 * Loads a paged list of column articles for the library screen. initData reads a ColumnEntity from
 * the bundle and fixes the library code, sub type and user type. getDatas then fetches page 1 or
 * the next page through the model, while refresh swaps the two filter values and reloads page 1.
 * All requests share mCurrentPage and mTotalPage, and every successful response updates
 * mTotalPage, so initData must run before the first fetch.
 */
package com.xh.article.main.presenter.impl;

import android.os.Bundle;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.main.model.ILibraryCommonListModel;
import com.xh.article.main.model.impl.LibraryCommonListModel;
import com.xh.article.main.presenter.ILibraryCommonListPresenter;
import com.xh.article.main.ui.ILibraryCommonListView;
import com.xh.common.constants.Constants;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * if (entity.getQuestionSubType()== -1)
 * 表示最新美文，后台用QuestionSubType==-1 表示最新美文
 */
public class LibraryCommonListPresenter extends XhBasePresenter<ILibraryCommonListView> implements ILibraryCommonListPresenter {
    ILibraryCommonListModel mModel;
    private boolean mIsLastest;
    /**
     * The 1-based page of the latest request. mTotalPage stays 0 until a response arrives, so a
     * load-more before any success is refused at once.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 0;
    private int libCode, mQuestionSubType, mQuestionUserType;
    private ArticleMaterialContentReqBean mRequest;
    private ColumnEntity entity;

    public LibraryCommonListPresenter() {
        mModel = new LibraryCommonListModel();
    }

    @Override
    public void getDatas(final boolean isLoadMore) {
        if (isLoadMore) {
            // The page is advanced before the check and is not rolled back when it overshoots:
            // with mTotalPage 3 and mCurrentPage 3, the page becomes 4, the toast is shown and no
            // request is sent.
            if (++mCurrentPage > mTotalPage) {
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
                AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
                return;
            }
        } else {
            mCurrentPage = 1;
        }

        // Captured so the failure handler can tell whether a later call has moved the page since
        // this request was made.
        final int requestedPage = mCurrentPage;
        mRequest = new ArticleMaterialContentReqBean();
        mRequest.setPage(mCurrentPage);
        mRequest.setPageSize(Constants.PAGE_SIZE);
        mRequest.setUserId(CommonUtil.getUserId());
        mRequest.setUserType(UserInfoUtil.getUserType());
        mRequest.setQuestionSubType(mQuestionSubType);
        mRequest.setQuestionUserType(mQuestionUserType);
        mRequest.setLibraryCode(libCode);
        mRequest.setLastest(mIsLastest);
        mRequest.setClassId(UserInfoUtil.getClassId());
        mRequest.setSchoolId(UserInfoUtil.getSchoolId());

        mModel.getColumnDatas(mRequest, new CallBack<ColumnArticleOutPut>() {
            @Override
            public void onSuccess(ColumnArticleOutPut output) {
                AppUtils.hideProgress();
                List<ColumnArticleEntity> entitys = new ArrayList<>();
                // A null output leaves mTotalPage unchanged and hands the view an empty list.
                if (output != null) {
                    mTotalPage = output.getTotalPage();
                    entitys = output.getQuestionArticleResponseList();
                }

                if (mView != null) {
                    mView.updataList(isLoadMore, entitys);

                }

            }

            @Override
            public void onFail(int errCode, String message, String detail) {
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.resetRefreshLayout();
                    mView.requestFailed(String.valueOf(errCode), message, null, detail);
                }
                // The advance is undone only for a failed load-more that is still the latest:
                // requesting page 2 and failing while mCurrentPage is still 2 sets it back to 1,
                // so the next load-more retries page 2.
                if (isLoadMore && mCurrentPage == requestedPage) {
                    mCurrentPage = requestedPage - 1;
                }
            }
        });


    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle itself must be non-null; if the entity is missing, the fields keep their
        // previous values (0 and false on a fresh presenter).
        entity = (ColumnEntity) bundle.getSerializable("ColumnEntity");
        if (entity != null) {
            mIsLastest = (entity.getQuestionSubType() == -1);
            libCode = entity.getLibrayType();
            mQuestionSubType = entity.getQuestionSubType();
            mQuestionUserType = entity.getQuestionUserType();
        }
    }

    @Override
    public int getlibCode() {
        return libCode;
    }

    /**
     * Replaces the sub type and user type filters with the given values and always reports the
     * result as a fresh list (isLoadMore false), keeping the library code and the latest flag set
     * by initData.
     */
    public void refresh(int mLevel1, int mLevel2) {
        mQuestionSubType = mLevel1;
        mQuestionUserType = mLevel2;
        mCurrentPage = 1;
        mRequest = new ArticleMaterialContentReqBean();
        mRequest.setPage(mCurrentPage);
        mRequest.setPageSize(Constants.PAGE_SIZE);
        mRequest.setUserId(CommonUtil.getUserId());
        mRequest.setUserType(UserInfoUtil.getUserType());
        mRequest.setQuestionSubType(mQuestionSubType);
        mRequest.setQuestionUserType(mQuestionUserType);
        mRequest.setLibraryCode(libCode);
        mRequest.setLastest(mIsLastest);
        mRequest.setClassId(UserInfoUtil.getClassId());
        mRequest.setSchoolId(UserInfoUtil.getSchoolId());

        mModel.getColumnDatas(mRequest, new CallBack<ColumnArticleOutPut>() {
            @Override
            public void onSuccess(ColumnArticleOutPut output) {
                AppUtils.hideProgress();
                List<ColumnArticleEntity> entitys = new ArrayList<>();
                if (output != null) {
                    mTotalPage = output.getTotalPage();
                    entitys = output.getQuestionArticleResponseList();
                }

                if (mView != null) {
                    mView.updataList(false, entitys);
                }

            }

            @Override
            public void onFail(int errCode, String message, String detail) {
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.resetRefreshLayout();
                    mView.requestFailed(String.valueOf(errCode), message, null, detail);
                }
            }
        });

    }

    public ColumnEntity getEntity() {
        return entity;
    }
}
