package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 学生做作业的页面（打草稿/交作业）
 */

public interface IStudentDoWorkPresenter extends IBasePresenter {

    /**
     * 获取任务信息
     *
     * @return
     */
    StudentWorkEntity getWorkEntity();

    /**
     * 获取数据
     *
     * @param bundle Bundle
     */
    void getWorkDetail(Bundle bundle);

    /**
     * 获取文章类型
     *
     * @return int
     */
    int getTaskType();

    /**
     * Unlike IMyArticleDetailPresenter.useAppreciation, this one needs articleId.
     */
    void useAppreciation(String articleId);
}
