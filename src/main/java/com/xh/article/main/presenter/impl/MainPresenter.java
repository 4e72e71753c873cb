/*
 * Drives the main screen. It builds the bottom tab fragments and tab entities from the user's role
 * and two AppConfigManager flags, handles the double-back exit gesture, schedules the update check
 * and a daily exit alarm, and loads class data for teachers. getFragment and getTabEntity apply
 * the same flags in the same order, so fragment i belongs to tab i, and getTabListStr takes its
 * titles from getTabEntity. registerKillMySelf casts the view to Context, so the attached view
 * must be one.
 */
package com.xh.article.main.presenter.impl;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.appgole.analytics.EventService;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.xh.article.R;
import com.xh.article.bean.TabEntity;
import com.xh.article.main.presenter.IMainPresenter;
import com.xh.article.main.ui.IMainView;
import com.xh.article.main.ui.impl.AssignmentsFragment;
import com.xh.article.main.ui.impl.MeiwenLibraryFragment;
import com.xh.article.main.ui.impl.MineFragment;
import com.xh.article.main.ui.impl.MineStudentFragment;
import com.xh.article.manager.AppConfigManager;
import com.xh.article.mine.model.impl.ClassManagementModel;
import com.xh.article.mission.model.impl.StudentWorkModel;
import com.xh.article.mission.ui.impl.TaskEssayFragment;
import com.xh.article.mission.ui.impl.TaskListStudentFragment;
import com.xh.article.mission.ui.impl.TaskListTeacherFragment;
import com.xh.article.ranklist.ui.impl.RankListFragment;
import com.xh.article.service.presenter.impl.ReadTimePresenter;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.common.receiver.AlarmReceiver;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHTipView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * MainPresenter
 */
public class MainPresenter extends XhBasePresenter<IMainView> implements IMainPresenter{
    private static final String TAG = "MainPresenter";
    /**
     * mBackNum counts presses within the current double-press window, and mFirstTime holds the
     * time of the last press in milliseconds.
     */
    private int mBackNum = 0;
    private long mFirstTime, mTaskNum;
    private String[] mTitles = {"佳作", "作业", "美文库", "排行榜", "我的"};
    private ClassManagementModel managementModel ;

    public MainPresenter() {
        managementModel =  new ClassManagementModel();
    }


    @Override
    public void doublePressedClickExist() {
        mBackNum++;
        // A gap of more than 1000 ms starts a new window. mFirstTime starts at 0, so the very
        // first press always counts as 1. Presses at 0 ms and 600 ms exit the app; presses at 0 ms
        // and 1500 ms only show the toast twice.
        if (Math.abs(System.currentTimeMillis() - mFirstTime) > 1000) {
            mBackNum = 1;
        }
        mFirstTime = System.currentTimeMillis();
        if (mBackNum == 1 && mView != null) {
            AppUtils.showToast(XHApplication.getXHApplication().getResources().getString(R.string.return_check_close));
        } else if (mBackNum >= 2) {
            mBackNum = 2;
            // Before exiting, the remaining read time is requested, and quitApp is then posted 200
            // ms later on the main handler instead of running immediately.
            new ReadTimePresenter(null).getRemainTime(null);

            Runnable closeApp = new Runnable() {
                @Override
                public void run() {
                    quitApp();
                }
            };
            XHApplication.mMainHandler.postDelayed(closeApp, 200L);
        }
    }

