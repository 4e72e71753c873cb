/*
 * Hosts a tab strip over a non-swipeable pager of fragments whose titles and pages come from the
 * presenter. The presenter is filled from the launching intent before anything reads it. Whether
 * student info is present decides the title and whether a right-hand header action is shown; that
 * action opens BlockArticleManagementActivity.
 */
package com.xh.article.mine.ui.impl;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.article.mine.presenter.impl.PersonalAssignmentPresenter;
import com.xh.article.mine.ui.IPersonalAssignmentView;
import com.xh.article.mission.adpater.CommonPageAdapter;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.view.CustomViewPager;
import com.xh.xhcore.common.util.XHActivityUtil;

public class PersonalAssignmentActivity extends BaseHeaderActivity<IPersonalAssignmentView,PersonalAssignmentPresenter> implements IPersonalAssignmentView {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    private CommonPageAdapter mPageAdapter;

    @Override
    public void initView() {
        super.initView();
        // Must run before getStudentInfo, getTitles and getFragment, which all read what initData
        // stores from the intent.
        presenter.initData(getIntent());
        // With student info the title is built from the user name, for example a user name of Li
        // gives "Li的个人习作", and no right action is shown; without it a generic title and the "退回的"
        // action appear.
        if (presenter.getStudentInfo()!=null){
            changeTitle( presenter.getStudentInfo().getUserName() + "的个人习作");
        }else{
            changeTitle( "个人习作");
            showRightView("退回的");
        }

        // The offscreen limit equals the page count, so every page stays built; with 3 titles the
        // limit is 3.
        customViewPager.setOffscreenPageLimit(presenter.getTitles().length);
        // The pager's fragments and titles come from the same presenter, so the tab count and page
        // count both follow getTitles and getFragment.
        mPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), presenter.getFragment(), presenter.getTitles());
        customViewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(customViewPager);
        // Swiping is turned off, so pages change only through the tab strip.
        customViewPager.setPagingEnabled(false);
    }

    @Override
    public PersonalAssignmentPresenter initPresenter() {
        return new PersonalAssignmentPresenter();
    }

    @Override
    public void onRightView() {
        XHActivityUtil.startActivity(this,BlockArticleManagementActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_assignment;
    }
}
