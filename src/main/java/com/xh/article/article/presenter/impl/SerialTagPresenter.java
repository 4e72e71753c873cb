/*
 * Loads the user's column tags for the view and saves the edited tag order. getDatas passes the
 * tags, or null on failure, together with a count read through XHSPUtil under
 * "key_serial_tag_count". saveTagIndex persists the list, clears the edit flag, posts
 * "UPDATE_TAGS" on EventBus and can close the screen. The edit flag set through setIsEdit decides
 * whether onBackPressed asks for confirmation or finishes.
 */
package com.xh.article.article.presenter.impl;

import android.app.Activity;

import com.xh.article.article.model.ISerialListModel;
import com.xh.article.article.model.impl.SerialListModel;
import com.xh.article.article.presenter.ISerialTagPresenter;
import com.xh.article.article.ui.ISerialTagView;
import com.xh.article.bean.SerialTagEntity;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专栏类别 Presenter
 */

public class SerialTagPresenter extends XhBasePresenter<ISerialTagView> implements ISerialTagPresenter {
    ISerialListModel mModel;

    public SerialTagPresenter() {
        mModel = new SerialListModel();

    }

    @Override
    public void getDatas(final boolean isLoadMore) {
        // Progress is hidden in both callbacks.
        AppUtils.showProgress();
        mModel.getSerialTags(new CallBack<List<SerialTagEntity>>() {

            @Override
            public void onSuccess(List<SerialTagEntity> objects) {
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.updataList(isLoadMore, objects, XHSPUtil.getInt("key_serial_tag_count"));
                }
            }

            @Override
            public void onFail(int code, String msg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), msg, null, errorMsg);
                if (mView != null) {
                    // On failure the view gets a null list with the same stored count.
                    mView.updataList(isLoadMore, null, XHSPUtil.getInt("key_serial_tag_count"));
                }
            }
        });
    }

    public void saveTagIndex(final boolean isFinish, List<SerialTagEntity> list ) {
        mModel.saveTags(list, new CallBack<String>() {

            @Override
            public void onSuccess(String o) {
                // The flag is cleared only on success, so a back press after a failed save still
                // prompts.
                mIsEdit = false;
                AppUtils.showToast("保存成功");
                EventBus.getDefault().post(new MessageEvent("UPDATE_TAGS"));
                // Closes only when asked to and only if the view is an Activity.
                if (isFinish && mView instanceof Activity) {
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onFail(int code, String msg, String errorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, errorMsg);
            }
        });
    }


    private boolean mIsEdit;
    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }

    /**
     * With unsaved edits a tip dialog is shown; otherwise the view is cast to Activity and
     * finished, so here the view must be an Activity.
     */
    public void onBackPressed() {
        if (mIsEdit) {
            if (mView != null) {
                mView.showEditTipDialog();
            }
        } else {
            if (mView != null) {
                ((Activity) mView).finish();
            }
        }
    }
}
