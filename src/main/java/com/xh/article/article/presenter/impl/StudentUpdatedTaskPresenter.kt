/*
 * Presenter for StudentUpdatedTaskView that declares no members, adding nothing beyond
 * BasePresenter and its interface.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.presenter.IStudentUpdatedTaskPresenter
import com.xh.article.article.ui.StudentUpdatedTaskView
import com.xh.tingsd.commoncore.base.BasePresenter

class StudentUpdatedTaskPresenter : BasePresenter<StudentUpdatedTaskView>(),IStudentUpdatedTaskPresenter{

}
