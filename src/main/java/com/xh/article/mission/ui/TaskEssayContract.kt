/*
 * Groups a presenter/view pair: the presenter takes two requests without arguments, and the view
 * receives either a BubbleInfo count result or a practice-limit date string.
 */
package com.xh.article.mission.ui

import com.xh.article.mission.bean.BubbleInfo
import com.xh.xhcore.common.base.IBasePresenter
import com.xh.xhcore.common.base.IBaseView

class TaskEssayContract {

    interface Presenter : IBasePresenter {

        fun checkWhetherEssay()

        fun loadUpdateCount()
    }

    interface View : IBaseView {

        fun updateCountLoadSuccess(data: BubbleInfo)

        fun showPracticeLimit(date: String)
    }

}
