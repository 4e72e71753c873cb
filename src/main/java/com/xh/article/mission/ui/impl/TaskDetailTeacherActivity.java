/*
 * Shows the teacher's view of one task: the title, deadline, requirement, source material link,
 * assigned classes and submission counts, above a tabbed pager of fragments that the presenter
 * supplies. initView has the presenter load the task from the launching intent's extras before it
 * builds the pager, because the tab titles, fragment list, article id and creator id are read back
 * from the presenter right after that. onStart requests the assigned classes again each time the
 * screen starts, and the presenter fills the text through the ITaskDetailView callbacks. The
 * shared flag Constants.checkMode is true for the life of this activity and is cleared in
 * onDestroy.
 */
package com.xh.article.mission.ui.impl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.appgole.analytics.EventService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.adapter.MainTabLayoutAdapter;
import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.ModifyStudents;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.main.adapter.MainPagerAdapter;
import com.xh.article.mission.presenter.impl.TaskDetailPresenter;
import com.xh.article.mission.ui.ITaskDetailView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.constants.Constants;
import com.xh.common.help.SelectPopWindowHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.util.SpannableStringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.CustomViewPager;
import com.xh.common.view.ModifyStudentDetailDialog;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.widget.SelectMoreView;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;
import com.xh.view.TipDialogHelper;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view that the presenter drives and as the host whose pager holds the presenter's
 * fragments.
 */
