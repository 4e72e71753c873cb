package com.xh.article.article.presenter;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IMyEssayCloudBoxPresenter extends IBasePresenter {

    void getData(boolean isLoadMore);

    void cleanTmpData(String articleId);

    void deleteArticle(String articleId, int position);

    /**
     * Publishing takes the draft and its list position, then destroy time, remind time and display
     * range as ints.
     */
    void publishArticle(MyEssayEntiy item, int position, int destroyTime, int remindTime, int displayRange);
}
