/*
 * Callbacks a presenter drives on the article-reading screen: loaded article data, submit success
 * and enablement, bottom UI visibility, a choice popup, read-time text, dialogs, errors and
 * closing the page.
 */
package com.xh.article.article.ui

import com.xh.article.bean.ColumnArticleEntity
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.xhcore.common.base.IBaseView

interface IReadArticleDetailView : IBaseView {
    fun readArticleLoadSuccess(info: ColumnArticleEntity)

    fun readTaskSubmitSuccess()

    fun showBottomUi()

    fun hideBottomUi()

    fun showPopView(list: List<SelectPopItem>)

    fun openWriteActivity()

    fun saveMarkSuccess()

    fun showErrorMsg(msg: String)

    fun finisSelfPage()

    fun submitEnabled()

    fun submitNoEnabled()

    fun showReadArticleCostTime(time: String)

    fun showArticleReadDialog()
    fun showArticleReadDoneDialog()
}
