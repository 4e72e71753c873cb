/*
 * Reads the article id and type from the launching Intent in initData, then builds a single
 * comment tab. getTitles returns one title, and getFragment returns one CommentPageFragment for
 * that article at index 0. initData must run before getFragment, or the fragment is built with a
 * null id and type 0.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.xh.article.article.presenter.IAllCommentPresenter;
import com.xh.article.article.ui.IAllCommentView;
import com.xh.article.article.ui.impl.CommentPageFragment;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 全部评论：文章 id 与类型来自 intent 的 "id"、"type"。
 */
public class AllCommentPresenter extends XhBasePresenter<IAllCommentView> implements IAllCommentPresenter {
    private String mArticleId;
    private int mArticleType;

    @Override
    public void initData(Intent intent) {
        mArticleId = intent.getStringExtra("id");
        // When the "type" extra is absent, the type falls back to 0.
        mArticleType = intent.getIntExtra("type", 0);
    }

    public String getArticleId() {
        return mArticleId;
    }

    public int getArticleType() {
        return mArticleType;
    }

    @Override
    public String[] getTitles() {
        return new String[]{"全部评论"};
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // Each call builds a new list and a new fragment instance.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CommentPageFragment.getInstance(mArticleId, mArticleType, 0));
        return fragments;
    }
}
