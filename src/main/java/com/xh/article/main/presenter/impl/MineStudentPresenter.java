/*
 * Presenter for the student mine screen with two independent entry points. getUserInfo reads the
 * stored user through MineStudentModel. getLeaderBoard requests the leaderboard string and
 * forwards it to the view, or forwards the failure through requestFailed.
 */
package com.xh.article.main.presenter.impl;

import com.xh.article.bean.UserInfo;
import com.xh.article.main.model.IMineStudentModel;
import com.xh.article.main.model.impl.MineStudentModel;
import com.xh.article.main.presenter.IMineStudentPresenter;
import com.xh.article.main.ui.IMineStudentView;
import com.xh.article.mine.model.IUserInfoModel;
import com.xh.article.mine.model.impl.UserInfoModel;
import com.xh.common.http.CallBack;
import com.xh.xhcore.common.base.XhBasePresenter;

public class MineStudentPresenter extends XhBasePresenter<IMineStudentView> implements IMineStudentPresenter {

    private IMineStudentModel mModel;
    private IUserInfoModel userInfoModel;

    public MineStudentPresenter() {
        mModel = new MineStudentModel();
        userInfoModel = new UserInfoModel();
    }

    @Override
    public UserInfo getUserInfo() {
        UserInfo userInfo = mModel.getUserInfoFromDB();
        // When nothing is stored, a blank UserInfo with an empty school name is returned instead
        // of null, so callers can read it without a null check.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setSchoolName("");
        }
        return userInfo;
    }

    public void getLeaderBoard() {
        if (userInfoModel != null) {
            // The request finishes later, so both callbacks check mView before using it.
            userInfoModel.getLeaderBoard(new CallBack<String>() {
                @Override
                public void onSuccess(String integral) {
                    if (mView != null) {
                        mView.setIntegral(integral);
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage, String errorDetails) {
                    if (mView != null) {
                        mView.requestFailed(String.valueOf(errorCode), errorMessage, null, errorDetails);
                    }
                }
            });
        }
    }
}
