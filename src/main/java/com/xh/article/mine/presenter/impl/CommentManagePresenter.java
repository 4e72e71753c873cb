package com.xh.article.mine.presenter.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.mine.ui.ICommentManageView;
import com.xh.article.mine.ui.impl.CommentManagePageFragment;
import com.xh.common.constants.Constants;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 评论管理: tab 0 lists comments awaiting review, tab 1 the reviewed ones.
 */
public class CommentManagePresenter extends XhBasePresenter<ICommentManageView> {
    private final String[] mTabs = {"待审核", "已审核"};

    public String[] getTabData() {
        return mTabs;
    }

    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTabs.length; i++) {
            // The page type is the tab index (0 wait pass, 1 pass, as in CommentManageAdapter).
            Bundle args = new Bundle();
            args.putInt(Constants.COMMENT_MANAGE_TYPE, i);
            CommentManagePageFragment fragment = new CommentManagePageFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }
}
