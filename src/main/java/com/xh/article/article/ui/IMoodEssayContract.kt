/*
 * Pairs a MyEssayEntiy list view with a presenter whose publish and save actions take the item and
 * its list position, so notifyItem can refresh that row.
 */
package com.xh.article.article.ui

import com.xh.article.article.bean.MyEssayEntiy
import com.xh.common.base.IBaseListView
import com.xh.xhcore.common.base.IBasePresenter

interface IMoodEssayContract {
    interface View : IBaseListView<MyEssayEntiy> {
        fun notifyItem(position: Int)
    }

    interface Presenter : IBasePresenter {
        fun cleanTmpData(articleId: String?)
        fun publish(item: MyEssayEntiy?,position: Int)
        fun saveCloudBox(item: MyEssayEntiy?,position: Int)
    }
}
