/*
 * Shows one tab of column control switches. The tab bean passed through newInstance is read in
 * initView and handed to the presenter, which calls back into the View methods here to fill or
 * refresh the adapter. Toggles from single items reach the presenter through updateStatus, and
 * bulk toggles through changeControlAllStatus. While presenter.isLoading() is true, search typing,
 * model changes and bulk toggles are refused with a toast. Bulk results go to the hosting
 * ColumnControlMainAct.
 */
package com.xh.article.article.ui.impl

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xh.article.R
import com.xh.article.article.adapter.ColumnControlTabItemAdapter
import com.xh.article.article.bean.ColumnControlTabBean
import com.xh.article.article.bean.LibraryControlAdapterItemBean
import com.xh.article.article.contract.ColumnControlTabContract
import com.xh.article.article.presenter.impl.ColumnControlTabPresenter
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.common.view.SearchSimpleView
import com.xh.common.view.editor.CustomInputFilter
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commonui.base.BaseUiFragment
import com.xh.tingsd.commonui.help.ViewHelper

class ColumnControlTabFragment : BaseUiFragment<ColumnControlTabContract.View, ColumnControlTabPresenter>(),
    ColumnControlTabContract.View, ColumnControlTabItemAdapter.CallBack,
    ColumnControlTabContract.Controller {

    // Blocks search input while control switches are still being applied
    private val interceptFilter by lazy {
        // The lambda is true while the presenter is loading, and checkCanHandelWithToast also
        // toasts on every blocked keystroke.
        CustomInputFilter.InterceptFilter {
            !checkCanHandelWithToast()
        }
    }
    /**
     * The interceptor comes first, so input blocked during loading never reaches the 20-character
     * cap, which toasts the limit it enforces.
     */
    private val searchFilters by lazy {
        arrayOf<InputFilter>(
            interceptFilter,
            CustomInputFilter.LengthFilter(20) { max -> MessageHelper.showToast("只能输入${max}字符") })
    }
    private val adapter by lazy { ColumnControlTabItemAdapter(context, this) }

    companion object {
        /**
         * The bean is stored under TAB so initView can read it back after the fragment is
         * recreated from its arguments.
         */
        fun newInstance(tab: ColumnControlTabBean): ColumnControlTabFragment {
            val fragment = ColumnControlTabFragment()
            val bundle = Bundle()
            bundle.putParcelable(TAB, tab)
            fragment.arguments = bundle
            return fragment
        }

        val TAB = "tab"
    }

    override fun layoutId(): Int = R.layout.fragment_column_control_tab

    override fun initPresenter(): ColumnControlTabPresenter {
        return ColumnControlTabPresenter()
    }

    override fun initView() {
        // With no arguments nothing happens at all. With a missing bean only the toast appears and
        // presenter.initData is not called.
        arguments?.let {
            it.getParcelable<ColumnControlTabBean>(TAB)?.let { tab ->
                presenter.initData(tab)
            } ?: showToast("缺少必要参数")
        }
    }

    /**
     * The list and search view are set up only once the presenter reports the tab. The search view
     * is made visible only when canSearch is true; otherwise it keeps the visibility set in the
     * layout.
     */
    override fun loadDataSuccess(tab: ColumnControlTabBean) {
        val rcv = mRootView.findViewById<RecyclerView>(R.id.rcv)
        ViewHelper.initRv(context, rcv)
        rcv.adapter = adapter
        if (tab.canSearch) {
            val ssv = mRootView.findViewById<SearchSimpleView>(R.id.ssv)
            ssv.visibility = View.VISIBLE
            ssv.searchInputEt.filters = searchFilters
            ssv.searchInputEt.hint = "请输入连载名称"
            ssv.callBack = object : SearchSimpleView.CallBack{
                override fun onSearch(input: String) {
                    presenter.search(input)
                }

                // The returned flag tells the search view whether the switch is allowed. The
                // presenter hears of the change only when it is not loading.
                override fun onModelChange(input: Boolean): Boolean {
                    val handel = checkCanHandelWithToast()
                    if (handel) {
                        presenter.modelChange(input)
                    }
                    return handel
                }
            }
        }

    }

    /**
     * Search mode is left and the list emptied, so old rows are not shown while new data loads.
     */
    override fun startLoadControlData() {
        adapter.exitSearch()
        adapter.setNewData(null)
    }

    override fun loadControlDataSuccess(data: List<LibraryControlAdapterItemBean>) {
        adapter.exitSearch()
        // The list is scrolled back before the new rows replace the old ones.
        ViewHelper.RcvScrollToPosition(mRootView.findViewById(R.id.rcv))
        adapter.setNewData(data)
    }

    override fun changeControlStatusResult(
        item: LibraryControlAdapterItemBean,
        success: Boolean,
        position: Int
    ) {
        // These checks skip the refresh when the fragment has no view or no list.
        mRootView?.let {
            it.findViewById<RecyclerView>(R.id.rcv)?.let { _ ->
                if (!item.setResult(success)) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Results are dropped if the host activity is not ColumnControlMainAct.
     */
    override fun changeAllControlStatusResult(success: Boolean) {
        activity?.let {
            if (it is ColumnControlMainAct) {
                it.changeControlAllStatusResult(success)
            }
        }
    }

    override fun changeControlStatusResult(itemList: List<LibraryControlAdapterItemBean>) {
        mRootView?.let {
            it.findViewById<RecyclerView>(R.id.rcv)?.let { _ ->
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A result is applied only in search model and only if its query still matches the input. For
     * example, with "ab" typed and then "abc", a late result for "ab" is discarded.
     */
    override fun searchResult(result: List<LibraryControlAdapterItemBean>, search: String) {
        val ssv = mRootView.findViewById<SearchSimpleView>(R.id.ssv)
        if(ssv.model) {
            if (search == ssv.searchInputEt.text.toString()) {
                ViewHelper.RcvScrollToPosition(mRootView.findViewById(R.id.rcv))
                adapter.setSearchResult(result)
            }
        }
    }

    override fun updateStatus(item: LibraryControlAdapterItemBean, position: Int) {
        presenter.changeControlStatus(item, position)
    }

    override fun changeClass(select: OfficialClazzEntity) {
        presenter.changeClass(select)
    }

    override fun setControlData(data: Map<Int, List<LibraryControlOutputDTO>>) {
        presenter.setControlData(data)
    }
    fun setData(data: MutableList<LibraryControlAdapterItemBean>){
        adapter.setNewData(data)
    }
    override fun changeControlAllStatus(isOpen: Boolean){
        if(!checkCanHandelWithToast()) {
            return
        }
        // With no rows, failure is reported to the activity at once, so the bulk request still
        // gets an answer.
        if(adapter.data.isEmpty()){
            showToast("当前界面暂无数据")
            changeAllControlStatusResult(false)
        }else {
            presenter.changeControlStatus(isOpen, adapter.data)
        }
    }

    /**
     * The default argument is evaluated at each call, so callers normally get the live loading
     * state.
     */
    fun checkCanHandelWithToast(can: Boolean = !presenter.isLoading()): Boolean {
        if (!can) {
            showToast("正在设置栏目开关，请稍候")
        }
        return can
    }
    override fun canHandle(): Boolean {
         // In search model the answer comes from showNormal() instead of the loading check.
         return if(mRootView.findViewById<SearchSimpleView>(R.id.ssv).model){
            mRootView.findViewById<SearchSimpleView>(R.id.ssv).showNormal()
        }else{
            !presenter.isLoading()
        }
    }

    override fun changeTab(currentFragment: Fragment) {
        // Only tabs other than the current one call updateKb(false), and only while their search
        // view is in model.
        if(currentFragment!==this){
            mRootView?.let {
                it.findViewById<SearchSimpleView>(R.id.ssv)?.let { ssv ->
                    if(ssv.model)ssv.updateKb(false)
                }
            }
        }
    }
}
