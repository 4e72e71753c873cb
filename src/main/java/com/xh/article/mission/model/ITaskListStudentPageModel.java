package com.xh.article.mission.model;

/**
 * Description 学生作业分页 model层接口
 */
public interface ITaskListStudentPageModel {
}
