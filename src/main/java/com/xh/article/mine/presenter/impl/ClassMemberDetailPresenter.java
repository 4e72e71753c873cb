/*
 * Drives the class detail page for either an official class or a custom group. initData must run
 * first: it reads the two intent extras, resolves the name through the detail model, shows it,
 * then calls refresh. refresh fetches the member list through the class management model and
 * rebuilds mSeletedInfos from it. On success, renaming and removing a member set
 * Constants.REFRESH_CLAZZ_DATA and update the view and the map; any failure is shown as a toast.
 */
package com.xh.article.mine.presenter.impl;

import android.content.Intent;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.model.IClassManagementModel;
import com.xh.article.mine.model.IClassMemberDetailModel;
import com.xh.article.mine.model.impl.ClassManagementModel;
import com.xh.article.mine.model.impl.ClassMemberDetailModel;
import com.xh.article.mine.ui.IClassMemberDetailView;
import com.xh.common.constants.Constants;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班级详情: the members of an official class or of a custom group ("isOffical", "classId");
 * a custom group can be renamed and have members removed.
 */
public class ClassMemberDetailPresenter extends XhBasePresenter<IClassMemberDetailView> {
    private IClassMemberDetailModel mModel = new ClassMemberDetailModel();
    private IClassManagementModel mClazzModel = new ClassManagementModel();
    private boolean mCustomGroup;
    private int mClassId;
    /**
     * Set only for a custom group and null for an official class, which is why modifyGroupName
     * checks it.
     */
    private CustomGroupEntity mCustomGroupEntity;
    /**
     * The members already in the group, userId to userName.
     */
    private HashMap<Integer, String> mSeletedInfos = new HashMap<>();

    public void initData(Intent intent) {
        // A missing isOffical extra defaults to true, so an intent without it is treated as an
        // official class; a missing classId becomes 0.
        mCustomGroup = !intent.getBooleanExtra("isOffical", true);
        mClassId = intent.getIntExtra("classId", 0);
        String name;
        if (mCustomGroup) {
            // The model must find a group for this id, because getName is called on the result
            // without a check; the official class lookup below has the same requirement.
            mCustomGroupEntity = mModel.getCustomGroupEntityById(mClassId);
            name = mCustomGroupEntity.getName();
        } else {
            name = mModel.getOfficialClazzEntityById(mClassId).getClazzName();
        }
        if (mView != null) mView.setClassName(mCustomGroup, name);
        refresh();
    }

    public void refresh() {
        CallBack<List<ClazzDetailOutputDTO>> callBack = new CallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void onSuccess(List<ClazzDetailOutputDTO> result) {
                // A null result is treated as an empty list, so the view still gets a list and a
                // count of 0.
                List<ClazzDetailOutputDTO> list = result == null ? new ArrayList<>() : result;
                // Cleared before refilling so the map holds only the latest response; a userId
                // that appears twice keeps the last userName seen.
                mSeletedInfos.clear();
                for (ClazzDetailOutputDTO item : list) mSeletedInfos.put(item.getUserId(), item.getUserName());
                if (mView != null) {
                    mView.updateList(mCustomGroup, list);
                    mView.setClassCount(list.size());
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        };
        if (mCustomGroup) {
            mClazzModel.getCustomClazzsDetail(mClassId, callBack);
        } else {
            mClazzModel.getOfficialClazzsDetail(mClassId, callBack);
        }
    }

    public CustomGroupEntity getCustomGroupEntity() {
        return mCustomGroupEntity;
    }

    public HashMap<Integer, String> getSeletedInfos() {
        return mSeletedInfos;
    }

    public void modifyGroupName(final String name) {
        mModel.modifyGroupName(name, mClassId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Set on success as a shared signal that class data changed; nothing here clears
                // it.
                Constants.REFRESH_CLAZZ_DATA = true;
                if (mCustomGroupEntity != null) mCustomGroupEntity.setName(name);
                if (mView != null) mView.setClassName(true, name);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    public void deleteClazzMember(final ClazzDetailOutputDTO item, final int position) {
        // The user id is sent as a string. On success the member leaves the map and the row at
        // position is removed without a reload, so position must still match the list the view
        // shows.
        mModel.deleteClazzMember(String.valueOf(item.getUserId()), mClassId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Constants.REFRESH_CLAZZ_DATA = true;
                mSeletedInfos.remove(item.getUserId());
                if (mView != null) mView.removeItem(position);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }
}
