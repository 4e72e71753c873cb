/*
 * Runs one class's student-management list. initArgFromBundle sets the class id and name,
 * getClassStudentList fetches and sorts the students and resets the selection, and searchStudent
 * filters the loaded list locally without a request. checkStu keeps mSelectList in step with the
 * rows the user ticks. The batch actions (reading time, muting, self-translation times) each send
 * a copy of that selection. On success, done() toasts, has the view reset its selection and
 * reloads, which clears mSelectList again. A delegate change redraws only its own row.
 */
package com.xh.article.mine.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.mine.bean.AnExcuseStudentInfoBean;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.bean.StudentDetailsBean;
import com.xh.article.mine.bean.StudentDetailsResponse;
import com.xh.article.mine.bean.TimeManagementReqBean2;
import com.xh.article.mine.model.IStuManagementModel;
import com.xh.article.mine.model.impl.StuManagementModel;
import com.xh.article.mine.ui.IStuManagementView;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 学生管理列表页: the students of one class (KEY_CLASS_ID / KEY_CLASS_NAME), the multi-selection
 * and the batch settings sent for it.
 */
public class StuManagementPresenter extends XhBasePresenter<IStuManagementView> {
    private IStuManagementModel mModel = new StuManagementModel();
    private long mClassId;
    private String mClassName;
    /**
     * Replaced, not cleared, on each successful load. searchStudent filters whatever the last load
     * left, which is empty before the first one.
     */
    private List<StudentDetailsAZBean> mStudents = new ArrayList<>();
    /**
     * Holds at most one entry per student id, because checkStu removes every match before adding.
     */
    private List<AnExcuseStudentInfoBean> mSelectList = new ArrayList<>();

    public void initArgFromBundle(Bundle args) {
        // A null bundle leaves the class id at 0 and the name at null for the requests below.
        if (args == null) return;
        mClassId = args.getLong("KEY_CLASS_ID");
        mClassName = args.getString("KEY_CLASS_NAME");
    }

    public List<AnExcuseStudentInfoBean> getSelectList() {
        return mSelectList;
    }

    /**
     * Copies the class members into the management table, then asks the server for their details.
     */
    public void getClassStudentList() {
        String teacherId = String.valueOf(CommonUtil.getUserId());
        // Takes no callback and its result is not used here. The details request below is what
        // fills the list.
        mModel.getClassStudentList(teacherId, mClassId, mClassName);
        mModel.getAllStudentReq(teacherId, mClassId, new XHRequestCallBack.HttpCallBack<StudentDetailsResponse>() {
            @Override
            public void success(StudentDetailsResponse response) {
                // A new list is built, so the list handed to the view on the last load is not
                // changed in place.
                mStudents = new ArrayList<>();
                if (response != null && response.getBody() != null) {
                    for (StudentDetailsBean bean : response.getBody()) {
                        mStudents.add(new StudentDetailsAZBean(bean));
                    }
                }
                // Sorts by StudentDetailsAZBean's own natural ordering, which Collections.sort
                // requires it to have.
                Collections.sort(mStudents);
                // Every successful load drops the selection, including the reload that follows a
                // batch setting.
                mSelectList.clear();
                if (mView != null) mView.setClazzDetails(mStudents);
            }

            @Override
            public void failed(int code, String msg) {
                // Failure changes nothing loaded. It only toasts the code, the message and the
                // presenter's stored error texts.
                AppUtils.showToast(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        });
    }

    /**
     * Shows the students whose name contains keyword; an empty keyword shows all.
     */
    public void searchStudent(String keyword) {
        List<StudentDetailsAZBean> found = new ArrayList<>();
        for (StudentDetailsAZBean item : mStudents) {
            String name = item.getStudentDetailsBean().getStudentName();
            // Case-sensitive substring match: keyword "小" keeps "王小明". A row with a null name
            // shows only when the keyword is empty.
            if (TextUtils.isEmpty(keyword) || (name != null && name.contains(keyword))) found.add(item);
        }
        if (mView != null) mView.setClazzDetails(found);
    }

    /**
     * Adds or removes the student from the selection as its selected flag says.
     */
    public void checkStu(StudentDetailsBean bean) {
        // Selection entries keep the id as an int, so the student id is narrowed before comparing.
        int studentId = (int) bean.getStudentId();
        // Walks backward so removing by index does not skip the next entry, and every entry for
        // this id goes.
        for (int i = mSelectList.size() - 1; i >= 0; i--) {
            if (mSelectList.get(i).getStudentId() == studentId) mSelectList.remove(i);
        }
        // After the removal, a selected bean is added back exactly once, so unticking removes and
        // ticking adds without duplicates.
        if (bean.getSelected()) {
            AnExcuseStudentInfoBean info = new AnExcuseStudentInfoBean();
            info.setStudentId(studentId);
            info.setClassId(bean.getClassId());
            mSelectList.add(info);
        }
        if (mView != null) {
            // true means nothing is selected any more.
            mView.showManageView(mSelectList.isEmpty());
            mView.checkSelectAll();
        }
    }

    /**
     * Sets or unsets the student as the class delegate (优秀评审员).
     */
    public void setDelegate(StudentDetailsAZBean bean, final int position) {
        mModel.setDelegate(bean, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                AppUtils.showToast("设置成功");
                // Only the row at the caller's position is redrawn. The list is not reloaded.
                if (mView != null) mView.notifyItem(position);
            }

            @Override
            public void failed(int code, String msg) {
                AppUtils.showToast(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        });
    }

    /**
     * Adds or takes away reading time of the selected students; flag and amount as
     * NewTimeManagementDialog gives them.
     */
    public void timeManagement(int flag, int minutes) {
        TimeManagementReqBean2 req = new TimeManagementReqBean2();
        req.setFlag(flag);
        req.setTotalTime(minutes);
        // The request gets its own copy, so later ticks do not change what it carries.
        req.setStudentList(new ArrayList<>(mSelectList));
        req.setTeacherId(CommonUtil.getUserId());
        mModel.timeManagementReq(req, new BaseRequestCallBack<String>() {
            @Override
            public void success(String s) {
                done(s);
            }

            @Override
            public void failed(int code, String msg, boolean isHandled, ErrorInfo errorInfo) {
                // This callback type gives only the code and message, so that is all the toast
                // shows.
                AppUtils.showToast(String.valueOf(code), msg);
            }
        });
    }

    /**
     * Mutes the selected students for the given number of days.
     */
    public void newSpeakLimit(int days) {
        // The model gets a copy of the selection and the day count as given.
        mModel.speakLimit(new ArrayList<>(mSelectList), days, simpleCallBack());
    }

    public void selfTranTimes(Integer times) {
        mModel.selfTranTimes(times, new ArrayList<>(mSelectList), simpleCallBack());
    }

    /**
     * Shared by the mute and self-translation requests: success toasts a fixed text and reloads
     * through done.
     */
    private XHRequestCallBack.HttpCallBack<String> simpleCallBack() {
        return new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                done("设置成功");
            }

            @Override
            public void failed(int code, String msg) {
                AppUtils.showToast(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        };
    }

    /**
     * After a batch setting: the selection is cleared and the list reloaded.
     */
    private void done(String msg) {
        AppUtils.showToast(msg);
        if (mView != null) mView.initSelect();
        // The reload also clears mSelectList when it succeeds.
        getClassStudentList();
    }
}
