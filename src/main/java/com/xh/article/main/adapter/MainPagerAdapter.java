/*
 * Supplies a fixed list of fragments and titles to a ViewPager, and writes paging and context
 * values into a page fragment's arguments when that fragment is requested. The four constructors
 * differ only in which of work ID, student ID, type and student detail they set. Values a
 * constructor leaves unset keep their defaults and are still written. setPrimaryItem tracks the
 * visible page so callers can reach it through getCurrentFragment.
 */
package com.xh.article.main.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.tingsd.commoncore.util.ListUtil;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    private Fragment mCurrentFragment;
    private String mWorkId;
    //学生ID
    private int mStudentId;
    private int type;
    private StudentDetailBean mStudentDetailBean;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles, StudentDetailBean mStudentDetailBean) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
        this.mStudentDetailBean = mStudentDetailBean;
    }

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles, String workId, int studentId) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
        this.mWorkId = workId;
        this.mStudentId = studentId;
    }

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles, int type, int studentId) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
        this.type = type;
        this.mStudentId = studentId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the array is null or the position falls outside it, e.g.
        // position 3 with two titles.
        return mTitles != null && mTitles.length > position && position >= 0 ? mTitles[position] : "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        Bundle bundle = new Bundle();
        // Existing arguments are reused, so values a caller put there earlier survive and only the
        // keys below are overwritten.
        Bundle bundle1 = fragment.getArguments();
        if (bundle1 != null) {
            bundle = bundle1;
        }
        bundle.putInt("KEY_CHANNEL_ID", position);
        // A null or empty work ID leaves any earlier WORK_ID in place. Student ID, type and detail
        // are always written, as 0 or null when their constructor did not set them.
        if (!TextUtils.isEmpty(mWorkId)) {
            bundle.putString("WORK_ID", mWorkId);
        }
        bundle.putInt("STUDENT_ID", mStudentId);
        bundle.putInt("COLLECTION_BLOCK_TYPE ", type);
        bundle.putSerializable("STUDENT_DETAIL ", mStudentDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Fragment getItemFragment(int position) {
        return ListUtil.safeGet(position, mFragments);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the fragment the pager reports as current; getCurrentFragment returns null until
        // the first call.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);

    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
