/*
 * View contract that receives a student's article list and whether loading more stays enabled.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IStuDetailTapView  extends IBaseView{
    void setStudentDetailList(boolean enableLoadMore, List<ArticleEntity> workList);
}
