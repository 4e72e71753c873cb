/*
 * Declares the callbacks that tag handlers use to report measured sizes to a paginator. The
 * paginator tracks line width and page height, starts new lines and pages, and stores finished
 * pages. It extends the tag handler config, so one object fills both roles.
 */
package com.daltezo.pagination

import android.text.SpannableStringBuilder

import com.daltezo.text.listener.ITagHandlerConfig

interface IPaginationConfig : ITagHandlerConfig {

    /**
     * Sets the factor that later width additions are multiplied by.
     */
    fun onUpdateWidthCoefficient(widthCoefficient: Float)

    /**
     * 当前行文字宽度变化
     */
    fun onPageLineWidthAdd(addWidth: Float): Boolean

    /**
     * 宽高变化
     */
    fun onAddWidthAndHeight(addWidth: Int, addHeight: Int)

    /**
     * 添加新行
     */
    fun onNewLine(): Boolean

    /**
     * 添加新文字行
     */
    fun onNewTextLine(): Boolean

    /**
     * 重置
     */
    fun onResetPageBuilder(newPageBuilder: SpannableStringBuilder)

    /**
     * 创建新页面
     */
    fun onNewPageBuilder(newPageBuilder: SpannableStringBuilder)

    /**
     * 添加当前页面，返回超出当前页的剩余内容
     */
    fun addPageBuilder(curPageBuilder: SpannableStringBuilder): SpannableStringBuilder

    /**
     * 对全部内容进行分页
     */
    fun doPagination(builder: SpannableStringBuilder)

}
