/*
 * Declares the view, model and presenter for loading classes and library control lists. The model
 * turns a LibraryControlSearchParam into controls grouped under Int keys. The presenter loads
 * classes, changes the selection and opens the class picker, and the view receives the grouped
 * map, the selected class and the picker data.
 */
package com.xh.article.article.contract

import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.article.net.params.LibraryControlSearchParam
import com.xh.xhcore.common.base.IBasePresenter
import com.xh.xhcore.common.base.IBaseView
import io.reactivex.Single

interface ColumnControlMainContract {

    interface View : IBaseView {

        fun loadControlData(data: Map<Int, List<LibraryControlOutputDTO>>)

        fun selectClassChange(select: OfficialClazzEntity)

        fun showClassSelectPop(currentClass: OfficialClazzEntity?, classData: List<OfficialClazzEntity>)
    }

    interface Model {

        fun loadClass(): Single<List<OfficialClazzEntity>>

        /**
         * The result has the same map shape that View.loadControlData accepts, so it can be passed
         * to the view unchanged.
         */
        fun loadControlData(param: LibraryControlSearchParam): Single<Map<Int, List<LibraryControlOutputDTO>>>
    }

    interface Presenter : IBasePresenter {

        fun loadClass()

        fun selectClass(classData: OfficialClazzEntity)

        fun showSelectClassPop()
    }
}
