/*
 * Loads the class list from the model, keeps it, and selects the first entry, which asks the view
 * to show that class and loads its control data. The stored list and currentClass are shared with
 * the selection popup, which opens only after loadClass has filled the list and a class is chosen.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.contract.ColumnControlMainContract
import com.xh.article.article.model.impl.ColumnControlMainModel
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.params.LibraryControlSearchParam
import com.xh.tingsd.commoncore.base.BasePresenter
import io.reactivex.functions.Consumer

class ColumnControlMainPresenter : BasePresenter<ColumnControlMainContract.View>(),
    ColumnControlMainContract.Presenter {

    val model: ColumnControlMainContract.Model by lazy { ColumnControlMainModel() }
    private val classData = ArrayList<OfficialClazzEntity>()

    override fun loadClass() {
        autoRequest(this.model.loadClass() , Consumer { classData ->
            this.classData.clear()
            this.classData.addAll(classData)
            // An empty result shows a toast instead and leaves currentClass unchanged.
            this.classData.getOrNull(0)?.also { this.selectClass(it) } ?: mView?.showToast("班级列表为空")
        })
    }

    var currentClass: OfficialClazzEntity? = null
    override fun selectClass(classData: OfficialClazzEntity) {
        currentClass = classData
        mView?.selectClassChange(classData)

        // Control data is requested by the class's clazzId and requestGrade.
        val param = LibraryControlSearchParam(classData.clazzId, classData.requestGrade)
        autoRequest(model.loadControlData(param) , Consumer { columnMap ->
            this.mView?.loadControlData(columnMap)
        })
    }

    override fun showSelectClassPop() = checkClass { data, current ->
        this.mView?.showClassSelectPop(current, data)
    }

    /**
     * The empty-list check comes first, so an empty list shows its toast even when currentClass is
     * set.
     */
    private fun checkClass(block: (List<OfficialClazzEntity>, OfficialClazzEntity) -> Unit) {
        when {
            this.classData.isEmpty() -> mView?.showToast("班级数据为空")
            (this.currentClass == null) -> mView?.showToast("当前选中的班级数据为空")
            else -> block.invoke(this.classData, this.currentClass!!)
        }
    }

}
