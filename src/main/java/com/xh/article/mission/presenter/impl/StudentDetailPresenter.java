/*
 * Drives the older student detail screen, which has one tab per article type. getTitles and
 * getFragment build index-aligned lists: three StuDetailTapFragment tabs for everyone, plus a
 * fourth "我的感想" tab for teachers. getStudentTaskDetail stores the student bean from the bundle;
 * getFragment and getIntegral then read it, so it must be called first.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.greendao.LeaderBoardEntityDao;
import com.xh.article.mine.ui.impl.MyMarkListFragment;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.article.mission.presenter.IStudentDetailPresenter;
import com.xh.article.mission.ui.IStudentDetailView;
import com.xh.article.mission.ui.impl.StuDetailTapFragment;
import com.xh.common.db.DBUtil;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 主要功能 作文练习任务下学生任务详情
 */
@Deprecated
public class StudentDetailPresenter extends XhBasePresenter<IStudentDetailView> implements IStudentDetailPresenter {

    private StudentDetailBean mStudentDetailBean;

    @Override
    public String[] getTitles() {
        String[] types;
        if (CommonUtil.isTeacher()) {
            // Teachers see a fourth title, matching the extra fragment that getFragment adds at
            // index 3.
            types = new String[]{"随感赏析", "心情随笔", "命题作文", "我的感想"};
        } else {
            types = new String[]{"随感赏析", "心情随笔", "命题作文"};
        }

        return types;
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> mFragments = new ArrayList<>();

        mFragments.add(0, new StuDetailTapFragment());
        mFragments.add(1, new StuDetailTapFragment());
        mFragments.add(2, new StuDetailTapFragment());
        if (CommonUtil.isTeacher()) {
            // Reads mStudentDetailBean, so for teachers getStudentTaskDetail must already have run
            // with a non-null bundle.
            mFragments.add(3, MyMarkListFragment.newInstance(
                    mStudentDetailBean.getUserId(), 1));
        }

        return mFragments;
    }

    @Override
    public StudentDetailBean getStudentTaskDetail(Bundle bundle) {

        if (bundle != null) {
            mStudentDetailBean = (StudentDetailBean) bundle.getSerializable("STUDENT_DETAIL ");
            if (mView != null) {
                mView.setStudentTaskDetail(mStudentDetailBean);
            }
            return mStudentDetailBean;
        } else {
            // A null bundle returns an empty bean without storing it or notifying the view.
            return new StudentDetailBean();
        }
    }

    @Override
    public String getIntegral() {

        // Returned unchanged when no student is stored or the leaderboard table has no row for
        // that user.
        String integral = "0.0";

        if (mStudentDetailBean != null) {
            // Reads the leaderboard entry cached in the local database, so the value reflects the
            // last stored board.
            LeaderBoardEntity entity = DBUtil.getLeaderBoardService().queryBuilder()
                    .where(LeaderBoardEntityDao.Properties.UserId.eq(mStudentDetailBean.getUserId()))
                    .unique();
            if (entity != null)
                integral = entity.getIntegral() + "";

        }

        return integral;
    }

}
