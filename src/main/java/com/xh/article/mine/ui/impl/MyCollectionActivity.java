/*
 * Shows the user's collections as swipeable tabs. The presenter supplies the page fragments and
 * their titles, a MainPagerAdapter feeds them to the pager, and the sliding tab strip follows the
 * pager.
 */
package com.xh.article.mine.ui.impl;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.article.main.adapter.MainPagerAdapter;
import com.xh.article.mine.presenter.impl.MyCollectionPresenter;
import com.xh.article.mine.ui.IMyCollectionView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.view.CustomViewPager;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseHeaderActivity<IMyCollectionView, MyCollectionPresenter> implements IMyCollectionView {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;


    @Override
    public void initView() {
        super.initView();
        // The offscreen limit equals the number of titles, so every tab page stays alive once
        // created and is not rebuilt when the user switches tabs.
        customViewPager.setOffscreenPageLimit(presenter.getTitles().length);
        customViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                presenter.getFragment(), presenter.getTitles(), 0, 0));
        // The tab strip is attached after the adapter is set so it can read the page titles from
        // it.
        slidingTabLayout.setViewPager(customViewPager);
    }

    @Override
    public MyCollectionPresenter initPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

}
