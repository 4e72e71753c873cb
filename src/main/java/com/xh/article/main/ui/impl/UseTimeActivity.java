/*
 * Shows the blocking page for when today's reading time is used up. initView stops time counting
 * and asks the presenter for the pending homework count. The presenter answers through
 * updateCountLoadSuccess, which picks one of two layouts. While the page is shown, back is ignored
 * and every resume stops the time service and calls the app manager's killAll with this class. The
 * only ways out are the exit label, which quits the app, or, when homework is pending and the
 * config switch is on, a button that opens the mission page.
 */
package com.xh.article.main.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.main.presenter.impl.UseTimePresenter;
import com.xh.article.main.ui.IUseTimeView;
import com.xh.article.manager.AppConfigManager;
import com.xh.article.mission.bean.BubbleInfo;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.help.TimeServiceHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.CountTimeHelper;
import com.xh.common.util.RoutManager;

public class UseTimeActivity extends BaseActivity<IUseTimeView, UseTimePresenter> implements IUseTimeView {
    @BindView(R.id.rl_time_manage_container)
    RelativeLayout rlTimeManageContainer;
    @BindView(R.id.iv_rest_tip)
    ImageView mIvRest;
    @BindView(R.id.tv_rest_tip)
    TextView mTvRest;
    @BindView(R.id.tv_use_time_range)
    TextView mTvTimeRange;
    @BindView(R.id.tv_rest_time_exit)
    TextView mTvExit;

    @BindView(R.id.tv_undo_count)
    TextView mTvUndoCount;

    @BindView(R.id.tv_undo_count2)
    TextView mTvUndoCount2;
    @BindView(R.id.ll_timeover)
    LinearLayout mLlTimeover;
    @BindView(R.id.iv_rest_tip2)
    ImageView mIvRestTip2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏颜色
        getWindow().getDecorView().setBackgroundColor(CommonUtil.getColor(this, R.color.color_206268));
    }

    @Override
    public UseTimePresenter initPresenter() {
        // The presenter is built from the launching intent, so whatever the caller put into that
        // intent reaches it.
        return new UseTimePresenter(getIntent());
    }

    @Override
    public void initView() {
        //停止计时,不管有没有老账号 都要停,它不知道哪个计时了要停
        CountTimeHelper.enableCountTime(CountTimeHelper.ActionSource.SPECIFIC_ACTIVITY, false, getClass().getSimpleName());

        mTvExit.setText("立即退出");
        // The text is set and then hidden at the end of initView, so this label takes up its space
        // but shows nothing.
        mTvTimeRange.setText("系统禁用时间段\n23:00~06:00");
        // The result comes back through updateCountLoadSuccess.
        presenter.loadUpdateCount();
        mTvTimeRange.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. Any exception from stopping the service
        // or closing activities is printed and swallowed, so the page keeps showing.
        try{
            TimeServiceHelper.stopService();
            XHApplication.getXHApplication().getAppManager().killAll(UseTimeActivity.class);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Because super is not called, the default handling that would close the page never runs.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }


    @OnClick({R.id.tv_rest_time_exit})
    @Override
    public void onItemClick(View v) {
        //退出App
        if (v.getId() == R.id.tv_rest_time_exit) {
            // AppUtils.appExit quits the whole app, not only this page.
            AppUtils.appExit();
        }
    }

    @Override
    public void updateCountLoadSuccess(BubbleInfo bubbleInfo) {
        // The count falls back to 0 when bubbleInfo or its number is null, so an absent count is
        // treated like no homework and is never unboxed from null.
        int count = 0;
        if (bubbleInfo != null) {
            Integer bubbleNum = bubbleInfo.getBubbleNum();
            if (bubbleNum != null) {
                count = bubbleNum;
            }
        }
        // For example, with a count of 3 and the switch on, the labels read "你有3个作业未完成" and
        // "去完成3个作业". With a count of 0, or the switch off, the plain rest layout is used.
        if (count != 0 && AppConfigManager.get().isShowMyHomeWork()) {//count不为0 且开关打开时
            mIvRest.setVisibility(View.GONE);
            mLlTimeover.setVisibility(View.VISIBLE);

            mTvUndoCount.setText("你有" + count + "个作业未完成");
            mTvUndoCount.setVisibility(View.VISIBLE);
            mTvUndoCount2.setText("去完成" + count + "个作业");
            mTvUndoCount2.setVisibility(View.VISIBLE);

            mTvRest.setText("你今日欣赏美文的时长已用完\n今日不可再欣赏美文，只能做作业\n合理安排你的学习计划");
            mIvRestTip2.setVisibility(View.VISIBLE);
            // Each successful load replaces this listener. It routes to the mission page, closes
            // this page, and then reports the click to analytics.
            mTvUndoCount2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoutManager.toMission();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // This branch only swaps the image and the container, and rewrites the tip without the
            // homework line.
            mIvRest.setVisibility(View.VISIBLE);
            mLlTimeover.setVisibility(View.GONE);
            mTvRest.setText("你今日欣赏美文的时长已用完\n今日不可再欣赏美文\n合理安排你的学习计划");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_use_time;
    }

}
