package com.xh.article.mission.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * getClassId returns an int, while TaskDetailModel queries take String class ids. If getClassList
 * comes from TaskDetailModel.getTaskObject, its first entry is "全部" with id "0", not a real class.
 */
public interface ITaskDetailPresenter extends IBasePresenter {

    /**
     * 获取title文字
     *
     * @return title文字
     */
    String[] getTabData();

    /**
     * 获取Fragment
     *
     * @return Fragment集合
     */
    ArrayList<Fragment> getFragment();

    /**
     * 获取数据
     *
     * @param bundle Bundle
     */
    void getWorkDetail(Bundle bundle);

    /**
     * Tab左侧数据
     *
     * @param classId 班级id
     */
    void getSetStudentObject(String classId);

    /**
     * 获取任务要求
     *
     */
    void getTaskObjects();

    /**
     * 获取任务要求
     *
     * @return
     */
    String getObject();

    /**
     * 更改指定班级学生
     *
     * @param classInfo 更改的班级
     */
    void changeClass(ClassInfo classInfo);

    /**
     * 获取修改学生视图所需数据
     */
    void getModifyStudents();

    /**
     * 获取班级列表
     *
     * @return List<ClassInfo>
     */
    List<ClassInfo> getClassList();

    /**
     * 返回当前班级
     *
     * @return 当前班级
     */
    ClassInfo getCurrent();


    /**
     * 修改学生视图所需数据显示
     */
    void showModifyStudentDetail();

    /**
     * 获取文章类型
     *
     * @return int
     */
    int getArticleType();

    /**
     * 获取任务创建者id
     *
     * @return int
     */
    int getTaskCreateUserId();

    /**
     * 获取文章实体类
     */
    StudentWorkEntity getArticle();

    /**
     * 获取班级id
     *
     * @return int
     */
    int getClassId();

}
