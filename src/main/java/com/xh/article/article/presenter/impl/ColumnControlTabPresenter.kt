/*
 * Presenter for one control tab. It keeps the tab and the selected class, and turns each type's
 * control DTOs into adapter items. It sends open/close updates for one item or a whole list
 * through the model, and filters the shown items on a background thread for search. Work that
 * needs the tab or the class goes through checkTab or checkTabWithClass, which show a toast and
 * skip the work when either one is missing. Single-item updates are counted so isLoading can
 * report pending work, and a generation number stops updates started before a class switch from
 * changing the new count.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.bean.ColumnControlTabBean
import com.xh.article.article.bean.LibraryControlAdapterItemBean
import com.xh.article.article.contract.ColumnControlTabContract
import com.xh.article.article.model.impl.ColumnControlTabModel
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.article.net.params.LibraryControlUpdateParam
import com.xh.common.help.DtoHelper
import com.xh.tingsd.commoncore.base.BasePresenter
import com.xh.tingsd.commoncore.help.DisposableHelper
import com.xh.tingsd.commoncore.http.base.RxNetHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class ColumnControlTabPresenter : BasePresenter<ColumnControlTabContract.View>(), ColumnControlTabContract.Presenter {
    /**
     * 控制tab信息
     */
    var tab: ColumnControlTabBean? = null

    /**
     * 当前选中的班级信息
     */
    var classBean: OfficialClazzEntity? = null

    /**
     * Created on first use, so a presenter that never sends an update builds no model.
     */
    val model: ColumnControlTabContract.Model by lazy { ColumnControlTabModel() }

    /**
     * 当前展示的全部数据
     */
    val data = arrayListOf<LibraryControlAdapterItemBean>()

    /**
     * 请求状态 当前请求数量
     */
    private val requestCount = AtomicInteger()

    /**
     * 班级切换次数，用于忽略切换前发起的请求
     */
    private val requestGeneration = AtomicInteger()

    /**
     * Holds only the latest search subscription; each search replaces it and detach clears it.
     */
    private val searchDisposableHelper by lazy { DisposableHelper() }

    override fun initData(tab: ColumnControlTabBean) {
        this.tab = tab
        mView?.loadDataSuccess(tab)
    }

    /**
     * The generation is bumped before the count is reset. Example: two updates are pending (count
     * 2) when the class switches; the generation goes from 0 to 1 and the count to 0. When the old
     * updates finish, they captured 0, not 1, so the count stays 0 instead of dropping to -2.
     */
    override fun changeClass(select: OfficialClazzEntity) {
        classBean = select
        requestGeneration.incrementAndGet()
        requestCount.set(0)
        checkTab { mView?.startLoadControlData() }
    }

    /**
     * Does nothing when item.changeEnable is null. Otherwise the view gets false for this position
     * on error and true on success.
     */
    override fun changeControlStatus(item: LibraryControlAdapterItemBean, position: Int) {
        //改变单个专栏开关
        checkTabWithClass { tab, clazzEntity ->
            item.changeEnable?.also { enable ->
                val generation = requestGeneration.get()
                // Counted so isLoading stays true until this request finishes.
                addRequest()
                val paramDTO = LibraryControlUpdateParam(
                    classId = clazzEntity.clazzId,
                    controlIds = arrayListOf(item.data.controlId),
                    controlType = tab.type,
                    openStatus = DtoHelper.toInt(enable)
                )
                safeHandle(model.changeStatus(paramDTO).doOnError {
                    mView?.changeControlStatusResult(item, false, position)
                }, {
                    mView?.changeControlStatusResult(item, true, position)
                }) {
                    // Only requests from the current class generation give back their count.
                    if (generation == requestGeneration.get()) {
                        removeRequest()
                    }
                }
            }
        }
    }

    override fun changeControlStatus(isOpen: Boolean, itemList: MutableList<LibraryControlAdapterItemBean>) {
        // Copied so later changes to the caller's list don't alter which items get updated or
        // refreshed.
        val changeData = ArrayList(itemList)
        //修改所有数据的开关
        checkTabWithClass { tab, clazzEntity ->
            //筛选出状态与目标状态不同的数据项
            val status = DtoHelper.toInt(isOpen)
            // Collects only the ids whose status differs from the target. Example: target open = 1
            // and statuses [1, 0, 0] give two ids.
            val changedIds = changeData.fold(arrayListOf<String>()) { list, item ->
                if (item.data.openStatus != status) {
                    list.add(item.data.controlId)
                }
                return@fold list
            }
            // With nothing to change, success is reported without a request.
            if (changedIds.isEmpty()) {
                mView?.showToast("暂无修改项")
                mView?.changeAllControlStatusResult(true)
            } else {
                val paramDTO = LibraryControlUpdateParam(
                    classId = clazzEntity.clazzId,
                    controlIds = ArrayList(changedIds),
                    controlType = tab.type,
                    openStatus = status
                )
                // This batch request is not counted in requestCount. On success, every copied item
                // is set, including the ones that already matched.
                autoRequest(model.changeStatus(paramDTO), {
                    changeData.forEach {
                        it.setEnable(isOpen)
                    }
                    mView?.changeControlStatusResult(changeData)
                    mView?.changeAllControlStatusResult(true)
                }, {
                    mView?.changeAllControlStatusResult(false)
                })
            }
        }
    }

    override fun setControlData(data: Map<Int, List<LibraryControlOutputDTO>>) {
        checkTab {
            // A missing type gives an empty list, which clears the shown data.
            val typeItemList = data[it.type] ?: arrayListOf()
            val itemData = typeItemList.fold(arrayListOf<LibraryControlAdapterItemBean>()) { list, output ->
                list.add(LibraryControlAdapterItemBean(output))
                return@fold list
            }
            this.data.clear()
            this.data.addAll(itemData)
            mView?.loadControlDataSuccess(itemData)
        }
    }

    override fun isLoading(): Boolean {
        return requestCount.get() > 0
    }

    override fun modelChange(statusChange: Boolean) {
        if (!statusChange) {
            // When statusChange is false, the view is given the full unfiltered list again.
            mView?.loadControlDataSuccess(data)
        }
    }

    override fun search(search: String) {
        // Filtering runs on a copy, so the io thread never reads the list that setControlData
        // rewrites.
        val snapshot = ArrayList(data)
        val disposable = Single.fromCallable {
            snapshot.fold(arrayListOf<LibraryControlAdapterItemBean>()) { list, item ->
                if (item.contains(search)) {
                    list.add(item)
                }
                return@fold list
            }
        }
            .subscribeOn(Schedulers.io())
            .compose(RxNetHelper.main())
            .doOnSuccess {
                mView?.searchResult(it, search)
            }
            .doOnError(withError())
            .onErrorResumeNext(Single.never())
            .subscribe()
        searchDisposableHelper.also {
            // Disposing the earlier search means only the latest query's result reaches the view.
            it.removeAll()
            it.addDisposable(disposable)
        }
    }

    internal fun addRequest() {
        requestCount.getAndIncrement()
    }

    internal fun removeRequest() {
        requestCount.getAndDecrement()
    }

    fun checkTab(block: (ColumnControlTabBean) -> Unit) {
        // Copied into a local because the var property can't be smart-cast after the null check.
        val tab = tab
        if (tab == null) {
            mView?.showToast("缺少tab信息")
        } else {
            block(tab)
        }
    }

    fun checkTabWithClass(block: (ColumnControlTabBean, OfficialClazzEntity) -> Unit) {
        val tab = tab
        val classBean = classBean
        if (tab == null || classBean == null) {
            mView?.showToast("缺少必要参数信息")
        } else {
            block(tab, classBean)
        }
    }

    override fun detach() {
        super.detach()
        // Also drops a search still running, so no result arrives after detach.
        searchDisposableHelper.removeAll()
    }
}
