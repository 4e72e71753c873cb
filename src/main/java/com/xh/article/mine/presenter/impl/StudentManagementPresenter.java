/*
 * Loads the teacher's official classes and builds one management page per class.
 * getStudentClassList keeps the result in mClazzs and passes it to the view. getFragment then
 * makes one StuManagementFragment per stored class, so it must run after a successful load; before
 * that it returns an empty list. The fragments get no arguments here.
 */
package com.xh.article.mine.presenter.impl;

import androidx.fragment.app.Fragment;

import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.model.IClassManagementModel;
import com.xh.article.mine.model.impl.ClassManagementModel;
import com.xh.article.mine.ui.IStudentManagementView;
import com.xh.article.mine.ui.impl.StuManagementFragment;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生管理: one tab per official class of the teacher.
 */
public class StudentManagementPresenter extends XhBasePresenter<IStudentManagementView> {
    private IClassManagementModel mModel = new ClassManagementModel();
    private List<OfficialClazzEntity> mClazzs = new ArrayList<>();

    public void getStudentClassList() {
        mModel.getOfficialClazzsOrigin(true, new CallBack<List<OfficialClazzEntity>>() {
            @Override
            public void onSuccess(List<OfficialClazzEntity> result) {
                // A null result becomes an empty list, so the view gets no classes and getFragment
                // returns no pages.
                mClazzs = result == null ? new ArrayList<>() : result;
                if (mView != null) mView.setStudentClassList(mClazzs);
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    /**
     * One page per class of the last getStudentClassList; ManagementPagerAdapter gives each its
     * class id and name.
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mClazzs.size(); i++) {
            // Page i lines up with mClazzs.get(i). The fragment gets no bundle here.
            fragments.add(new StuManagementFragment());
        }
        return fragments;
    }
}
