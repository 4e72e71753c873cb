/*
 * Loads the article list for one column tag, read from the Intent extra "SERIAL_TAG", one page at
 * a time. getDatas resets to page 1 on refresh or advances mCurrentPage on load more. Past
 * mTotalPage it stops with an empty list and a toast. The success callback stores the counts from
 * the model's result array and passes the list to the view.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;

import com.xh.article.R;
import com.xh.article.article.model.ISerialListModel;
import com.xh.article.article.model.impl.SerialListModel;
import com.xh.article.article.presenter.ISerialListPresenter;
import com.xh.article.article.ui.ISerialListView;
import com.xh.article.bean.SerialTagEntity;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏列表Presenter
 */

public class SerialListPresenter extends XhBasePresenter<ISerialListView> implements ISerialListPresenter {
    private static final String TAG = "SerialList";
    ISerialListModel mModel;

    SerialTagEntity theTag;
    private int mTotalCount;
    private int mCurrentPage = 1;
    /**
     * Starts at 0, so a load more before any successful response finds page 2 > 0 and reports no
     * more data.
     */
    private int mTotalPage;

    public SerialListPresenter(Intent intent) {
        theTag = (SerialTagEntity) intent.getSerializableExtra("SERIAL_TAG");
        mModel = new SerialListModel();
    }


    @Override
    public void getDatas(final boolean isLoadMore) {
        if (isLoadMore) {
            // With mTotalPage 3 and current page 3, the increment gives 4 and the request is
            // skipped; the counter keeps the advanced value until a refresh resets it to 1.
            if (++mCurrentPage > mTotalPage) {
                if (mView != null) {
                    mView.updataList(isLoadMore, new ArrayList<>());
                }
                AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
                return;
            }
        } else {
            mCurrentPage = 1;
        }

        // Captured so the failure callback can tell whether a later request has moved the counter
        // since.
        final int requestedPage = mCurrentPage;
        mModel.getTheTagList(getTagCode(), mCurrentPage, new CallBack<Object[]>() {

            @Override
            public void onSuccess(Object[] objects) {
                AppUtils.hideProgress();
                if (objects != null) {
                    try {
                        // The result array holds total count, total page count and item list at
                        // indexes 0, 1 and 2. A bad cast is caught and logged, and the view is
                        // then not updated.
                        mTotalCount = (Integer) objects[0];
                        mTotalPage = (Integer) objects[1];
                        List list = (List) objects[2];
                        if (mView != null) {
                            mView.updataList(isLoadMore, list);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), msg, null, errorMsg);
                // An empty list lets the view end refreshing or loading on failure. A failed
                // load more steps the page counter back, so the next one asks for the same page.
                if (mView != null) {
                    mView.updataList(isLoadMore, new ArrayList<>());
                }
                if (isLoadMore && mCurrentPage == requestedPage) {
                    mCurrentPage = requestedPage - 1;
                }
            }
        });
    }

    public String getTagName() {
        if (theTag != null) {
            return theTag.getTagName();
        }
        // Without a tag, name and code are empty strings, and the empty code is sent as the
        // request's tag.
        return "";
    }

    public String getTagCode() {
        if (theTag != null) {
            return theTag.getTagCode();
        }
        return "";
    }
}
