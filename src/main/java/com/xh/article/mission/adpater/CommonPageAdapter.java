/*
 * Serves a fixed list of fragments and titles to a ViewPager by index. It also records which
 * fragment the pager made primary, so callers can reach the visible page through
 * getCurrentFragment. The titles array must be at least as long as the fragment list, or
 * getPageTitle throws for the extra pages.
 */
package com.xh.article.mission.adpater;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of ready-made fragments with their tab titles, paired by index.
 */
public class CommonPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;
    private Fragment mCurrentFragment;

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so getItem and getCount read it as it is
        // now.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Remembers the visible page for getCurrentFragment(); null until the pager shows one.
        mCurrentFragment = (Fragment) object;
        // Recorded before the superclass handles the primary page, so getCurrentFragment already
        // returns it during that call.
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
