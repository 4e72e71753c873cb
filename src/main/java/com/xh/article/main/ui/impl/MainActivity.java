/*
 * Hosts the app's main tabbed screen. initView registers a broadcast receiver, resets the saved
 * article filters, and fills a non-swipeable pager with the presenter's fragments. It links that
 * pager to the tab bar, which opens on the second tab. For students it also requests the pending
 * task count and may start the time service. The presenter reports the count back through
 * setTaskNum, which shows or hides a badge on the "作业" tab, and EventBus messages refresh the
 * badge and the class data. The receiver is unregistered in onDestroy.
 */
package com.xh.article.main.ui.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xh.article.R;
import com.xh.article.main.adapter.MainPagerAdapter;
import com.xh.article.main.presenter.impl.MainPresenter;
import com.xh.article.main.ui.IMainView;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.Constants;
import com.xh.common.evenbus.event.ClassInfoUpdateEvent;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.TimeServiceHelper;
import com.xh.common.receiver.CommonReceiver;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.Task;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.CustomViewPager;
import com.xh.xhcore.common.util.XHSPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<IMainView, MainPresenter> implements IMainView {


    @BindView(R.id.custom_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.hide_bars)
    RelativeLayout hideBars;
    private CommonReceiver mCommonReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initReceiver();

        initFilterParams();

        // Paging is turned off so pages change only through the tab bar. The offscreen limit
        // equals the page count, so every tab's fragment is kept when switching tabs.
        mViewPager.setPagingEnabled(false);
        mViewPager.setOffscreenPageLimit(presenter.getTabEntity().size());
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), presenter.getFragment(), null);
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.setOffscreenPageLimit(mainPagerAdapter.getCount());
        setTabLayout();

        if (UserInfoUtil.isStudent()) {
            presenter.getTaskNum(false);


            if (Constants.enableTime && !AppConfigManager.get().isSelfVersion()) {
                TimeServiceHelper.startService();
            }
        }

        try {
            presenter.registerKillMySelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.startCheckUpdate();
        updateClassInfo();
    }

    /**
     * 更新班级信息
     */
    private void updateClassInfo() {
        // Class data is requested through Task.INSTANCE.execute rather than inline. onMessage2
        // calls the same presenter method directly.
        Task.INSTANCE.execute(() -> presenter.getClazzDatas());
    }

    /**
     * 初始化作品赏析和文章筛选
     */
    private void initFilterParams() {
        // Every launch resets the scope of the three article kinds to 3, their level to 0, and
        // both time-filter bounds to 0L. Filters chosen in an earlier session therefore don't
        // carry over.
        XHSPUtil.put("key_article_scope_by_appreceation", 3);
        XHSPUtil.put("key_article_scope_by_essay", 3);
        XHSPUtil.put("key_article_scope_by_composition", 3);

        XHSPUtil.put("key_article_level_by_appreceation", 0);
        XHSPUtil.put("key_article_level_by_essay", 0);
        XHSPUtil.put("key_article_level_by_composition", 0);

        XHSPUtil.put("ARTICLE_TIME_FILTER_START_TIME", 0L);
        XHSPUtil.put("ARTICLE_TIME_FILTER_END_TIME", 0L);
    }

    /**
     * 注册广播接收器
     */
    private void initReceiver() {
        mCommonReceiver = new CommonReceiver();
        registerReceiver(mCommonReceiver, mCommonReceiver.getIntentFilter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideProgress();
        CommonUtil.hideInputMethod(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    private void setTabLayout() {
        // Constants.currentMainTab is a shared field kept in step with the pager. It is set to 0
        // here and then overwritten with 1 below once the default tab is chosen.
        Constants.currentMainTab = 0;
        mCommonTabLayout.setTabData(presenter.getTabEntity());
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                Constants.currentMainTab = position;
                Log.d("onTabReselect", "onTabReselect" + position);
            }

            @Override
            public void onTabReselect(int position) {
                Log.d("onTabReselect", "onTabReselect" + position);
            }
        });
        // The pager, the tab bar and currentMainTab are all set to index 1 together, so the screen
        // opens on the second tab with all three in agreement.
        if (mViewPager != null && mCommonTabLayout != null) {
            Constants.currentMainTab = 1;
            mViewPager.setCurrentItem(1);
            mCommonTabLayout.setCurrentTab(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                // Back and home both go to the presenter's double-press handling. Returning true
                // stops the default back handling, so the activity is not finished here.
                presenter.doublePressedClickExist();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTaskNum(boolean success, long num) {
        // The badge is found by the tab title "作业"; if no tab has that title, indexOf gives -1 and
        // nothing changes. A count of 0 hides the badge, and any other count, for example 5, shows
        // it. The long is narrowed to int for display.
        int pos = presenter.getTabListStr().indexOf("作业");
        if (pos < 0) {
            return;
        }
        if (0L == num) {
            mCommonTabLayout.hideMsg(pos);
        } else {
            mCommonTabLayout.showMsg(pos, (int) num);
        }
    }

    @Override
    protected void onDestroy() {
        if (mCommonReceiver != null) {
            unregisterReceiver(mCommonReceiver);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only "REFRESH_TASK_LIST_SUCCESS" is handled, and a missing "num" entry reads as 0, which
        // hides the badge. The handler runs on the main thread because it changes the tab bar.
        if (event.getMessage().equals("REFRESH_TASK_LIST_SUCCESS")) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                setTaskNum(false, (long) bundle.getInt("num", 0));
            }
        }
    }

    /**
     * 更新班级信息
     */
    @Subscribe
    public void onMessage2(ClassInfoUpdateEvent updateEvent) {
        if (presenter != null) {
            presenter.getClazzDatas();
        }
    }
}