public class TaskDetailTeacherActivity extends BaseHeaderActivity<ITaskDetailView,TaskDetailPresenter>
        implements ITaskDetailView {

    /**
     * Holds the source section; collapseSource and expandSource hide and show it, and the selected
     * state of llExpand records which of the two is in effect.
     */
    @BindView(R.id.ll_source)
    View llSource;

    /**
     * Header selector whose pop-up lists the presenter's classes; picking one calls
     * presenter.changeClass.
     */
    @BindView(com.xh.aartunc.R.id.include_header_smv)
    SelectMoreView selectMoreView;

    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.ll_expand)
    View llExpand;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;
    @BindView(com.xh.aartunc.R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_set_object)
    TextView tvSetObject;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.tab)
    CustomTabLayout<String> slidingTabLayout;
    @BindView(R.id.tv_not_submit)
    TextView tvNotSubmit;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_not_modify)
    TextView tvNotModify;

    /**
     * Pager fragments in tab order, assigned once in initView from the presenter; the field is
     * null until then.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Asks each UnBatchTaskListFragment in the pager to refresh and ignores other fragment types;
     * fragments must already be set by initView.
     */
    public void refreshUnBatchFragment(){
        if(!fragments.isEmpty()){
            for(Fragment f :fragments){
                if(f instanceof UnBatchTaskListFragment){
                    ((UnBatchTaskListFragment)f).refresh();
                }
            }
        }
    }

    /**
     * Lets hosted code start the presenter's request without holding a reference to the presenter.
     */
    public void getModifyStudents(){
        presenter.getModifyStudents();
    }

    @Override
    public void onBackPressed() {
        // The current page gets the back press first: if it is a BaseBatchTaskListFragment and
        // interceptBackPress returns true, the activity stays open. Before initView, fragments is
        // null and the default handling runs.
        if(fragments!=null){
            Fragment fragment = fragments.get(customViewPager.getCurrentItem());
            if(fragment instanceof BaseBatchTaskListFragment){
                if(((BaseBatchTaskListFragment)fragment).interceptBackPress()){
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        // Global flag that stays true for this activity's lifetime; onDestroy clears it.
        Constants.checkMode = true;
        addSnakeClickListener(llExpand);
        // Starts with the source section hidden, so llExpand starts unselected to match.
        collapseSource();

        // Without a transparent highlight, a tapped class name in this view would flash a
        // highlight colour.
        tvSetObject.setHighlightColor(Color.TRANSPARENT);
        // Must run before the pager setup below, which reads the tab data, the article and the
        // creator id from the presenter.
        presenter.getWorkDetail(getIntent().getExtras());

        // With N tabs, a limit of N keeps every page in memory around the current one, so
        // switching tabs does not recreate fragments.
        customViewPager.setOffscreenPageLimit(presenter.getTabData().length);
        fragments = presenter.getFragment();
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments,
                presenter.getTabData(),
                presenter.getArticle().getId(),
                presenter.getTaskCreateUserId()
        );
        customViewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(customViewPager);
        slidingTabLayout.setAdapter(MainTabLayoutAdapter.from(Arrays.asList(presenter.getTabData())));
        customViewPager.setPagingEnabled(true);
        // The adapter lambda builds the pop-up from the presenter's class list and current class;
        // the callback returns null only because the lambda must return a value.
        selectMoreView.setAdapter(()->SelectPopWindowHelper
                .createSelectClassByClass(this,
                        presenter.getClassList(),
                        presenter.getCurrent(),
                        info -> {
                            presenter.changeClass(info);
                            return null;
                        }));
        // Routes taps on tv_not_modify into onViewClick.
        addSnakeClickListener(tvNotModify);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the assigned classes on every start, so tvSetObject is refreshed when the user
        // returns from another screen.
        presenter.getTaskObjects();
    }

    @Override
    public TaskDetailPresenter initPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    public void showModifyDetailDialog(ModifyStudents students) {
        ModifyStudentDetailDialog dialog = new ModifyStudentDetailDialog();
        dialog.setModifyStudents(students);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showModifyCount(int notModifiedCount, int totalCount) {
        // notModifiedCount 3, totalCount 10 gives "未修改3/10". The label is hidden when totalCount
        // is 0 or less.
        tvNotModify.setText(String.format("未修改%d/%d", notModifiedCount, totalCount));
        tvNotModify.setVisibility(totalCount<=0?View.GONE:View.VISIBLE);
    }

    @Override
    public void setWorkDetail(String materialText, String typeName, StudentWorkEntity detail) {
        changeTitle(detail.getOriginalName());
        // Shows the formatted deadline, followed in parentheses by a day label computed from the
        // same hand-over time.
        tvTime.setText(TimeUtil.formatTime(detail.getHandOverTime())
                + " ("+CommonUtil.converDayDate(detail.getHandOverTime())+")");
        tvRequirement.setText(detail.getTaskDescribe());

        // A total of 30 with 28 handed in gives "未提交·2".
        String notSubmit = String.format(Locale.getDefault(),
                "未提交·%s",
                detail.getTotalNum()-detail.getHandInNum());
        tvNotSubmit.setText(notSubmit);//根据总人数减提交人数显示未提交人数
        // The difference is computed again for the visibility check; when everyone has handed in
        // (30 of 30), the label is hidden.
        int submitStudent = detail.getTotalNum()-detail.getHandInNum();
        if(submitStudent ==0){
            tvNotSubmit.setVisibility(View.GONE);
        }else{
            tvNotSubmit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(materialText)) {
            tvMaterial.setVisibility(View.GONE);
        } else {
            tvMaterial.setVisibility(View.VISIBLE);
            tvMaterial.setText(materialText);
            // setFlags replaces every paint flag, including anti-aliasing, which is why
            // anti-aliasing is set again on the next line.
            tvMaterial.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvMaterial.getPaint().setAntiAlias(true);//设置抗锯齿
        }
        // Logs an analytics event with the task id each time the detail is filled in.
        EventService.customEvent(2,"查看任务详情:"+detail.getId());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void addListener() {
        super.addListener();
        // ll_expand and tv_not_modify are registered in initView; together with these two they are
        // the ids that onViewClick handles.
        addSnakeClickListener(R.id.tv_material, R.id.tv_not_submit);
    }

    @Override
    public void onViewClick(View v, int id) {
        super.onViewClick(v, id);
        switch (id) {
            case R.id.ll_expand:
                // llExpand's selected state is the only record of whether the source section is
                // open.
                if(isSourceExpanded()) {
                    collapseSource();
                }else {
                    expandSource();
                }
                break;
            case R.id.tv_material:
                // Opens the source article by its original id and name, together with the article
                // type and task id from the presenter.
                RoutManager.toArticleDetail(presenter.getArticle().getOriginalId(),
                        presenter.getArticle().getOriginalName(),
                        true,
                        presenter.getArticleType(),
                        presenter.getTaskId(),
                        false,
                        false);
                break;
            case R.id.tv_not_modify:
                presenter.showModifyStudentDetail();
                break;
            case R.id.tv_not_submit:
                // Passes the task object text, class id and article to NotSubmitActivity as
                // extras.
                Bundle mybundle=new Bundle();
                Intent intent=new Intent();
                mybundle.putString("WORK_OBJECT",presenter.getObject());
                mybundle.putInt("KEY_CLASS_ID",presenter.getClassId());
                mybundle.putSerializable("WORK_DETAIL", presenter.getArticle());
                intent.putExtras(mybundle);
                XHActivityUtil.startActivity(this, NotSubmitActivity.class,intent);
                break;
        }
    }

    @Override
    public int getClassId() {
        return presenter.getClassId();
    }

    @Override
    public void setStudentObject(String name) {
        // Shows the students of the tapped class in a dialog that has only a confirm button.
        TipDialogHelper.showNoNegativeDialog(this, "布置对象", name, "确定", new SimpleXHDialogListener());

    }

    @Override
    public void setTaskObjects(List<ClassInfo> data, int totalNum) {
        // Classes A (id 5), one with id "0", and B (id 7), with totalNum 40, produce "A 、B（共40人）",
        // where A and B can be tapped.
        SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder();

        // Entries whose classId is "0" are skipped. The " 、" separator is placed before every
        // shown entry except the first, so no trailing separator remains.
        boolean first = true;
        for(int i=0;i<data.size();i++) {
            ClassInfo classInfo = data.get(i);
            if(TextUtils.equals(classInfo.getClassId(),"0") ) {
                continue;
            }
            if(!first) {
                builder.append(" 、");
            }
            first = false;
            builder.append(classInfo.getClassName())
                    .setUnderNoline()
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Each span captures the classInfo of its own loop pass, so a tap
                            // requests students for that class only.
                            presenter.getSetStudentObject(classInfo.getClassId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    });

        }

        builder.append(String.format(Locale.getDefault(), "（共%s人）", totalNum));

        tvSetObject.setText(builder.create());
        // The ClickableSpans receive taps only when LinkMovementMethod is set.
        tvSetObject.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void changeClass(ClassInfo classInfo) {
        // Makes the selector visible and shows the chosen class name.
        selectMoreView.setVisibility(View.VISIBLE);
        selectMoreView.setText(classInfo.getClassName());
    }

    private void expandSource() {
        // Animates the change in visibility within the parent layout.
        TransitionManager.beginDelayedTransition((ViewGroup) llSource.getParent());
        llSource.setVisibility(View.VISIBLE);
        llExpand.setSelected(true);
    }

    private void collapseSource() {
        TransitionManager.beginDelayedTransition((ViewGroup) llSource.getParent());
        llSource.setVisibility(View.GONE);
        llExpand.setSelected(false);
    }

    private boolean isSourceExpanded() {
        return llExpand.isSelected();
    }

    /**
     * Overwrites only the label text with the given count; totalNum and correctstate are only
     * written to the log, and the label's visibility is left unchanged.
     */
    public void setSubmit(int notSubmitCount, int totalNum, int correctstate) {
        try {
            XHLog.d("submit","设置未提交人数 = "+notSubmitCount+"  totalCount==>"+totalNum+"  correctState==>"+correctstate);
            String notSubmit = String.format(Locale.getDefault(), "未提交·%s", notSubmitCount);
            tvNotSubmit.setText(notSubmit);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the global flag before the base teardown runs.
        Constants.checkMode = false;
        super.onDestroy();
    }
}
