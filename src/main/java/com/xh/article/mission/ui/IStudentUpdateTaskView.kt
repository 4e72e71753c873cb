/*
 * List view of ArticleEntity items that adds no methods beyond IBaseListView.
 */
package com.xh.article.mission.ui

import com.xh.article.article.bean.ArticleEntity
import com.xh.common.base.IBaseListView

interface IStudentUpdateTaskView : IBaseListView<ArticleEntity> {

}
