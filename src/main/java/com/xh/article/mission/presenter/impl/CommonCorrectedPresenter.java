/*
 * Gives the corrected screen its tab titles and one CorrectPageFragment per tab. Each fragment is
 * built with true, so each one shows the corrected list for its type.
 */
package com.xh.article.mission.presenter.impl;

import androidx.fragment.app.Fragment;

import com.xh.article.mission.presenter.ICommonCorrectedPresenter;
import com.xh.article.mission.ui.ICommonCorrectedView;
import com.xh.article.mission.ui.impl.CorrectPageFragment;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 已批的: one corrected list per article type (1 赏析, 2 随笔, 3 作文), in tab order.
 */
public class CommonCorrectedPresenter extends XhBasePresenter<ICommonCorrectedView> implements ICommonCorrectedPresenter {

    @Override
    public String[] getTabData() {
        return new String[]{"赏析", "随笔", "作文"};
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Types 1 to 3 match indexes 0 to 2 of getTabData, so adding a tab means changing both the
        // title array and this loop bound.
        for (int type = 1; type <= 3; type++) {
            fragments.add(CorrectPageFragment.getInstance(type, true));
        }
        return fragments;
    }
}
