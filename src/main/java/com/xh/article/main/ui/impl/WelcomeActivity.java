/*
 * Launch screen. It hides the status bar, then passes the user data read through CPVDUserData to
 * the presenter. If the presenter rejects it, a one-button dialog shows and closing it exits the
 * app. After file permission, presenter.init receives the user again. The presenter then drives
 * navigation through the view callbacks: main page, offline dialog, or time-out page. Back presses
 * are ignored, so the page only leaves through these callbacks.
 */
package com.xh.article.main.ui.impl;

import android.app.Dialog;
import android.view.View;

import com.xh.article.R;
import com.xh.article.main.presenter.impl.WelcomePresenter;
import com.xh.article.main.ui.IWelcomeView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.TencentUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.view.TipDialogHelper;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.service.control.ControlRealTimeManager;

public class WelcomeActivity extends BaseActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView, ControlRealTimeManager.SkipCheckControl {
    private static final String TAG = "WelcomeActivity";


    @Override
    public void initView() {
        View view = findViewById(R.id.iv_bg);
        // The fullscreen flag on the background view hides the status bar while the splash is
        // shown.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // 启动时的用户数据无效则提示并退出
        if (!presenter.getAndSaveBaseDataByLaunch(CPVDUserData.getUser(this))) {
            // The dialog has no negative button, so its only action finishes the page and exits
            // the app.
            TipDialogHelper.showNoNegativeDialog(this, "温馨提醒", getResources().getString(R.string.launch_from_zty), "恩,我知道了", new SimpleXHDialogListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    finish();
                    AppUtils.appExit();
                }
            });
        }


    }


    @Override
    public void workAfterFilePermission() {
        // The user is read from CPVDUserData again here rather than reused from initView.
        presenter.init(CPVDUserData.getUser(this));
    }


    @Override
    public void showOffLineDialog(boolean isDeleteUser) {
        // The positive action checks the network and then exits. The negative action opens the
        // main page in offline mode.
        DialogManager.showOffLineLogin("取消", new SimpleXHDialogListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                super.onPositiveAction(dialog);
                CommonUtil.checkNetwork();
                AppUtils.appExit();
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                super.onNegativeAction(dialog);
                XHLog.i("启动页==>", getResources().getString(R.string.the_offline_mode_has_been_entered));
                enterTheMainPage();
                // This persisted flag records that the offline path was taken. It is written after
                // the main page has been started.
                XHSPUtil.put("OFFLINE_STATE", true);
            }
        });
    }
    @Override
    public void showTimeOutPage() {
        // Unlike timeOver, this opens the time-out page without finishing the welcome page.
        RoutManager.toTimeOutPage();
    }

    @Override
    public WelcomePresenter initPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void enterTheMainPage() {
        // The account is reported before MainActivity starts. The welcome page then finishes, so
        // back from the main page cannot return here.
        TencentUtil.reportAccount();
        XHActivityUtil.startActivity(this, MainActivity.class);
        finish();
    }


    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void timeOver() {
        RoutManager.toTimeOutPage();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }
}
