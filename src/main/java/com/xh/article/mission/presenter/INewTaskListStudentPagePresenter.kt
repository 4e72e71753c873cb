/*
 * Presenter contract for the student new-task list page; declares no methods.
 */
package com.xh.article.mission.presenter

interface INewTaskListStudentPagePresenter {

}
