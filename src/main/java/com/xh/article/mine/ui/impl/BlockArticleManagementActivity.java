/*
 * Shows the returned items in four tabs. There are three GuidedWriteFragment pages built with
 * types 1 to 3 and one CollectCommentFragment page, paired with mTitles by index through
 * MainPagerAdapter. The presenter is a bare XhBasePresenter, so the activity sends no requests
 * itself.
 */
package com.xh.article.mine.ui.impl;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.article.main.adapter.MainPagerAdapter;
import com.xh.article.mine.ui.IMyCollectionView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.view.CustomViewPager;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 退回的: the current user's returned articles, one tab per article type (flag = article type:
 * 1 赏析, 2 随笔, 3 作文), and the returned comments. Opened from 个人习作.
 */
public class BlockArticleManagementActivity extends BaseHeaderActivity<IMyCollectionView, XhBasePresenter<IMyCollectionView>>
        implements IMyCollectionView {
    /**
     * Titles pair with pages by index, so this order must match the order the fragments are added
     * below: types 1 to 3, then comments.
     */
    private final String[] mTitles = {"赏析", "随笔", "作文", "评论"};

    @Override
    public void initView() {
        super.initView();
        changeTitle("退回的");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            fragments.add(GuidedWriteFragment.newInstance(i));
        }
        // Added last so it lines up with the fourth title, "评论".
        fragments.add(CollectCommentFragment.newInstance(1));
        CustomViewPager customViewPager = findViewById(R.id.custom_view_pager);
        // The limit equals the tab count, so all four pages stay alive once created and switching
        // tabs does not rebuild them.
        customViewPager.setOffscreenPageLimit(mTitles.length);
        customViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        SlidingTabLayout slidingTabLayout = findViewById(R.id.sliding_tab_layout);
        // The tab strip is attached after the adapter is set, so it can read the titles from it.
        slidingTabLayout.setViewPager(customViewPager);
    }

    @Override
    public XhBasePresenter<IMyCollectionView> initPresenter() {
        return new XhBasePresenter<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_collection;
    }
}
