/*
 * Implements ITaskListStudentPageModel without declaring any members or state.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.mission.model.ITaskListStudentPageModel;

public class TaskListStudentPageModel implements ITaskListStudentPageModel {
}