    @Override
    public void quitApp() {
        AppUtils.appExit();
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AssignmentsFragment());
        // For either role, at most one homework fragment is added, and only when the homework flag
        // is on, matching the optional homework tab in getTabEntity.
        if(CommonUtil.isTeacher()) {
            if(AppConfigManager.get().isShowMyHomeWork()) {
            fragments.add(new TaskListTeacherFragment());
            }
        }else{
            if(AppConfigManager.get().isShowMyHomeWork()) {
            fragments.add(TaskListStudentFragment.Companion.newInstance());
            }
        }
        if(AppConfigManager.get().isShowMoodEssay()) {
            fragments.add(TaskEssayFragment.Companion.newInstance());
        }
        fragments.add(new MeiwenLibraryFragment());
        fragments.add(new RankListFragment());
        // The last tab is always a mine fragment, in its teacher or student variant depending on
        // role.
        if(CommonUtil.isTeacher()) {
            fragments.add(new MineFragment());
        }else{
            fragments.add(new MineStudentFragment());
        }
        return fragments;
    }

    @Override
    public ArrayList<CustomTabEntity> getTabEntity() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("佳作", R.mipmap.xizuo_pre, R.mipmap.xizuo_nor));
        if(AppConfigManager.get().isShowMyHomeWork()) {
            tabEntities.add(new TabEntity("作业", R.mipmap.zuoye_pre, R.mipmap.zuoye_nor));
        }
        if(AppConfigManager.get().isShowMoodEssay()) {
            // The essay tab reuses the homework icons.
            tabEntities.add(new TabEntity("随笔", R.mipmap.zuoye_pre, R.mipmap.zuoye_nor));
        }
        tabEntities.add(new TabEntity("美文库", R.mipmap.meiwenku_pre, R.mipmap.meiwenku_nor));
        tabEntities.add(new TabEntity("排行榜", R.mipmap.board_sel, R.mipmap.board_nor));
        tabEntities.add(new TabEntity("我的", R.mipmap.i_pre, R.mipmap.i_nor));
        return tabEntities;
    }

    @Override
    public ArrayList<String> getTabListStr() {
        ArrayList<String> list = new ArrayList<>();
        // Builds a new list of tab entities on every call and copies each title in order.
        ArrayList<CustomTabEntity> tabs = getTabEntity();
        int size = tabs.size();
        for(int i=0; i<size; i++){
            list.add(tabs.get(i).getTabTitle());
        }

        return list;
    }

    @Override
    public void getTaskNum(final boolean show) {
        if(AppConfigManager.get().isShowMyHomeWork()) {
            // The count is read synchronously from StudentWorkModel with argument 1 and cached in
            // mTaskNum; with the homework flag off, nothing is read and the view is not updated.
            mTaskNum = new StudentWorkModel().getTaskNum(1);
            if (mView != null) {
                mView.setTaskNum(show, mTaskNum);
            }
        }
    }

    public void startCheckUpdate(){
        // Runs 200 ms later on the main handler; the dialog is shown over the current activity,
        // and cancelling it exits the app.
        XHApplication.mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                XHLog.d("forceUpdate", "forceUpdate-checking");
                DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        XHLog.d("forceUpdate", "forceUpdate_user_exit");
                        AppUtils.appExit();
                    }
                };

                // tipUpdateDialog returning true means an update prompt is showing, which is
                // recorded as an analytics event.
                if(XHTipView.tipUpdateDialog(AppUtils.getCurrentActivity(), listener)){
                    EventService.customEvent(5, "强制更新提示");
                    XHLog.d("forceUpdate", "forceUpdate_wait_user_click");
                }else{
                    XHLog.d("forceUpdate", "forceUpdate_current_lastest");
                }
            }
        }, 200L);
    }

    public void registerKillMySelf() throws Exception {
        AlarmManager am = (AlarmManager) XHApplication.getXHApplication().getSystemService(XHApplication.getXHApplication().ALARM_SERVICE);
        if(am!=null){
            int hour = 23;
            int minute = 50;
            int second = 0;

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);

            Intent intent = new Intent((Context) mView, AlarmReceiver.class);
            intent.setAction("ACTION_ALARM");

            long startTime;
            Calendar curCalendar = Calendar.getInstance();
            // If now is at or after 23:50:00 today, the alarm moves to 23:50 tomorrow: at 23:55
            // the trigger is 23:50 the next day, while at 10:00 it is 23:50 the same day.
            // Milliseconds are not reset and keep their current value.
            if (!curCalendar.before(calendar)) {//now later than calendar
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startTime = calendar.getTimeInMillis();
            } else {
                startTime = calendar.getTimeInMillis();
            }
            intent.putExtra("EXTRA_EXPECT_KILL_MILLIS", startTime);
            PendingIntent pi = PendingIntent.getBroadcast((Context) mView, 0, intent, 0);
            // From API 19 a one-shot exact alarm is set, so it fires once per registration; older
            // versions get a daily repeating alarm from the same start time.
            if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP,startTime, pi);
            } else {
                am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, AlarmManager.INTERVAL_DAY, pi);
            }

            EventService.customEvent(5, "自动退出定时任务-已注册");
        }
    }

    @Override
    public void getClazzDatas() {
        // When offline, a dialog offers cancel or a network check, and the method returns without
        // marking class info as initialised, so a later call can try again.
        if(!CommonUtil.isOnLineState()) {
            DialogManager.showSimpleNoTitleDialog("网络已翘课！,请检查网络!"
                    , "取消"
                    , "检查网络"
                    , new XHAlertDialog.DialogActionListener() {
                        @Override
                        public void onPositiveAction(Dialog dialog) {
                            dialog.dismiss();
                            CommonUtil.checkNetwork();
                        }

                        @Override
                        public void onNegativeAction(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onReportAction(Dialog dialog) {

                        }
                    });

            return;
        }else{
            // Teachers load official classes, custom groups and their members with null callbacks;
            // students load nothing, yet the initialised flag is set on every online call.
            if(CommonUtil.isTeacher()){
                managementModel.getOfficialClazzsOrigin(true, null);  //班级列表获取
                managementModel.getCustomclazzsOrigin(null);   //自定义组列表获取
                managementModel.getCustomGroupMemberByBatch(null);  //自定义组成员获取
            }
            Constants.CLASS_INFO_INITED = true;
        }
    }

}
