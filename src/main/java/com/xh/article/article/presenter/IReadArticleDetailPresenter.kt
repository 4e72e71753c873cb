package com.xh.article.article.presenter

import com.xh.common.constants.MarkStyle
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.xhcore.common.base.IBasePresenter

/**
 * Contract for the article detail screen: reading-time counting, marks, menu actions and task
 * submission.
 */
interface IReadArticleDetailPresenter : IBasePresenter {

    fun initBottomUi(flag: Int, costTime: Int, taskId: String)

    /**
     * 数据初始化,计算已阅时长
     * @param costTime 已阅时长
     * @param taskId 任务Id
     */
    fun startCountTime(costTime: Int, taskId: String)

    /**
     * 加载文章详情
     * @param costTime 已阅时长
     * @param taskId 任务ID
     * @param articleId 文章ID
     */
    fun loadArticleDetail(flag: Int, costTime: Int, taskId: String, articleId: String)

    /**
     * startIndex and endIndex are passed with the marked content and its chosen MarkStyle.
     */
    fun saveMark(
        content: String,
        idea: String,
        markStyle: MarkStyle, startIndex: Int, endIndex: Int
    )

    /**
     * @param taskId 任务ID
     */
    fun onBackPressed(flag: Int, taskId: String, constTime: Int)

    /**
     * 提交任务
     * @param taskId 任务ID
     * @param costTime 阅读时长
     */
    fun submitReadTask(taskId: String,costTime:Int)

    fun onMoreItemClick(flag: Int, taskId: String, articleId: String, resType: Int)

    fun onPopItemClick(info: SelectPopItem?, articleId: String, taskId: String, resType: Int)

    fun clear(taskId: String)
}
