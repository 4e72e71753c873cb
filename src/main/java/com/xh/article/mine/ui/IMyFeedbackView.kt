/*
 * List view for feedback items that is also given the counts of two feedback states.
 */
package com.xh.article.mine.ui

import com.xh.article.mine.bean.FeedbackItemInfo
import com.xh.common.base.IBaseListView

interface IMyFeedbackView: IBaseListView<FeedbackItemInfo> {
    //设置未处理和已完成
    fun feedBackLoadSuccess(trueNum:Int, falseNum:Int)
}
