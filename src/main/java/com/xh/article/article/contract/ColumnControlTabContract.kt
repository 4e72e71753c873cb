/*
 * Declares the MVP contract for one column-control tab, in which columns can be switched on or off
 * for a selected class. The Presenter takes the tab, the column data map, search text, class
 * changes and single or bulk toggle requests. The Model turns a LibraryControlUpdateParam into an
 * RxJava Single. The View receives load, search and toggle results. Controller is the face an
 * outer page uses to reach a tab, and its canHandle reports whether that tab is the active one.
 */
package com.xh.article.article.contract

import androidx.fragment.app.Fragment
import com.xh.article.article.bean.ColumnControlTabBean
import com.xh.article.article.bean.LibraryControlAdapterItemBean
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.article.net.params.LibraryControlUpdateParam
import com.xh.xhcore.common.base.IBasePresenter
import com.xh.xhcore.common.base.IBaseView
import io.reactivex.Single

interface ColumnControlTabContract {
    interface Model {
        /**
         * 设置班级分类的推送状态
         *
         * @param controlUpdateParam
         */
        fun changeStatus(controlUpdateParam: LibraryControlUpdateParam): Single<String>
    }

    /**
     * Toggle results come back through two changeControlStatusResult overloads: one carries a
     * single item with its adapter position and success flag, and the other carries the whole item
     * list after a bulk change.
     */
    interface View : IBaseView {

        /**
         * 加载初始数据
         *
         * @param tab
         */
        fun loadDataSuccess(tab: ColumnControlTabBean)

        /**
         * 开始加载数据
         */
        fun startLoadControlData()

        /**
         * 加载栏目控制数据完毕
         *
         * @param data
         */
        fun loadControlDataSuccess(data: List<LibraryControlAdapterItemBean>)

        /**
         * 改变某一个栏目的开关
         *
         * @param item
         * @param success
         * @param position
         */
        fun changeControlStatusResult(
            item: LibraryControlAdapterItemBean,
            success: Boolean,
            position: Int
        )

        /**
         * 全部改变之后的回调
         *
         * @param itemList
         */
        fun changeControlStatusResult(itemList: List<LibraryControlAdapterItemBean>)

        /**
         * 搜索栏目控制结果
         *
         * @param data
         */
        fun searchResult(data: List<LibraryControlAdapterItemBean>, searchStr: String)

        /**
         * 全部控制的结果
         *
         * @param success
         */
        fun changeAllControlStatusResult(success: Boolean)
    }

    /**
     * 每一个Tab都要实现的外联控制器
     *
     */
    interface Controller {

        /**
         * 判断是否可以处理 - 是否激活了这个页面
         */
        fun canHandle(): Boolean

        /**
         * 修改页面Tab
         *
         * @param currentFragment
         */
        fun changeTab(currentFragment: Fragment)

        /**
         *　TabFragment界面的班级分类改变了
         *
         */
        fun changeClass(select: OfficialClazzEntity)

        fun changeControlAllStatus(isOpen: Boolean)

        /**
         * Takes the column data as a map from an Int key to a list of LibraryControlOutputDTO, and
         * the Presenter declares the same signature.
         */
        fun setControlData(data: Map<Int, List<LibraryControlOutputDTO>>)
    }

    interface Presenter : IBasePresenter {
        fun initData(tab: ColumnControlTabBean)

        fun isLoading():Boolean

        fun setControlData(data: Map<Int, List<LibraryControlOutputDTO>>)

        fun search(searchs: String)

        fun changeClass(select: OfficialClazzEntity)

        fun modelChange(searchStatus: Boolean)

        fun changeControlStatus(item: LibraryControlAdapterItemBean, position: Int)

        /**
         * Bulk counterpart of the single-item change, taking the target open state and a mutable
         * list of the items to switch.
         */
        fun changeControlStatus(isOpen: Boolean,itemList: MutableList<LibraryControlAdapterItemBean>)
    }
}
