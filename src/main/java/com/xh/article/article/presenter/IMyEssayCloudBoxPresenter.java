package com.xh.article.article.presenter;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IMyEssayCloudBoxPresenter extends IBasePresenter {

    void getData(boolean isLoadMore);

    void cleanTmpData(String articleId);

    void deleteArticle(String articleId, int position);

    /**
     * Publishing takes the draft plus class, task, task type and essay ids as ints.
     */
    void publishArticle(MyEssayEntiy essayEntiy, int classId, int taskId, int taskType, int essayId);
}
