/*
 * Loads the members of one official class and turns each picked member into a
 * CustomClazzMemberEntity for a custom group. init must run before initData, because initData
 * parses mClazzId as an integer. convert stamps each member with the class from this presenter's
 * arguments and with the current user's school.
 */
package com.xh.article.mine.presenter.impl;

import android.os.Bundle;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.model.IClassManagementModel;
import com.xh.article.mine.model.impl.ClassManagementModel;
import com.xh.article.mine.ui.IOfficialClazzDetailEditView;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

/**
 * The members of one official class ("clazzId", "clazzName"), to pick for a custom group.
 */
public class OfficialClazzDetailEditPresenter extends XhBasePresenter<IOfficialClazzDetailEditView> {
    private IClassManagementModel mModel = new ClassManagementModel();
    private String mClazzId;
    private String mClazzName;

    public void init(Bundle args) {
        // With no bundle, both fields stay null.
        if (args == null) return;
        mClazzId = args.getString("clazzId");
        mClazzName = args.getString("clazzName");
    }

    public void initData() {
        // mClazzId must hold a decimal integer, because Integer.parseInt throws otherwise.
        mModel.getOfficialClazzsDetail(Integer.parseInt(mClazzId), new CallBack<List<ClazzDetailOutputDTO>>() {
            @Override
            public void onSuccess(List<ClazzDetailOutputDTO> result) {
                if (mView != null) mView.updateList(result);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                // On failure only a toast is shown, and the list the view holds is left as it was.
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    public CustomClazzMemberEntity convert(ClazzDetailOutputDTO entity) {
        CustomClazzMemberEntity member = new CustomClazzMemberEntity();
        member.setUserId(entity.getUserId());
        member.setUserName(entity.getUserName());
        member.setName(entity.getName());
        // The class comes from this presenter's arguments, so members picked in different tabs
        // carry their own class id and name.
        member.setFromClazzId(mClazzId);
        member.setFromClazzName(mClazzName);
        member.setFromSchoolId(UserInfoUtil.getSchoolId());
        member.setFromSchoolName(UserInfoUtil.getSchoolName());
        return member;
    }
}
