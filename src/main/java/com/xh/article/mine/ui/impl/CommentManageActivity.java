/*
 * Hosts the comment-management screen: a tab strip above a swipeable pager of fragments, both fed
 * by the presenter. initView builds the pager adapter from the presenter's fragment list and tab
 * titles, then links the tab layout to that pager.
 */
package com.xh.article.mine.ui.impl;

import butterknife.BindView;

import com.xh.article.R;
import com.xh.article.adapter.MainTabLayoutAdapter;
import com.xh.article.mine.presenter.impl.CommentManagePresenter;
import com.xh.article.mine.ui.ICommentManageView;
import com.xh.article.mission.adpater.CommonPageAdapter;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.view.CustomViewPager;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;

import java.util.Arrays;

/**
 * @description: 评论管理
 */
public class CommentManageActivity extends BaseHeaderActivity<ICommentManageView, CommentManagePresenter>
        implements ICommentManageView {
    @BindView(R.id.tab)
    CustomTabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;

    private CommonPageAdapter mPageAdapter;

    @Override
    public CommentManagePresenter initPresenter() {
        return new CommentManagePresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter's getTabData() array gives both the page titles here and the tab labels
        // below, so page i and tab i share one title.
        mPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), presenter.getFragment(), presenter.getTabData());
        mViewPager.setAdapter(mPageAdapter);
        tabLayout.setViewPager(mViewPager);
        // Arrays.asList wraps the same title array as a list for the tab adapter.
        tabLayout.setAdapter(MainTabLayoutAdapter.from(Arrays.asList(presenter.getTabData())));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment_manage;
    }
}
