package com.xh.article.mission.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.R;
import com.xh.article.adapter.MainTabLayoutAdapter;
import com.xh.article.mission.adpater.CommonPageAdapter;
import com.xh.article.mission.presenter.impl.CommonCorrectPresenter;
import com.xh.article.mission.ui.ICommonCorrectView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.constants.Constants;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.view.CustomViewPager;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待批: the students' self-practice articles still to be corrected, one CorrectPageFragment per
 * article type. Same layout as CommonCorrectedActivity, without the rating filter. Like
 * TaskDetailTeacherActivity it holds Constants.checkMode while it lives, so ArticleDetailTwoActivity
 * corrects the article opened from a page, and answers its "CommonCorrectActivity" event with the
 * next article's id.
 */
public class CommonCorrectActivity extends BaseHeaderActivity<ICommonCorrectView, CommonCorrectPresenter> implements ICommonCorrectView {

    private CommonPageAdapter mPageAdapter;
    private boolean isInited = false;

    @Override
    public CommonCorrectPresenter initPresenter() {
        return new CommonCorrectPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // An article opened from here is corrected (score keys, 提交并批改下一篇) while this screen lives.
        Constants.checkMode = true;
        changeTitle("待批的");
        CustomViewPager viewpager = findViewById(R.id.viewpager);
        CustomTabLayout<String> tabLayout = findViewById(R.id.tab);
        viewpager.setPagingEnabled(false);
        viewpager.setOffscreenPageLimit(presenter.getTabData().length);
        mPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), presenter.getFragments(), presenter.getTabData());
        viewpager.setAdapter(mPageAdapter);
        tabLayout.setViewPager(viewpager);
        tabLayout.setAdapter(MainTabLayoutAdapter.from(Arrays.asList(presenter.getTabData())));
    }

    @Override
    protected void onResume() {
        // Coming back from a corrected article reloads the visible page.
        if (isInited && mPageAdapter != null) {
            CorrectPageFragment fragment = (CorrectPageFragment) mPageAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.initData();
            }
        }
        isInited = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        Constants.checkMode = false;
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_corrected;
    }

    /**
     * The article screen asks for the next article to correct ("批改下一篇").
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event != null && TextUtils.equals(event.getMessage(), "CommonCorrectActivity") && mPageAdapter != null) {
            CorrectPageFragment fragment = (CorrectPageFragment) mPageAdapter.getCurrentFragment();
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putString("next_article_id", fragment.getNextArticleId());
                EventBus.getDefault().post(new MessageEvent(bundle, "next_article_id"));
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
