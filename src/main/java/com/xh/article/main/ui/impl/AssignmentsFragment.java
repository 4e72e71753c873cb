/*
 * Builds the pager from the presenter's fragments and titles and links it to the tab layout. The
 * filter label is rebuilt from the current page's TYPES entry plus any chosen month. Picking a
 * month writes that month's start and end epoch milliseconds to XHSPUtil and refreshes each added
 * LevelsFragment; "view all" writes 0 to both keys instead. The un-corrected count is requested
 * only when presenter.checkCorrectPower() is true, on the first and on each later visible event.
 */
package com.xh.article.main.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xh.article.R;
import com.xh.article.article.ui.impl.LevelsFragment;
import com.xh.article.dialog.ArticleFilterDialog;
import com.xh.article.main.adapter.MainPagerAdapter;
import com.xh.article.main.presenter.impl.AssignmentsPresenter;
import com.xh.article.main.ui.IAssignmentsView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.RoutManager;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 佳作：命题作文、随感赏析、心情随笔三个子页，可按月份筛选、搜索；有批改权限时显示待批改数。
 */
public class AssignmentsFragment extends BaseFragment<IAssignmentsView, AssignmentsPresenter> implements IAssignmentsView {
    /**
     * 子页的文章类型，与 presenter 的 getFragments 同序
     */
    private static final int[] TYPES = {3, 1, 2};
    private ViewPager mViewPager;
    private TextView tvFilterInfo;
    private TextView tvUnCorrect;
    private ArrayList<Fragment> mFragments;
    /**
     * The selected month filter. mYear 0 means no filter, and mMonth is 1-based (1 is January).
     */
    private int mYear, mMonth;

    @Override
    public int layoutId() {
        return R.layout.fragment_assignments;
    }

    @Override
    public AssignmentsPresenter initPresenter() {
        return new AssignmentsPresenter();
    }

    @Override
    public void initView() {
        mViewPager = mRootView.findViewById(R.id.view_pager);
        tvFilterInfo = mRootView.findViewById(R.id.tv_filter_info);
        tvUnCorrect = mRootView.findViewById(R.id.tv_un_correct);
        mFragments = presenter.getFragments();
        // Keeps every page alive, so pages are not recreated while swiping and refreshAll can
        // reach all of them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), mFragments, presenter.getTitles()));
        ((TabLayout) mRootView.findViewById(R.id.tab_layout)).setupWithViewPager(mViewPager);
        // The label depends on the current page's type, so it is rebuilt on every page change.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateFilterInfo();
            }
        });
        mRootView.findViewById(R.id.tv_search).setOnClickListener(v -> RoutManager.toArticleSearch());
        mRootView.findViewById(R.id.tv_filter_time).setOnClickListener(v -> showTimeFilter());
        tvUnCorrect.setOnClickListener(v -> RoutManager.toCorrent());
        tvUnCorrect.setVisibility(View.GONE);
        // Sets the label for page 0 before any page-change event fires.
        updateFilterInfo();
    }

    @Override
    protected void onUserVisible() {
        loadUnCorrect();
    }

    @Override
    protected void onFirstUserVisible() {
        loadUnCorrect();
    }

    private void loadUnCorrect() {
        // Without the correction permission no request is made and the label stays hidden (GONE).
        if (presenter.checkCorrectPower()) {
            presenter.getUnCorrectInfo();
        }
    }

    @Override
    public void setUnCorrectInfo(int num) {
        // Returns early if the callback arrives before initView has looked up the view.
        if (tvUnCorrect == null) {
            return;
        }
        // The permission is checked again here, so the label is shown only while the permission
        // holds.
        tvUnCorrect.setVisibility(presenter.checkCorrectPower() ? View.VISIBLE : View.GONE);
        tvUnCorrect.setText("待批改(" + num + ")");
    }

    private void updateFilterInfo() {
        // The page index selects the type; e.g. page 0 uses type 3 and page 2 uses type 2.
        String info = presenter.getFilterInfo(TYPES[mViewPager.getCurrentItem()]);
        // The year and month are appended only when a month filter is set.
        if (mYear > 0) {
            info = info + "  " + mYear + "年" + mMonth + "月";
        }
        tvFilterInfo.setText(info);
    }

    /**
     * 按月份筛选，"查看全部"清除筛选；筛选后刷新全部子页
     */
    private void showTimeFilter() {
        ArticleFilterDialog dialog = ArticleFilterDialog.Companion.newInstance(mYear, mMonth);
        dialog.setListener(new ArticleFilterDialog.OnDialogItemClickListener() {
            @Override
            public void onOkItemClick(int year, int month) {
                mYear = year;
                mMonth = month;
                // clear() zeroes every field, so start is day 1 of the chosen month at
                // 00:00:00.000 local time. month - 1 is needed because Calendar months are
                // 0-based. The end is one month later minus 1 ms, so for month 12, add rolls over
                // into January of the next year.
                Calendar start = Calendar.getInstance();
                start.clear();
                start.set(year, month - 1, 1);
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.MONTH, 1);
                XHSPUtil.put("ARTICLE_TIME_FILTER_START_TIME", start.getTimeInMillis());
                XHSPUtil.put("ARTICLE_TIME_FILTER_END_TIME", end.getTimeInMillis() - 1);
                refreshAll();
            }

            @Override
            public void onViewAllItemClick() {
                // Zero year and zero range keys together mean no month filter.
                mYear = 0;
                mMonth = 0;
                XHSPUtil.put("ARTICLE_TIME_FILTER_START_TIME", 0L);
                XHSPUtil.put("ARTICLE_TIME_FILTER_END_TIME", 0L);
                refreshAll();
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Rebuilds the label first, then refreshes only the LevelsFragment pages that are currently
     * added; any other pages are skipped.
     */
    private void refreshAll() {
        updateFilterInfo();
        for (Fragment fragment : mFragments) {
            if (fragment instanceof LevelsFragment && fragment.isAdded()) {
                ((LevelsFragment) fragment).refreshData();
            }
        }
    }
}
