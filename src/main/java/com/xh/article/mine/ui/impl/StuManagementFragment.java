/*
 * Shows the students of one class as a selectable list and lets a teacher apply batch actions to
 * the selection: time add or reduce, self-training day count, and a speaking limit. The presenter
 * owns the selection list (getSelectList) and learns about every change through checkStu. This
 * fragment keeps each StudentDetailsBean's selected flag, the select-all icon and the "selected N"
 * label in step with that list. Data is requested on first visibility or on a REFRESH_LIST event
 * and arrives through setClazzDetails. Each action dialog hands its result to a presenter method.
 */
package com.xh.article.mine.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;
import com.xh.article.mine.adapter.StuManagementAdapter;
import com.xh.article.mine.bean.AnExcuseStudentInfoBean;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.bean.StudentDetailsBean;
import com.xh.article.mine.presenter.impl.StuManagementPresenter;
import com.xh.article.mine.ui.IStuManagementView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.interfaces.EditUserInfoOnClickListener;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.NewSpeakLimitDialog;
import com.xh.common.view.NewTimeManagementDialog;
import com.xh.common.view.SwipeItemLayout;
import com.xh.common.widget.SelfTranDayTimesDialog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuManagementFragment extends BaseFragment<IStuManagementView, StuManagementPresenter> implements IStuManagementView {
    private TextView timeAddReduceTv;
    private TextView searchStudentTv;
    private EditText searchContentTv;
    private TextView selfTranSetTv;
    private TextView speakLimitTv;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StuManagementAdapter mStuManagementAdapter;
    private RelativeLayout convenientChoiceHeader;
    private ImageView stuSelectedStatusImg;
    private TextView stuSelectedNumTv;
    /**
     * True while the header icon shows the all-selected state. It is flipped by the header toggle
     * and set back to false on new data, on cancel and on initSelect.
     */
    boolean isAllSelected = false;
    private SelfTranDayTimesDialog selfTranDayTimesDialog;

    @Override
    public int layoutId() {
        return R.layout.fragment_stu_management;
    }

    @Override
    protected void getBundleData() {
        // Gives the fragment arguments to the presenter, which reads its own setup from them.
        presenter.initArgFromBundle(getArguments());
    }

    @Override
    public void initView() {
        timeAddReduceTv = mRootView.findViewById(R.id.time_add_reduce_tv);
        searchStudentTv = mRootView.findViewById(R.id.search_student_tv);
        searchContentTv = mRootView.findViewById(R.id.search_content_et);
        selfTranSetTv = mRootView.findViewById(R.id.self_tran_set_tv);
        speakLimitTv = mRootView.findViewById(R.id.speak_limit_tv);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        convenientChoiceHeader = mRootView.findViewById(R.id.convenient_choice_header);
        stuSelectedStatusImg = mRootView.findViewById(R.id.stu_select_status_img);
        stuSelectedNumTv = mRootView.findViewById(R.id.selected_stu_num_tv);

        CommonUtil.configRecycleView(recyclerView, null, R.dimen.dp_1, R.color.gray_5);
        // Both pull gestures are off, so the list reloads only through presenter calls such as the
        // one made on REFRESH_LIST.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mStuManagementAdapter = new StuManagementAdapter();
        recyclerView.setAdapter(mStuManagementAdapter);
        // A tap on a row's choose control goes to TeacherManagerStuListener, which toggles that
        // one student.
        mStuManagementAdapter.setEditUserInfoOnClickListener(new TeacherManagerStuListener());
        mStuManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps that come within 1000 ms of the previous one are ignored.
                if (OnClickHelper.isFastDoubleClick(1000)) return;
                StudentDetailsAZBean studentDetailsAZBean = mStuManagementAdapter.getItem(position);
                // Only the swipe menu's right_menu child is handled. The row is first closed, and
                // presenter.setDelegate gets the bean and position only if the row was actually
                // swiped open.
                if (view.getId() == R.id.right_menu) {
                    SwipeItemLayout itemView = (SwipeItemLayout) adapter.getViewByPosition(recyclerView, position, R.id.swipe_item_layout);
                    if (itemView != null && itemView.isOpen()) {
                        itemView.close();
                        presenter.setDelegate(studentDetailsAZBean, position);
                    }
                }
            }
        });

        convenientChoiceHeader.setVisibility(View.VISIBLE);
        // Nothing is selected yet, so the three action buttons start greyed out and disabled.
        showManageView(true);
        initET();
    }

    @Override
    public StuManagementPresenter initPresenter() {
        return new StuManagementPresenter();
    }

    @Override
    public void setClazzDetails(List<StudentDetailsAZBean> studentAZList) {
        mRefreshLayout.finishRefresh();
        mStuManagementAdapter.setNewData(studentAZList);
        showSelectedStuNum();
        isAllSelected = false;
        stuSelectedStatusImg.setImageResource(R.mipmap.choose);
        boolean selectNUll = presenter.getSelectList().size() == 0;
        showManageView(selectNUll);
    }

    @Override
    public void initSelect() {
        isAllSelected = false;
        stuSelectedStatusImg.setImageResource(R.mipmap.choose);
        updateSelectState(isAllSelected);
    }

    @Override
    public void showManageView(boolean selectNUll) {
        if (selectNUll) {
            timeAddReduceTv.setBackgroundResource(R.drawable.cornet_100_dddddd);
            selfTranSetTv.setBackgroundResource(R.drawable.cornet_100_dddddd);
            speakLimitTv.setBackgroundResource(R.drawable.cornet_100_dddddd);
            selfTranSetTv.setEnabled(false);
            timeAddReduceTv.setEnabled(false);
            speakLimitTv.setEnabled(false);

        } else {
            selfTranSetTv.setEnabled(true);
            timeAddReduceTv.setEnabled(true);
            speakLimitTv.setEnabled(true);

            timeAddReduceTv.setBackgroundResource(R.drawable.cornet_100_5bc6cf);
            selfTranSetTv.setBackgroundResource(R.drawable.cornet_100_5bc6cf);
            speakLimitTv.setBackgroundResource(R.drawable.cornet_100_5bc6cf);
        }
    }

    @Override
    public void checkSelectAll() {
        List<AnExcuseStudentInfoBean> selectList = presenter.getSelectList();
        List<StudentDetailsAZBean> studentDetailsAZBeanList = mStuManagementAdapter.getData();
        boolean selectAll = selectList.size() == studentDetailsAZBeanList.size();
        if (selectAll) {
            isAllSelected = true;
            stuSelectedStatusImg.setImageResource(R.mipmap.ic_multiple);
        } else {
            isAllSelected = false;
            stuSelectedStatusImg.setImageResource(R.mipmap.choose);
        }
    }

    @Override
    public void notifyItem(int position) {
        if (mStuManagementAdapter != null) {
            if (mStuManagementAdapter.getItemCount() <= position) return;

            StudentDetailsAZBean studentDetailsAZBean = mStuManagementAdapter.getItem(position);
            StudentDetailsBean studentDetailsBean = studentDetailsAZBean.getStudentDetailsBean();
            String character = studentDetailsBean.getCharacter();
            if (TextUtils.equals(character, "1")) {
                studentDetailsBean.setCharacter("0");
            } else {
                studentDetailsBean.setCharacter("1");
            }
            mStuManagementAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getMessage().equals("BATCH_MANAGEMENT")) {
            if (CommonUtil.isType) {
                convenientChoiceHeader.setVisibility(View.VISIBLE);
            } else {
                convenientChoiceHeader.setVisibility(View.GONE);
            }
            updateSelectState();
        } else if (event.getMessage().equals("REFRESH_LIST")) {
            presenter.getClassStudentList();
        }
    }

    @OnClick({R.id.stu_select_status_ll, R.id.all_selected_cancel_tv, R.id.reverse_select_tv
            , R.id.time_add_reduce_tv, R.id.self_tran_set_tv, R.id.speak_limit_tv, R.id.search_student_tv})
    public void onItemClick(View view) {
        // Taps within 500 ms of the previous one are ignored. Any exception thrown by the branches
        // below is printed and swallowed rather than ending the app.
        if (OnClickHelper.isFastDoubleClick(500)) return;
        try {
            switch (view.getId()) {
                case R.id.search_student_tv:
                    // The search text is trimmed, and it may be empty, before it goes to the
                    // presenter.
                    String s = searchContentTv.getText().toString().trim();
                    presenter.searchStudent(s);
                    break;
                case R.id.time_add_reduce_tv:
                    showTimeAddReduceDialog();
                    break;
                case R.id.self_tran_set_tv:
                    showSelfTranDialog();
                    break;
                case R.id.speak_limit_tv:
                    showSpeakLimitDialog();
                    break;
                case R.id.stu_select_status_ll:
                    // Acts only when the list has rows. It flips isAllSelected and then applies
                    // that one value to every row.
                    if (mStuManagementAdapter != null && mStuManagementAdapter.getData().size() != 0) {
                        isAllSelect();
                        updateSelectState(isAllSelected);
                    }
                    break;
                case R.id.all_selected_cancel_tv:
                    isAllSelected = false;
                    stuSelectedStatusImg.setImageResource(R.mipmap.choose);
                    updateSelectState(isAllSelected);

                    break;
                // Inverts each row's own flag. The icon is set to unselected whatever the result
                // is.
                case R.id.reverse_select_tv:
                    stuSelectedStatusImg.setImageResource(R.mipmap.choose);
                    updateSelectState();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void isAllSelect() {
        if (isAllSelected) {
            isAllSelected = false;
            stuSelectedStatusImg.setImageResource(R.mipmap.choose);
        } else {
            isAllSelected = true;
            stuSelectedStatusImg.setImageResource(R.mipmap.ic_multiple);
        }
    }

    /**
     * Sets the same flag on every row and reports each row through checkStu, so the presenter's
     * selection list follows. One notifyDataSetChanged then redraws all rows. The count label is
     * refreshed even when the adapter is null.
     */
    private void updateSelectState(boolean isAllSelected) {
        if (mStuManagementAdapter != null) {
            List<StudentDetailsAZBean> studentDetailsAZBeanList = mStuManagementAdapter.getData();
            for (StudentDetailsAZBean studentDetailsAZBean : studentDetailsAZBeanList) {
                StudentDetailsBean studentDetailsBean = studentDetailsAZBean.getStudentDetailsBean();
                studentDetailsBean.setSelected(isAllSelected);
                presenter.checkStu(studentDetailsBean);
            }
            mStuManagementAdapter.notifyDataSetChanged();
        }
        showSelectedStuNum();
    }

    /**
     * Inverts each row on its own. For example, if A is selected and B is not, after this call A
     * is unselected and B is selected, and each row is reported through checkStu.
     */
    private void updateSelectState() {
        if (mStuManagementAdapter != null) {
            List<StudentDetailsAZBean> studentDetailsAZBeanList = mStuManagementAdapter.getData();
            for (StudentDetailsAZBean studentDetailsAZBean : studentDetailsAZBeanList) {
                StudentDetailsBean studentDetailsBean = studentDetailsAZBean.getStudentDetailsBean();

                boolean selected = studentDetailsBean.getSelected();
                studentDetailsBean.setSelected(!selected);
                presenter.checkStu(studentDetailsBean);
            }
            mStuManagementAdapter.notifyDataSetChanged();
        }
        showSelectedStuNum();
    }

    /**
     * Runs each later time the page becomes visible. The host must be a StudentManagementActivity,
     * or the cast throws ClassCastException.
     */
    @Override
    protected void onUserVisible() {
        ((StudentManagementActivity)getActivity()).cancelManger();
    }

    /**
     * 第一次获取到焦点的时候才加载数据
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The student list is requested once, on the first visibility, and only if the presenter
        // exists.
        if (presenter != null) {
            presenter.getClassStudentList();
        }
    }

    /**
     * 显示选择人数
     */
    private void showSelectedStuNum() {
        List<AnExcuseStudentInfoBean> list = presenter.getSelectList();
        // Shows the size of the presenter's selection. For example, 3 selected students give
        // "已选择3人".
        stuSelectedNumTv.setText(String.format(Locale.getDefault(), "已选择%s人", list.size()));
    }

    /**
     * 时长增减
     */
    private void showTimeAddReduceDialog() {
        List<AnExcuseStudentInfoBean> selectList = presenter.getSelectList();
        // The dialog opens only when at least one student is selected; otherwise a toast asks the
        // user to select first.
        if (selectList.size() > 0) {
            NewTimeManagementDialog newTimeManagementDialog = new NewTimeManagementDialog(getActivity()).builder().setTitle("奖励：老师可以增加学生的使用时长作为奖励。\n惩罚：老师可以减少使用时长作为处罚方式。")
                    .setPositiveButton("确定", new NewTimeManagementDialog.TimeManagementOnListener() {
                        @Override
                        public void onTime(View view, int flag, String hours, boolean isAdd) {
                            // Removes every "+" so that "+2" parses to 2. A "-" sign is kept.
                            // Integer.parseInt throws NumberFormatException on non-numeric text,
                            // and this callback runs outside onItemClick's try block.
                            String replace = hours.replaceAll("\\+", "");
                            presenter.timeManagement(flag, Integer.parseInt(replace));
                        }
                    });
            newTimeManagementDialog.show();
        } else {
            AppUtils.showToast("无管理对象，请选择后再操作");
        }
    }

    /***
     * 口语限制
     */
    private void showSpeakLimitDialog() {
        List<AnExcuseStudentInfoBean> selectList = presenter.getSelectList();
        if (selectList.size() > 0) {
            NewSpeakLimitDialog newTimeManagementDialog = new NewSpeakLimitDialog(getActivity()).builder().setPositiveButton("确定", new NewSpeakLimitDialog.TimeManagementOnListener() {
                @Override
                public void onTime(View view, int flag, String hours) {
                    // Only the chosen flag goes to presenter.newSpeakLimit.
                    presenter.newSpeakLimit(flag);
                }
            });
            newTimeManagementDialog.show();
        } else {
            AppUtils.showToast("无管理对象，请选择后再操作");
        }
    }

    /***
     * 自主作业次数
     */
    private void showSelfTranDialog() {
        List<AnExcuseStudentInfoBean> selectList = presenter.getSelectList();
        if (selectList.size() > 0) {
            // A new dialog is built on each tap. It is made full-screen after show, and its
            // listener is attached afterwards.
            selfTranDayTimesDialog = new SelfTranDayTimesDialog(getActivity());
            selfTranDayTimesDialog.show();
            DialogManager.fullScreenShowDialog(selfTranDayTimesDialog, getActivity());
            selfTranDayTimesDialog.setEditUserInfoOnClickListener(new EditUserInfoOnClickListener<Integer>() {
                @Override
                public void edit(View parentView, Integer times) {
                    // Passes the chosen day count to presenter.selfTranTimes.
                    presenter.selfTranTimes(times);
                }
            });
        } else {
            AppUtils.showToast("无管理对象，请选择后再操作");
        }
    }

    /**
     * Toggles a single row: it hides the keyboard, flips the bean's flag, sets the row's iv_choose
     * icon directly without an adapter refresh, reports the change through checkStu and updates
     * the count. The select-all icon is not recalculated here.
     */
    private class TeacherManagerStuListener implements EditUserInfoOnClickListener<StudentDetailsBean> {
        @Override
        public void edit(View parentView, StudentDetailsBean studentDetailsBean) {
            hideSoftInput();
            ImageView ivChoose = parentView.findViewById(R.id.iv_choose);
            boolean selected = studentDetailsBean.getSelected();
            if (selected) {
                selected = false;
                ivChoose.setImageResource(R.mipmap.choose);
            } else {
                selected = true;
                ivChoose.setImageResource(R.mipmap.ic_multiple);
            }
            studentDetailsBean.setSelected(selected);
            presenter.checkStu(studentDetailsBean);
            showSelectedStuNum();
        }
    }

    private void initET() {
        // Applies CommonUtil.purifyEdit to the search box with the arguments 20 and true.
        CommonUtil.purifyEdit(searchContentTv, 20, true, null);
    }
}
