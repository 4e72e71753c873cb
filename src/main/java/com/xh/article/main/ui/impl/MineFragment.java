/*
 * Teacher profile tab. Once the view is built it shows the cached name and school and routes each
 * teacher entry to its page. It asks MinePresenter to reload on both visibility callbacks, and the
 * points line is filled through setIntegral.
 */
package com.xh.article.main.ui.impl;

import android.widget.TextView;

import com.xh.article.R;
import com.xh.article.main.presenter.impl.MinePresenter;
import com.xh.article.main.ui.IMineView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;

/**
 * 我的（教师）：姓名、学校、积分，以及消息、评论管理、学生管理、班级管理、我批的入口。
 */
public class MineFragment extends BaseFragment<IMineView, MinePresenter> implements IMineView {
    /**
     * Kept so setIntegral can update the points line. It stays null until initView runs, which is
     * why setIntegral checks it.
     */
    private TextView tvIntegral;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_name)).setText(UserInfoUtil.getName());
        ((TextView) mRootView.findViewById(R.id.tv_school)).setText(UserInfoUtil.getSchoolName());
        tvIntegral = mRootView.findViewById(R.id.tv_integral);
        mRootView.findViewById(R.id.tv_messages).setOnClickListener(v -> RoutManager.toMessages());
        mRootView.findViewById(R.id.tv_comment_manage).setOnClickListener(v -> RoutManager.toCommentManage());
        mRootView.findViewById(R.id.tv_student_manage).setOnClickListener(v -> RoutManager.toStudentManagement());
        mRootView.findViewById(R.id.tv_class_manage).setOnClickListener(v -> RoutManager.toClassManagement());
        mRootView.findViewById(R.id.tv_corrected).setOnClickListener(v -> RoutManager.toCorrented());
        // The shared fragment_mine layout also holds the student-only 待修改 entry, so the teacher
        // page hides it.
        mRootView.findViewById(R.id.tv_un_revise).setVisibility(android.view.View.GONE);
    }

    @Override
    protected void onFirstUserVisible() {
        presenter.initData();
    }

    @Override
    protected void onUserVisible() {
        // Reloads on every return to the tab as well as the first, so the points do not stay at
        // their first value.
        presenter.initData();
    }

    @Override
    public void setIntegral(String integral) {
        if (tvIntegral != null) {
            // A null value shows as 积分：0; any other string is shown as given.
            tvIntegral.setText("积分：" + (integral == null ? 0 : integral));
        }
    }
}
