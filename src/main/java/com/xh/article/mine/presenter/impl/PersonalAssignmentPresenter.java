/*
 * Supplies the tabs of the personal writing screen for either a given student or the current user.
 * initData reads the optional student from the intent, and getFragment builds one
 * PersonalPracticeFragment per title for that student's user id. initData should therefore run
 * before getFragment.
 */
package com.xh.article.mine.presenter.impl;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.xh.article.mine.ui.IPersonalAssignmentView;
import com.xh.article.mine.ui.impl.PersonalPracticeFragment;
import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.common.constants.Constants;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 个人习作: one tab per article type (1 赏析, 2 随笔, 3 作文) of the given student, or of the
 * current user when the intent names no student.
 */
public class PersonalAssignmentPresenter extends XhBasePresenter<IPersonalAssignmentView> {
    private final String[] mTitles = {"赏析", "随笔", "作文"};
    private StudentDetailBean mStudentInfo;

    public void initData(Intent intent) {
        if (intent != null) {
            // A missing extra leaves mStudentInfo null, which getFragment reads as the current
            // user.
            mStudentInfo = (StudentDetailBean) intent.getSerializableExtra(Constants.STUDENT_DETAIL);
        }
    }

    public StudentDetailBean getStudentInfo() {
        return mStudentInfo;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public ArrayList<Fragment> getFragment() {
        // The user id is chosen once, so every tab shows the same person.
        int userId = mStudentInfo != null ? mStudentInfo.getUserId() : CommonUtil.getUserId();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // The article type is the tab index plus one: tab 0 gets type 1, tab 1 gets type 2,
            // and tab 2 gets type 3.
            fragments.add(PersonalPracticeFragment.newInstance(i + 1, userId));
        }
        return fragments;
    }
}
