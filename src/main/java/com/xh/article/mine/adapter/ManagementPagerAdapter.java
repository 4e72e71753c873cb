/*
 * Serves one ready-made fragment per class tab, pairing the fragment list with the class entity
 * list by index for both the tab title and the fragment arguments. The page count comes from the
 * fragment list alone, so the entity list needs at least as many entries.
 */
package com.xh.article.mine.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.xh.article.mine.bean.clazz.OfficialClazzEntity;

import java.util.ArrayList;
import java.util.List;

public class ManagementPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private List<OfficialClazzEntity> entities;

    public ManagementPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<OfficialClazzEntity> entities) {
        super(fm);
        this.mFragments = fragments;
        this.entities = entities;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entities.get(position).getClazzName();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        // Each call builds a new Bundle, replacing the fragment's earlier arguments with this
        // position's class id and name.
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_CLASS_ID", Long.valueOf(entities.get(position).getClazzId()));
        bundle.putString("KEY_CLASS_NAME", entities.get(position).getClazzName());
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
