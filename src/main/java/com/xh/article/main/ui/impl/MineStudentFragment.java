/*
 * Student profile tab that shares the teacher's fragment_mine layout. It fills name and school,
 * wires the messages and 待修改 entries, and hides the four teacher entries. On each visibility
 * callback it asks MineStudentPresenter for the leaderboard, and the points line is filled through
 * setIntegral.
 */
package com.xh.article.main.ui.impl;

import android.view.View;
import android.widget.TextView;

import com.xh.article.R;
import com.xh.article.bean.UserInfo;
import com.xh.article.main.presenter.impl.MineStudentPresenter;
import com.xh.article.main.ui.IMineStudentView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;

/**
 * 我的（学生）：姓名、学校、积分，以及消息、待修改入口。
 */
public class MineStudentFragment extends BaseFragment<IMineStudentView, MineStudentPresenter> implements IMineStudentView {
    /**
     * Null until initView runs; setIntegral checks for that.
     */
    private TextView tvIntegral;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineStudentPresenter initPresenter() {
        return new MineStudentPresenter();
    }

    @Override
    public void initView() {
        // The school comes from the presenter's UserInfo while the name comes from UserInfoUtil.
        // presenter.getUserInfo() must return non-null here, because getSchoolName is called on it
        // without a check.
        UserInfo userInfo = presenter.getUserInfo();
        ((TextView) mRootView.findViewById(R.id.tv_name)).setText(UserInfoUtil.getName());
        ((TextView) mRootView.findViewById(R.id.tv_school)).setText(userInfo.getSchoolName());
        tvIntegral = mRootView.findViewById(R.id.tv_integral);
        mRootView.findViewById(R.id.tv_messages).setOnClickListener(v -> RoutManager.toMessages());
        mRootView.findViewById(R.id.tv_un_revise).setOnClickListener(v -> RoutManager.toUnRevisePage());
        // 教师入口
        mRootView.findViewById(R.id.tv_comment_manage).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_student_manage).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_class_manage).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_corrected).setVisibility(View.GONE);
    }

    @Override
    protected void onFirstUserVisible() {
        presenter.getLeaderBoard();
    }

    @Override
    protected void onUserVisible() {
        // The leaderboard request is repeated on every return to the tab, not just the first.
        presenter.getLeaderBoard();
    }

    @Override
    public void setIntegral(String integral) {
        if (tvIntegral != null) {
            // A null value shows as 积分：0; any other string is shown as given.
            tvIntegral.setText("积分：" + (integral == null ? 0 : integral));
        }
    }
}
