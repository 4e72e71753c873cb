package com.xh.article.mission.model.impl;

/**
 * Description 学生作业 model层: the task counts of TaskListTeacherModel (getTaskNum) under the name MainPresenter uses.
 */
public class StudentWorkModel extends TaskListTeacherModel {
}
