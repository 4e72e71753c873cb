/*
 * Hosts two tab pages and relays class selection, loaded control data, page changes and a global
 * open/close switch to every page fragment that implements ColumnControlTabContract.Controller.
 * The presenter loads classes and reports back through selectClassChange, loadControlData and
 * showClassSelectPop, and a pick in the header selector goes back to presenter.selectClass.
 * Toggling the header switch asks only the visible page to change all statuses, and the result
 * comes back later through changeControlAllStatusResult. Going back and opening the class picker
 * are refused with a toast while any page reports it cannot handle input.
 */
package com.xh.article.article.ui.impl

import android.content.Context
import android.view.View
import android.view.View.VISIBLE
import androidx.viewpager.widget.ViewPager
import com.xh.article.R
import com.xh.article.adapter.MainTabLayoutAdapter
import com.xh.article.article.bean.ColumnControlTabBean
import com.xh.article.article.bean.LibraryControlAdapterItemBean
import com.xh.article.article.contract.ColumnControlMainContract
import com.xh.article.article.contract.ColumnControlTabContract
import com.xh.article.article.presenter.impl.ColumnControlMainPresenter
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.help.SelectPopWindowHelper
import com.xh.tingsd.commoncore.base.BaseFragmentPagerAdapter
import com.xh.tingsd.commoncore.help.AppHelper
import com.xh.tingsd.commonui.widget.switch_.LoadingSwitchHelper
import kotlinx.android.synthetic.main.activity_column_control_main.*

class ColumnControlMainAct : BaseHeaderActivity<ColumnControlMainContract.View, ColumnControlMainPresenter>(), ColumnControlMainContract.View {
    companion object {
        const val TAB_LIBRARY=1
        const val TAB_SERIAL=2

        /**
         * Toast text that checkCanHandelWithToast shows whenever an action is refused because a
         * page is still busy.
         */
        const val HANDEL_MSG="正在设置栏目开关，请稍候"
        @JvmStatic
        fun start(context:Context){
            context.startActivity(AppHelper.createIntent(context,ColumnControlMainAct::class.java))
        }
    }

    // The list order fixes the page index: TAB_LIBRARY becomes page 0 and TAB_SERIAL becomes page
    // 1.
    private val tabData by lazy {
        arrayListOf(
                ColumnControlTabBean(TAB_LIBRARY,"学海文库",false)
                , ColumnControlTabBean(TAB_SERIAL,"连载",true)
        )
    }

    // Backs the header switch lsb and starts with openStatus = 1. On a toggle, data.isOpen is
    // negated to give the requested state, and setResult settles the switch afterwards.
    private val globalSwitchController = LibraryControlAdapterItemBean(LibraryControlOutputDTO(openStatus = 1))

    // Builds one fragment per tabData entry in the same order, so a fragment's index in data
    // matches its tab index.
    private val vPAdapter by lazy {
        val tabFragments= ArrayList<ColumnControlTabFragment>()
        val titles= ArrayList<String>()

        tabData.forEach {
            tabFragments.add(ColumnControlTabFragment.newInstance(it))
            titles.add(it.title)
        }
        BaseFragmentPagerAdapter(supportFragmentManager,tabFragments,tabData.map { it.title })
    }

    override fun initPresenter(): ColumnControlMainPresenter {
        return ColumnControlMainPresenter()
    }

    override fun getLayoutResId(): Int  = R.layout.activity_column_control_main

    override fun initView() {
        super.initView()
        vp.adapter=vPAdapter
        vp.setPagingEnabled(false)

        tab.setViewPager(vp)
        tab.adapter=MainTabLayoutAdapter.from(vPAdapter)
        vp.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Uses vp.currentItem rather than position, and tells every controller, including the
            // one now shown, which fragment is current.
            override fun onPageSelected(position: Int) {
                vPAdapter.data.getOrNull(vp.currentItem)?.let {
                    vPAdapter.data.forEach { fragment->
                        val controllerFragment= fragment as? ColumnControlTabContract.Controller
                        controllerFragment?.changeTab(it)
                    }
                }
            }
        })

        // Class loading starts here, and its results arrive through selectClassChange and
        // loadControlData.
        presenter.loadClass()

        // The switch's change does not set the state itself. It requests the inverse of the
        // current global status from the visible page, and the outcome arrives later through
        // changeControlAllStatusResult.
        globalSwitchController.lwHelper.bindValueToView(lsb, call = object : LoadingSwitchHelper.Call{
            override fun disposeCheckedChange(itemHelper: LoadingSwitchHelper, fromChecked: Boolean, nextChecked: Boolean) {
                changeControlAllStatus(!globalSwitchController.data.isOpen)
            }
        })
    }

    override fun addListener() {
        super.addListener()
        addSnakeClickListener(include_header_smv)
    }

    override fun onBackView() {
        // Leaving the screen is refused with a toast while any page is busy.
        if (checkCanHandelWithToast(checkCanHandelTab())) super.onBackView()
    }

    override fun onBackPressed() {
        if (checkCanHandelWithToast(checkCanHandelTab())) super.onBackPressed()
    }

    override fun onViewClick(v: View, viewId: Int) {
        super.onViewClick(v, viewId)

        when(viewId){
            include_header_smv.clickId()->{
                if (checkCanHandelWithToast(checkCanHandelTab())) presenter.showSelectClassPop()
            }
        }
    }

    // Receives the outcome of a global toggle and hands it to the switch helper through setResult.
    fun changeControlAllStatusResult(success:Boolean){
        globalSwitchController.setResult(success)
    }

    private fun changeControlAllStatus(isOpen:Boolean){
        // Only the fragment at vp.currentItem gets the request, and if that index has no fragment
        // nothing happens.
        vPAdapter.data.getOrNull(vp.currentItem)?.let {
            val controllerFragment= it as? ColumnControlTabContract.Controller
            controllerFragment?.changeControlAllStatus(isOpen)
        }
    }

    override fun selectClassChange(select: OfficialClazzEntity) {
        // The selector and the switch become visible only once a class has been chosen.
        include_header_smv.visibility = VISIBLE
        lsb.visibility = VISIBLE

        include_header_smv.setText(select.clazzName)

        // Every page switches to the new class, not just the visible one.
        vPAdapter.data.forEach {
            val controllerFragment= it as? ColumnControlTabContract.Controller
            controllerFragment?.changeClass(select)
        }
    }

    override fun loadControlData(data: Map<Int, List<LibraryControlOutputDTO>>) {
        // Each controller receives the whole map unchanged.
        vPAdapter.data.forEach {
            val controllerFragment= it as? ColumnControlTabContract.Controller
            controllerFragment?.setControlData(data)
        }
    }

    override fun showClassSelectPop(currentClass: OfficialClazzEntity?, classData: List<OfficialClazzEntity>) {
        include_header_smv.showPop(SelectPopWindowHelper.createSelectClass(this,classData,currentClass){
            presenter.selectClass(it)
        })
    }

    // Returns its input unchanged so a caller can guard an action in one condition, and the toast
    // is shown only when the input is false.
    fun checkCanHandelWithToast(canHandel:Boolean):Boolean{
        if (!canHandel) showToast(HANDEL_MSG)
        return canHandel
    }

    /** False while any tab controller is still busy handling a switch change. */
    fun checkCanHandelTab():Boolean{
        vPAdapter.data.forEach {
            val controller= it as? ColumnControlTabContract.Controller
            // A fragment that is not a Controller yields null, and null == false is false, so such
            // a fragment never blocks.
            if (controller?.canHandle()==false) return false
        }
        return true
    }
}
