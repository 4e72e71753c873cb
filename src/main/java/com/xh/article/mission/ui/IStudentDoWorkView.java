/*
 * View contract for doing a task: receives the type name, title and work entity, plus the column
 * article data.
 */
package com.xh.article.mission.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

public interface IStudentDoWorkView extends IBaseView {
    void setWorkDetail(String typeName, String title, StudentWorkEntity workEntity);//题目

    void setOriginalData(ColumnArticleEntity originalData);
}
