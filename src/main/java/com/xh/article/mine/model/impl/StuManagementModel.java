/*
 * Handles a teacher's student-management actions. getClassStudentList copies a class's members
 * from the class-member table into the student-management table. getAllStudentReq then reads those
 * rows back to build the roster request, so it sends nothing until that copy exists for the same
 * teacher and class. The remaining methods fill a request bean from their arguments plus the
 * current user's id, name and type, hand it to ArticleRequest, and return the result through the
 * callback.
 */
package com.xh.article.mine.model.impl;

import android.text.TextUtils;

import com.xh.article.greendao.ClazzMemberEntityDao;
import com.xh.article.greendao.StuManagementEntityDao;
import com.xh.article.mine.bean.AllStudentInfoReq;
import com.xh.article.mine.bean.AnExcuseReq;
import com.xh.article.mine.bean.AnExcuseStudentInfoBean;
import com.xh.article.mine.bean.ExcellentReviewerRequest;
import com.xh.article.mine.bean.StuManagementEntity;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.bean.StudentDetailsBean;
import com.xh.article.mine.bean.StudentDetailsResponse;
import com.xh.article.mine.bean.StudentInfoReq;
import com.xh.article.mine.bean.TimeManagementReqBean2;
import com.xh.article.mine.bean.clazz.ClazzMemberEntity;
import com.xh.article.mine.model.IStuManagementModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class StuManagementModel implements IStuManagementModel {

    /**
     * 将某班级学生列表保存到学生管理表
     */
    @Override
    public void getClassStudentList(String teacherId, long classId, String className) {
        // Reads every member of classId. An empty class gives an empty list, so nothing is parsed
        // and no rows are built before the save below.
        List<ClazzMemberEntity> memberList = DBUtil.getClazzMemberService().queryBuilder()
                .where(ClazzMemberEntityDao.Properties.ClazzId.eq(classId)).list();
        List<StuManagementEntity> studentList = new ArrayList<>();
        for (ClazzMemberEntity member : memberList) {
            StuManagementEntity entity = new StuManagementEntity();
            // teacherId is parsed for each member, so non-numeric text throws
            // NumberFormatException on the first member, before anything is saved; classId is
            // narrowed to int.
            entity.setTeacherId(Integer.parseInt(teacherId));
            entity.setClassId(((int) classId));
            entity.setClassName(className);
            entity.setStudentId(member.getUserId());
            entity.setUserName(member.getUserName());
            studentList.add(entity);
        }
        DBUtil.getStuManagementService().insertOrUpdate(studentList);
    }

    @Override
    public void timeManagementReq(TimeManagementReqBean2 req, BaseRequestCallBack<String> callback) {
        // Passes the bean straight through; no sender fields are added here, unlike the other
        // request methods.
        ArticleRequest.timeManagementReq3(req, callback);
    }

    @Override
    public void getAllStudentReq(String teacherId, long classId, XHRequestCallBack.HttpCallBack<StudentDetailsResponse> httpCallBack) {
        // Reads the rows that getClassStudentList saved for this teacher and class.
        List<StuManagementEntity> studentList = DBUtil.getStuManagementService()
                .queryBuilder().where(StuManagementEntityDao.Properties.TeacherId.eq(teacherId),
                        StuManagementEntityDao.Properties.ClassId.eq(classId)).list();

        AllStudentInfoReq allStudentInfoReq = new AllStudentInfoReq();
        List<StudentInfoReq> infoList = new ArrayList<>();
        for (StuManagementEntity entity : studentList) {
            StudentInfoReq infoReq = new StudentInfoReq();
            // classId comes from the argument, not the row, and is sent as decimal text, e.g. 12
            // becomes "12".
            infoReq.setClassId(classId + "");
            infoReq.setClassName(entity.getClassName());
            infoReq.setUserId(entity.getStudentId());
            infoReq.setUserName(entity.getUserName());
            infoList.add(infoReq);
        }
        // classId 0 sets allClass to true; any other id limits the request to that one class.
        if (classId == 0) {
            allStudentInfoReq.setAllClass(true);
        } else {
            allStudentInfoReq.setAllClass(false);
        }
        allStudentInfoReq.setSchoolId(UserInfoUtil.getSchoolId());
        // The teacher id sent is the logged-in user's; the teacherId argument is used only for the
        // local lookup above.
        allStudentInfoReq.setTeacherId(CommonUtil.getUserId());
        allStudentInfoReq.setMembers(infoList);

        // When no students are cached, no request is made and this method never invokes
        // httpCallBack, so a caller waiting on it gets no reply.
        if (infoList.size() > 0) {
            ArticleRequest.allStudentInfo(allStudentInfoReq, httpCallBack);
        }

    }

    @Override
    public void speakLimit(List<AnExcuseStudentInfoBean> studentInfoBeans, int forbidDay, XHRequestCallBack.HttpCallBack<String> httpCallBack) {
        // Builds one request that covers every student in the list with the same forbidDay value.
        // The sender's id, name and type come from the current user.
        AnExcuseReq anExcuseReq = new AnExcuseReq();
        anExcuseReq.setForbidDay(forbidDay);
        anExcuseReq.setStudentList(studentInfoBeans);
        anExcuseReq.setTeacherId(CommonUtil.getUserId());
        anExcuseReq.setTeacherName(UserInfoUtil.getUserName());
        anExcuseReq.setUserType(UserInfoUtil.getUserType());
        ArticleRequest.speakLimit(anExcuseReq, httpCallBack);
    }

    @Override
    public void selfTranTimes(int times, List<AnExcuseStudentInfoBean> studentInfoBeans, XHRequestCallBack.HttpCallBack<String> httpCallBack) {
        // Uses the same bean type and sender fields as speakLimit, but sets the self-training
        // count instead of forbidDay.
        AnExcuseReq anExcuseReq = new AnExcuseReq();
        // times is the number of self-training times to set.
        anExcuseReq.setSelfTrainingTimes(times);
        anExcuseReq.setStudentList(studentInfoBeans);
        anExcuseReq.setTeacherId(CommonUtil.getUserId());
        anExcuseReq.setTeacherName(UserInfoUtil.getUserName());
        anExcuseReq.setUserType(UserInfoUtil.getUserType());
        ArticleRequest.selfTranTimes(anExcuseReq, httpCallBack);
    }

    @Override
    public void setDelegate(StudentDetailsAZBean studentDetailsAZBean, XHRequestCallBack.HttpCallBack<String> httpCallBack) {
        // studentDetailsAZBean must hold a non-null StudentDetailsBean, or the next lines throw
        // NullPointerException.
        StudentDetailsBean studentDetailsBean = studentDetailsAZBean.getStudentDetailsBean();
        ExcellentReviewerRequest excellentReviewerRequest = new ExcellentReviewerRequest();
        //将当前身份标识取反: 1 设为 0, 其余设为 1
        if (TextUtils.equals(studentDetailsBean.getCharacter(), String.valueOf(1))) {
            // Reached only for the exact text "1"; a null or "01" value takes the else branch and
            // is sent as "1".
            excellentReviewerRequest.setCharacter("0");
        } else {
            excellentReviewerRequest.setCharacter("1");
        }
        excellentReviewerRequest.setClassId(studentDetailsBean.getClassId());
        // studentId is narrowed to int for the request.
        excellentReviewerRequest.setStudentId((int) studentDetailsBean.getStudentId());
        excellentReviewerRequest.setStudentName(studentDetailsBean.getStudentName());
        excellentReviewerRequest.setTeacherId(CommonUtil.getUserId());
        excellentReviewerRequest.setTeacherName(UserInfoUtil.getUserName());
        excellentReviewerRequest.setUserType(UserInfoUtil.getUserType());
        ArticleRequest.setDelegate(excellentReviewerRequest, httpCallBack);
    }
}
