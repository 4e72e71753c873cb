/*
 * Backs the detail screen of one student-work assignment. getWorkDetail must run first: it reads
 * the StudentWorkEntity from the bundle and derives the ids, the object label and the article type
 * that the later calls use. getTaskObjects then loads the assignment's classes, selects the first
 * one and requests the resubmission counts for it. changeClass swaps the selected class,
 * broadcasts its id on EventBus and re-requests those counts. getModifyStudents keeps only one
 * request in flight, cancelling the previous one before it starts another.
 */
package com.xh.article.mission.presenter.impl;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.bean.AssignmentObjectEntity;
import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.ModifyStudents;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.model.ITaskDetailModel;
import com.xh.article.mission.model.impl.TaskDetailModel;
import com.xh.article.mission.presenter.ITaskDetailPresenter;
import com.xh.article.mission.ui.ITaskDetailView;
import com.xh.article.mission.ui.impl.BatchedTaskListFragment;
import com.xh.article.mission.ui.impl.UnBatchTaskListFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.tingsd.commoncore.base.BasePresenter;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.tingsd.commoncore.util.ListUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailPresenter extends BasePresenter<ITaskDetailView> implements ITaskDetailPresenter {
    private ITaskDetailModel mModel;
    private StudentWorkEntity mStudentWorkEntity;
    private ClassInfo currentInfo;
    /**
     * Assignment object text followed by the head count, shown by getObject whenever no class is
     * selected.
     */
    private String mObject;
    /**
     * Stays 0 for task type 2 and for unknown types; set to 100 for type 1 and 110 for type 3.
     */
    private int articleType;
    private int mUserId;
    private List<ClassInfo> mClassInfos;
    /**
     * Id of the work entity itself, sent when querying resubmission students.
     */
    private String studentWorkTaskId;
    /**
     * Taken from the first assignment object; stays null when that list is empty.
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    // 重新提交的学生列表
    private ModifyStudents modifyStudents;
    /**
     * Captured when autoRequest subscribes, so the next getModifyStudents call can cancel a
     * request that has not finished.
     */
    private Disposable modifyStudentDisposable;

    public TaskDetailPresenter(){
        mModel = new TaskDetailModel();
    }

    @Override
    public void getModifyStudents() {
        // Class id "0" stands for all classes, so it is expanded to every real id; e.g. classes
        // [0, 12, 15] with "0" selected send [12, 15].
        List<String> classIds = new ArrayList<>();
        ClassInfo classInfo = getCurrent();
        // 如果没有选择班级或者是全部班级，使用全部班级ID
        if(classInfo == null || classInfo.getClassId().equals("0")){
            List<ClassInfo> classInfoList = getClassList();
            for(ClassInfo info : classInfoList){
                if(!info.getClassId().equals("0")){
                    classIds.add(info.getClassId());
                }
            }
        }else{
            classIds.add(classInfo.getClassId());
        }
        // doOnSubscribe only stores the Disposable once the Single is subscribed, which happens
        // inside autoRequest below.
        Single<ModifyStudents> single = ArticleService.getModifyStudents(studentWorkTaskId,classIds)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        modifyStudentDisposable = disposable;
                    }
                });
        // This must come before autoRequest, otherwise it would dispose the new subscription that
        // has just been stored. Cancelling stops an older class's reply from overwriting the
        // counts, and clearing the cache hides the detail dialog until the new reply arrives.
        if(modifyStudentDisposable != null && !modifyStudentDisposable.isDisposed()){
            modifyStudentDisposable.dispose();
            modifyStudentDisposable = null;
            this.modifyStudents = null;
        }
        autoRequest(single, new Consumer<ModifyStudents>() {
            @Override
            public void accept(ModifyStudents modifyStudents) throws Exception {
                TaskDetailPresenter.this.modifyStudents = modifyStudents;
                List<ModifyStudents.Student> modifyStudentList = modifyStudents.getModifyStudentList();
                List<ModifyStudents.Student> completeStudentList = modifyStudents.getCompleteStudentList();
                // A null list counts as zero; e.g. 3 students to resubmit and 20 complete give
                // showModifyCount(3, 23).
                int modifyNum = modifyStudentList == null ? 0 : modifyStudentList.size();
                int totalNum = modifyNum + (completeStudentList == null ? 0:completeStudentList.size());
                if(mView != null){
                    mView.showModifyCount(modifyNum,totalNum);
                }
            }
        });
    }

    /**
     * Does nothing until a getModifyStudents reply has been cached, or while a newer request is
     * pending.
     */
    @Override
    public void showModifyStudentDetail() {
        if(modifyStudents != null && mView != null){
            mView.showModifyDetailDialog(modifyStudents);
        }
    }

    @Override
    public void getWorkDetail(Bundle bundle) {
        // The bundle must carry a StudentWorkEntity under "WORK_DETAIL"; if it is absent, the next
        // line throws NullPointerException.
        mStudentWorkEntity = (StudentWorkEntity) bundle.getSerializable("WORK_DETAIL");
        mUserId = mStudentWorkEntity.getUserId();

        List<AssignmentObjectEntity> assignmentObject = mStudentWorkEntity.getAssignmentObject();
        if (CommonUtil.isListEmpty(assignmentObject) == false) {
            taskId = assignmentObject.get(0).getTaskId();
        }
        studentWorkTaskId = mStudentWorkEntity.getId();
        // The label is the joined object text plus the total count, e.g. "…（共30人）" when the total
        // is 30.
        mObject = CommonUtil.listObject2ObjectString(
                mStudentWorkEntity.getAssignmentObject()) + String.format(Locale.getDefault(), "（共%s人）", mStudentWorkEntity.getTotalNum());

        String btnTxt = "";
        String originName = "";
        switch (mStudentWorkEntity.getTaskType()) {
            case 1:
                articleType = 100;
                btnTxt = "查看原文";
                originName = "赏析";
                break;
            case 2:
                btnTxt = "";
                originName = "随笔";
                // Only type 2 writes back into the entity, fixing its original name before it is
                // handed to the view.
                mStudentWorkEntity.setOriginalName("随笔");
                break;
            case 3:
                articleType = 110;
                btnTxt = "查看素材";
                originName = "作文";
                break;
            default:
                break;
        }
        if (mView != null) {
            mView.setWorkDetail(btnTxt, originName, mStudentWorkEntity);
        }
    }

    @Override
    public String[] getTabData() {
        // The order matches getFragment: index 0 is the unbatched list and index 1 is the batched
        // list.
        return new String[]{"未批", "已批"};
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> mFragments = new ArrayList<>();

        mFragments.add(0, new UnBatchTaskListFragment());
        mFragments.add(1, new BatchedTaskListFragment());

        return mFragments;
    }

    @Override
    public String getObject() {
        return currentInfo != null ? currentInfo.getClassName() : mObject;
    }

    @Override
    public int getClassId() {
        // Returns 0 when no class is selected, and also for the all-classes id "0". A class id
        // that is not numeric throws NumberFormatException.
        return currentInfo != null ? Integer.parseInt(currentInfo.getClassId()) : 0;
    }

    @Override
    public int getTaskCreateUserId() {
        return mUserId;
    }

    @Override
    public StudentWorkEntity getArticle() {
        return mStudentWorkEntity;
    }

    @Override
    public int getArticleType() {
        return articleType;
    }

    @Override
    public List<ClassInfo> getClassList() {
        return ListUtil.safeList(mClassInfos);
    }

    @Override
    public ClassInfo getCurrent() {
        return currentInfo;
    }

    @Override
    public void changeClass(ClassInfo classInfo) {
        // The field is set first so that getClassId below, and the later count request, use the
        // new class.
        currentInfo = classInfo;
        if (mView != null) {
            mView.changeClass(currentInfo);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_CLASS_ID", getClassId());
        MessageEvent event = new MessageEvent(bundle, "KEY_CLASS_ID");
        // Listeners keyed on "KEY_CLASS_ID" receive the numeric class id, with 0 meaning no class
        // or all classes.
        EventBus.getDefault().post(event);

        // 切换班级之后重新获取待重新提交数量
        getModifyStudents();
    }

    /**
     * When online it asks the server and falls back to the local database on failure, after
     * reporting the error; when offline it reads the database directly. Either way it needs
     * mStudentWorkEntity from getWorkDetail.
     */
    @Override
    public void getSetStudentObject(final String classId) {
        if (CommonUtil.isOnLineState()) {
            mModel.getSetStudentObjectReq(mStudentWorkEntity.getId(), classId,
                    new XHRequestCallBack.HttpCallBack() {
                        @Override
                        public void success(Object data) {
                            // The callback is untyped, so the payload is cast to the expected
                            // list.
                            List<StudentObjectEntity> list = (List<StudentObjectEntity>) data;
                            setStudentObject(list);
                        }

                        @Override
                        public void failed(int errorCode, String msg) {
                            if (mView != null) {
                                mView.requestFailed(String.valueOf(errorCode), msg, null, getHttpMsg());
                            }

                            List<StudentObjectEntity> studentObjectEntityList = mModel.getStudentObjectDb(mStudentWorkEntity.getId(), classId);
                            setStudentObject(studentObjectEntityList);
                        }
                    });
        } else {
            List<StudentObjectEntity> studentObjectEntityList = mModel.getStudentObjectDb(mStudentWorkEntity.getId(), classId);
            setStudentObject(studentObjectEntityList);
        }
    }

    public void setStudentObject(List<StudentObjectEntity> data) {
        if (mView != null) {
            // The students are flattened into one display string before reaching the view.
            String s = CommonUtil.listStudentObject2String(data);
            mView.setStudentObject(s);
        }
    }

    @Override
    public void getTaskObjects() {
        if (mStudentWorkEntity != null) {
            // Once a class is selected, the list is not reloaded, so the user's choice is not
            // reset to the first class.
            if (currentInfo != null) {
                return;
            }
            mModel.getTaskObject(mStudentWorkEntity.getId(), new BaseRequestCallBack<List<ClassInfo>>() {
                @Override
                public void success(List<ClassInfo> data) {
                    mClassInfos = data;
                    if (mView != null) {
                        // The first class becomes current only while a view is attached. An empty
                        // list leaves it null and shows a toast instead.
                        currentInfo = ListUtil.safeGet(0, data);
                        if (currentInfo != null) {
                            mView.changeClass(currentInfo);
                        } else {
                            MessageHelper.showToast("获取班级失败");
                        }
                        mView.setTaskObjects(mClassInfos, mStudentWorkEntity.getTotalNum());
                    }
                    // Runs after the selection above, so the counts are fetched for the chosen
                    // class, or for all classes if none.
                    getModifyStudents();
                }

                @Override
                public void failed(int errorCode, String msg, boolean isServer, ErrorInfo errorInfo) {
                    AppUtils.showToast(msg);
                }
            });
        } else {
            if (mView != null) {
                ((Activity) mView).finish();
            }
        }
    }
}
