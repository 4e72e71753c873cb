/*
 * Hosts the student management screen with one tab per class. initView asks the presenter for the
 * class list. setStudentClassList then builds a pager from presenter.getFragment() and that list
 * and links the pager to the sliding tab bar. Taps on stu_manage_parent hide the keyboard. onStop
 * sets CommonUtil's isType flag back to false.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.article.mine.adapter.ManagementPagerAdapter;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.presenter.impl.StudentManagementPresenter;
import com.xh.article.mine.ui.IStudentManagementView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.view.CustomViewPager;

import java.util.List;

public class StudentManagementActivity extends BaseHeaderActivity<IStudentManagementView, StudentManagementPresenter> implements IStudentManagementView {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_management;
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("学生管理");
        // The tabs appear only after the presenter calls setStudentClassList with the result.
        presenter.getStudentClassList();
    }

    @Override
    public StudentManagementPresenter initPresenter() {
        return new StudentManagementPresenter();
    }

    @Override
    public void addListener() {
        super.addListener();
        // Registers the root layout so that its taps reach onViewClick.
        addSnakeClickListener(R.id.stu_manage_parent);
    }

    @Override
    public void setStudentClassList(List<OfficialClazzEntity> student_class_list) {
        // Keeps every class page alive: with 4 classes the limit is 4, so no page is destroyed
        // when the user switches tabs. ViewPager raises a limit below 1 to 1.
        customViewPager.setOffscreenPageLimit(student_class_list.size());
        ManagementPagerAdapter classPagerAdapter = new ManagementPagerAdapter(getSupportFragmentManager(), presenter.getFragment(), student_class_list);
        customViewPager.setAdapter(classPagerAdapter);
        slidingTabLayout.setViewPager(customViewPager);
        // Opens on the first class and then calls setPagingEnabled(false) on the custom pager.
        customViewPager.setCurrentItem(0);
        customViewPager.setPagingEnabled(false);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        switch (id) {
            case R.id.stu_manage_parent:
                hideSoftInput();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the flag that StuManagementFragment reads on BATCH_MANAGEMENT events.
        CommonUtil.setIsType(false);
    }

    /**
     * Called from StuManagementFragment.onUserVisible each time a class page becomes visible
     * again.
     */
    public void cancelManger(){

    }
}
