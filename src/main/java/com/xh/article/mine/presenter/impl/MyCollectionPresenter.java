/*
 * Supplies the tab titles and tab fragments for the collection screen. The two lists must stay in
 * the same order, since title i labels fragment i. The 作文 and 评论 tabs are built through
 * newInstance with 0, and the others are built with plain constructors. getFragment creates new
 * fragments on each call.
 */
package com.xh.article.mine.presenter.impl;

import androidx.fragment.app.Fragment;

import com.xh.article.mine.ui.IMyCollectionView;
import com.xh.article.mine.ui.impl.CollectCommentFragment;
import com.xh.article.mine.ui.impl.CollectionFragment;
import com.xh.article.mine.ui.impl.CompositionMaterialFragment;
import com.xh.article.mine.ui.impl.GuidedWriteFragment;
import com.xh.article.mine.ui.impl.NiceArticleFragment;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 我的收藏: one tab per kind of collected item; titles and fragments match by position.
 */
public class MyCollectionPresenter extends XhBasePresenter<IMyCollectionView> {
    private final String[] mTitles = {"美文", "作文素材", "作文", "感想", "评论"};

    public String[] getTitles() {
        return mTitles;
    }

    /**
     * Adding or moving a tab here needs the matching change in mTitles, or the labels shift onto
     * the wrong pages.
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NiceArticleFragment());
        fragments.add(new CompositionMaterialFragment());
        fragments.add(GuidedWriteFragment.newInstance(0));
        fragments.add(new CollectionFragment());
        fragments.add(CollectCommentFragment.newInstance(0));
        return fragments;
    }
}
