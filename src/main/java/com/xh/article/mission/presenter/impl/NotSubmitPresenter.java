/*
 * Loads the students of one task who have not handed it in. It reads from the server when online
 * and from the local NotSubmitEntity table when offline, and keeps the rows in mList. The view
 * then picks recipients with setContactIds for everyone or setContactId for one, reads
 * getNoticeTitle and getMsgContent for the reminder, and calls notifyAdapter after sending to mark
 * those students. getNotSubmitData must run first, because mList and mTaskName stay empty until
 * then.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.bean.NotSubmitEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.greendao.NotSubmitEntityDao;
import com.xh.article.mission.bean.GetNotSubmitReqBean;
import com.xh.article.mission.presenter.INotSubmitPresenter;
import com.xh.article.mission.ui.INotSubmitView;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 未提交作业的学生 presenter: the list of one task (and class), and the ids and text of
 * the reminder that the view sends through the messenger app.
 */
public class NotSubmitPresenter extends XhBasePresenter<INotSubmitView> implements INotSubmitPresenter {
    private List<NotSubmitEntity> mList = new ArrayList<>();
    /**
     * Recipient ids for the next reminder. Each setContactIds or setContactId call replaces this
     * array; it never adds to it.
     */
    private int[] mContactIds = new int[0];
    private String mTaskName = "";

    @Override
    public void setContactIds() {
        // Copies the ids of the current mList in order, so it must run after a load. On an empty
        // list the array is empty.
        mContactIds = new int[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mContactIds[i] = mList.get(i).getUserId();
        }
    }

    @Override
    public void setContactId(int contactId) {
        mContactIds = new int[]{contactId};
    }

    @Override
    public int[] getContactIds() {
        return mContactIds;
    }

    /**
     * Class id 0 (all classes) sends no class filter. Offline, the rows saved by the last reply are
     * shown.
     */
    @Override
    public void getNotSubmitData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing bundle or WORK_DETAIL returns at once and leaves the old list and the view as
        // they are.
        StudentWorkEntity work = (StudentWorkEntity) bundle.getSerializable("WORK_DETAIL");
        if (work == null) {
            return;
        }
        mTaskName = work.getOriginalName();
        final String taskId = work.getId();
        int classId = bundle.getInt("KEY_CLASS_ID");
        if (!CommonUtil.isOnLineState()) {
            // Offline rows are matched by task id only, so the class id read above is not applied
            // here.
            setData(DBUtil.getNotSubmitService().queryBuilder()
                    .where(NotSubmitEntityDao.Properties.TaskId.eq(taskId)).list());
            return;
        }
        GetNotSubmitReqBean bean = new GetNotSubmitReqBean();
        bean.setTaskId(taskId);
        bean.setClassId(classId == 0 ? "" : String.valueOf(classId));
        ArticleRequest.getNotSubmitReq(bean, new XHRequestCallBack.HttpCallBack<List<NotSubmitEntity>>() {
            @Override
            public void success(List<NotSubmitEntity> list) {
                setData(list);
            }

            @Override
            public void failed(int code, String msg) {
                if (mView != null) {
                    mView.requestFailed(String.valueOf(code), msg, null, getHttpMsg());
                }
            }
        });
    }

    private void setData(List<NotSubmitEntity> list) {
        // A null list becomes empty, so setContactIds and notifyAdapter can loop over it without a
        // null check.
        mList = list == null ? new ArrayList<>() : list;
        if (mView != null) {
            mView.setNotSubmitList(mList);
            // True while at least one student is still missing, false when all have handed in.
            mView.setSubmitType(!mList.isEmpty());
        }
    }

    @Override
    public String getNoticeTitle() {
        return "作业提醒";
    }

    @Override
    public String getMsgContent() {
        // Example: if the task name is 春, the text reads 你还没有提交作业《春》，请尽快完成。 Before any load the
        // name is empty.
        return String.format("你还没有提交作业《%s》，请尽快完成。", mTaskName);
    }

    /**
     * Marks the reminded students (type 1 = 已提醒), saves them and shows the list again.
     */
    @Override
    public void notifyAdapter() {
        // Each row is compared with every chosen id, so each reminded student is marked; ids that
        // are not in the list change nothing.
        for (NotSubmitEntity entity : mList) {
            for (int id : mContactIds) {
                if (entity.getUserId() == id) {
                    entity.setType(1);
                }
            }
        }
        // The whole list, marked or not, is written to the table that the offline branch of
        // getNotSubmitData reads.
        DBUtil.getNotSubmitService().insertOrUpdate(mList);
        if (mView != null) {
            mView.setNotSubmitList(mList);
        }
    }
}
