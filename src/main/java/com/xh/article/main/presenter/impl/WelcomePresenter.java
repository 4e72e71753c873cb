/*
 * Runs the welcome screen's launch sequence. A platform user is accepted only when its login
 * status is 1. init then waits for the micro-service address list before going on. Students may
 * have the time-control service started. User info is fetched and saved to preferences and the
 * database together with joined class ids and names. Students then have their comment-ban data
 * merged in, followed by the platform-expiry check and the remaining-reading-time check. Other
 * users only load the school character flag. Each success path ends with the view entering the
 * main page or showing a timeout or time-over page, and the view is null-checked before each call.
 * Some failures only show a toast.
 */
package com.xh.article.main.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import com.appgole.analytics.EventService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.UserProperty;
import com.xh.article.R;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.bean.ClazzInfo;
import com.xh.article.bean.SchoolWhetherCharacter;
import com.xh.article.bean.UserInfo;
import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.article.main.model.IWelcomeModel;
import com.xh.article.main.model.impl.WelcomeModel;
import com.xh.article.main.presenter.IWelcomePresenter;
import com.xh.article.main.ui.IWelcomeView;
import com.xh.article.manager.AppConfigManager;
import com.xh.article.mine.model.impl.UserInfoModel;
import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.article.service.model.impl.ReadTimeModel;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.UserService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.ExternalAppUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.tingsd.commoncore.base.BasePresenter;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.XHMicroServer;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xuehai.provider.core.dto.CPVDUser;
import com.xuehai.service.control.ControlRealTimeManager;
import com.xuehai.service.control.TimeControl;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WelcomePresenter extends BasePresenter<IWelcomeView> implements IWelcomePresenter {

  private IWelcomeModel mModel;
  private UserInfoModel mUserInfoModel;
  /**
   * Set only by getAndSaveBaseDataByLaunch and read in getUserReadTime, so the launch call must
   * come first for dynamic-code users to have timing switched off.
   */
  private boolean dynamicCodeLogin = false;//是否是动态码登录

  public WelcomePresenter() {
    mModel = new WelcomeModel();
    mUserInfoModel = new UserInfoModel();
  }

  /**
   * Returns true only for a non-null user with login status 1. Before that it records the
   * dynamic-code flag, logs the user id in to Sensors analytics with a property built from the
   * school id, and stores the user through CommonUtil. Any other input only logs an error and
   * returns false.
   */
  @Override
  public boolean getAndSaveBaseDataByLaunch(CPVDUser cpvdUser) {
    //加载缓存用户信息
    if (cpvdUser != null && cpvdUser.getLoginStatus() == 1) {//1:登录成功
      dynamicCodeLogin = cpvdUser.isDynamicCodeLogin();
      //此处sensor登录
      SensorsDataAPI.sharedInstance()
          .login(String.valueOf(cpvdUser.getUserId()),
              new UserProperty(String.valueOf(cpvdUser.getSchoolId())).toJson());
      setCPVDUserData(cpvdUser);
      return true;
    } else {
      XHLog.e("启动页==>",
          XHApplication.getXHApplication().getBaseContext().getResources().getString(R.string.platform_data_was_not_obtained));
    }
    return false;
  }

  /**
   * Every later step waits for the micro-service IP list. If the list fails, a dialog is shown
   * where both buttons exit the app, and the positive button first launches the assist app.
   */
  public void init(CPVDUser cpvdUser) {
    //确保微服务IP和端口
    XHMicroServer.getInstance().getMicroServiceIPListWithRESTFul(new XHRequestCallBack.HttpCallBack() {
      @Override
      public void success(Object obj) {
        continueRequest(cpvdUser);
      }

      @Override
      public void failed(int code, String msg) {
        EventService.customEvent(5, "微服务错误:" + code + ",msg:" + msg);
        DialogManager.showSimpleTipDialog("微服务错误", "错误码:" + code
            + "\n错误信息:" + msg
            + "\n点击<确定>,去检查网络,否则将退出应用", new SimpleXHDialogListener() {
          @Override
          public void onNegativeAction(Dialog mDialog) {
            super.onNegativeAction(mDialog);
            AppUtils.appExit();
          }

          @Override
          public void onPositiveAction(Dialog dialog) {
            ExternalAppUtil.startAssistApp(XHApplication.getXHApplication());
            super.onPositiveAction(dialog);
            AppUtils.appExit();
          }
        });
      }
    });
  }

  /**
   * The control service starts only for students and only while Constants.enableControlService is
   * on; user info loading follows in both cases.
   */
  private void continueRequest(CPVDUser cpvdUser) {
    //2.学生用户检查是否需要开启管控服务
    if (UserInfoUtil.isStudent(cpvdUser.getUserType()) && Constants.enableControlService) {
      startControl();
    }
    //3.检查用户状态和获取信息
    getInitDatas(cpvdUser);

  }

  /**
   * The callback registered here runs when time control forces an exit. A writing screen first
   * saves its content, and the app exits whether that save succeeds or fails.
   */
  private void startControl() {
    EventService.customEvent(5, "学生用户-开启管控");
    ControlRealTimeManager.get().setControlCallBack(new ControlRealTimeManager.ControlRealTimeCallBack() {

      @Override
      public void onExit(Activity activity, TimeControl timeControl) {
        if (activity instanceof IWriteView) {
          EventService.customEvent(5, "时间管控状态-写作界面-退出");
          ((IWriteView) activity).justSave(new CallBack<String>() {
            @Override
            public void onSuccess(String status) {
              EventService.customEvent(5, "时间管控状态-写作界面-保存成功");
              AppUtils.appExit();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String separate) {
              EventService.customEvent(5, "时间管控状态-写作界面-保存失败");
              AppUtils.appExit();
            }
          });
        } else {
          EventService.customEvent(5, "时间管控状态-退出");
          AppUtils.appExit();
        }
      }
    }).init(XhBaseApplication.getXhBaseApplication());
  }

  /**
   * 用户登录获取用户信息存入sp
   */
  private void setCPVDUserData(CPVDUser cpvdUser) {
    CommonUtil.setCPVDUserData(cpvdUser);
  }


  @Override
  public void getInitDatas(CPVDUser cpvdUser) {
    mUserInfoModel.getUserInfo(cpvdUser.getUserId(), cpvdUser.getUserType(), new XHRequestCallBack.HttpCallBack<UserInfo>() {
      @Override
      public void success(UserInfo userInfo) {
        //1.返回数据为空做处理
        if (userInfo == null) {
          // Null user info stops the whole chain here, so the view stays on the welcome screen
          // with only a toast.
          AppUtils.showToast("缺少用户信息，请退出重试");
          return;
        }
        //2.保存用户信息至本地
        UserInfoUtil.saveUserInfo2SP(userInfo);
        //3.保存班级信息到本地
        List<ClazzInfo> clazzInfoList = userInfo.getClazzInfoDTOLists();
        StringBuilder courseClassIdStr = new StringBuilder();
        StringBuilder courseClassNameStr = new StringBuilder();
        // A read-only database aborts here, after user info was already written to SP but before
        // any class ids or names are stored.
        try {
          DBUtil.getNewUserInfoService().insertByDeleteOld(userInfo);
          DBUtil.getClazzInfoService().insertByDeleteOld(clazzInfoList);
        } catch (SQLiteReadOnlyDatabaseException e) {
          AppUtils.showToast("数据库丢失，请退出重试");
          return;
        }
        // An empty class list writes empty strings, overwriting whatever class ids and names were
        // stored before.
        if (CommonUtil.isListEmpty(clazzInfoList)) {
          XHSPUtil.put("COURSE_CLASS_ID", "");
          XHSPUtil.put("COURSE_CLASS_NAME", "");
        } else {
          for (ClazzInfo clazzInfo : clazzInfoList) {
            courseClassIdStr.append(clazzInfo.getClassId());
            courseClassIdStr.append(",");
            courseClassNameStr.append(clazzInfo.getClassName());
            courseClassNameStr.append(",");
          }
          // Every entry is followed by a comma, so the last character is cut. For example, classes
          // 12 and 15 build "12,15," and store "12,15". This branch has at least one entry, so the
          // length is never zero.
          XHSPUtil.put("COURSE_CLASS_ID",
              courseClassIdStr.substring(
                  0, courseClassIdStr.length() - 1));
          XHSPUtil.put("COURSE_CLASS_NAME",
              courseClassNameStr.substring(0, courseClassNameStr.length() - 1));
        }

        //4.保存属于的是否是自定义平台版本到本地
        XHSPUtil.put("IS_SELF_VERSION", userInfo.isSchoolFabricated());

        //5.检查用户枷锁状态
        if (UserInfoUtil.isStudent()) {
          // Uses the no-argument isStudent, unlike continueRequest, which checks the launch user's
          // type.
          mUserInfoModel.getForbidInfo(new XHRequestCallBack.HttpCallBack<UserInfo>() {
            @Override
            public void success(UserInfo forbidInfo) {
              // The forbid data is merged into the first row of the user table that
              // insertByDeleteOld just rewrote. If the table is empty the merge is skipped, but
              // the login check still runs.
              List<UserInfo> userInfos = DBUtil.getNewUserInfoService().queryAll();
              if (!CommonUtil.isListEmpty(userInfos)) {
                UserInfo userInfo = userInfos.get(0);
                userInfo.setUserId(forbidInfo.getUserId());
                userInfo.setCharacter(forbidInfo.getCharacter());
                userInfo.setRelieveCommentDay(forbidInfo.getRelieveCommentDay());
                userInfo.setTotalBanCommentDay(forbidInfo.getTotalBanCommentDay());
                userInfo.setWhetherCommentStatus(forbidInfo.getWhetherCommentStatus());
                userInfo.setReportStatus(forbidInfo.getReportStatus());
                XHSPUtil.put("COURSE_CLASS_DELEGATE", forbidInfo.isDelegater());
                DBUtil.getNewUserInfoService().insertOrUpdate(userInfo);
              }
              whetherLogin();//检查登录情况
            }

            @Override
            public void failed(int errorCode, String msg) {
              // A failure here only shows a toast; whetherLogin is never reached.
              AppUtils.showToast(String.valueOf(errorCode), msg, "", "");
            }
          });
        } else {
          // Non-students skip the expiry and reading-time checks and enter the main page once the
          // school's character flag is stored.
          autoRequest(UserService.schoolWhetherCharacter(), new Consumer<SchoolWhetherCharacter>() {
            @Override
            public void accept(SchoolWhetherCharacter schoolWhetherCharacter) throws Exception {
              XHSPUtil.put("SCHOOL_WHETHER_CHARACTER", schoolWhetherCharacter.isWhetherCharacter());
              if (mView != null) {
                mView.enterTheMainPage();
              }
            }
          });
        }
      }

      @Override
      public void failed(int errorCode, String msg) {
        AppUtils.showToast(String.valueOf(errorCode), msg, "", "");
      }
    });
  }

  @Override
  public void whetherLogin() {
    //检测平台是否过期
    mModel.whetherLogin(new XHRequestCallBack.HttpCallBack<LoginMsgOutputDTO>() {
      @Override
      public void success(LoginMsgOutputDTO loginMsgOutputDTO) {
        // Status 1 continues to the reading-time check; any other status shows the timeout page.
        if (loginMsgOutputDTO.getStatus() == 1) {
          getUserReadTime();
        } else {
          if (mView != null) {
            mView.showTimeOutPage();
          }
        }
      }

      @Override
      public void failed(int errorCode, String msg) {
        if (mView != null) {
          mView.requestFailed(String.valueOf(errorCode), msg, null, getHttpMsg());
          // The exit is delayed by 1000 ms after requestFailed shows the error, and it is
          // scheduled only while a view is attached.
          XHApplication.mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              AppUtils.appExit();
            }
          }, 1000);
        }
      }
    });

  }

  @Override
  public void getUserReadTime() {
    // 自定义版本关闭计时
    if (AppConfigManager.get().isSelfVersion()) {
      Constants.enableTime = false;
      if (mView != null) {
        mView.enterTheMainPage();
      }
      return;
    }
    new ReadTimeModel().getRemainTimeOnLaunch(new XHRequestCallBack.HttpCallBack<UserReadUseTimeBean>() {
      @Override
      public void success(UserReadUseTimeBean userConsumeTime) {
        // This clears Constants.enableTime before the check below reads it, so dynamic-code users
        // always go to the main page.
        if (dynamicCodeLogin) {
          EventService.customEvent(5, "动态码登录，不需要计时");
          MessageHelper.showLongToast("动态码登录 暂停计时服务");
          Constants.enableTime = false;
        }
        //计时开启且剩余时间为0时提示时间用完
        if (Constants.enableTime && userConsumeTime.getRemainTime() == 0) {
          if (mView != null) {
            mView.timeOver();
          }
        } else {
          if (mView != null) {
            mView.enterTheMainPage();
          }
        }
      }

      @Override
      public void failed(int errorCode, String msg) {
        // Unlike the failure in whetherLogin, no exit is scheduled here; the view only reports the
        // error.
        if (mView != null) {
          mView.requestFailed(String.valueOf(errorCode), msg, null, getHttpMsg());
        }
      }
    });
  }
}
