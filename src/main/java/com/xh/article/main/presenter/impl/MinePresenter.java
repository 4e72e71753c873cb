/*
 * Presenter for the mine screen. On initData it requests the leaderboard value from UserInfoModel
 * and hands the string to the view through setIntegral. A failure goes to the view's requestFailed
 * with the error code turned into a string and null as the third argument. Both callbacks do
 * nothing once mView is null.
 */
package com.xh.article.main.presenter.impl;

import com.xh.article.main.presenter.IMinePresenter;
import com.xh.article.main.ui.IMineView;
import com.xh.article.mine.model.impl.UserInfoModel;
import com.xh.common.http.CallBack;
import com.xh.xhcore.common.base.XhBasePresenter;

public class MinePresenter extends XhBasePresenter<IMineView> implements IMinePresenter {

    private UserInfoModel userInfoModel;

    public MinePresenter(){
        userInfoModel = new UserInfoModel();
    }

    @Override
    public void initData() {
        getLeaderBoard();
    }

    private void getLeaderBoard() {
        userInfoModel.getLeaderBoard(new CallBack<String>() {
            @Override
            public void onSuccess(String object) {
                if (mView != null) {
                    mView.setIntegral(object);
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
