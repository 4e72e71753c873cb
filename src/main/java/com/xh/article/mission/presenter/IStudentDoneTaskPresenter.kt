/*
 * Presenter contract reacting to a click on an article item.
 */
package com.xh.article.mission.presenter

import com.xh.article.article.bean.ArticleEntity

interface IStudentDoneTaskPresenter {
    fun onItemClick(info: ArticleEntity)
}
