/*
 * Presenter contract for choosing an article. It fetches the work entity's written articles given
 * a list of id strings, and it pages the list with loadMoreData and refreshData.
 */
package com.xh.article.mission.presenter;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * Description 选择文章 presenter 层
 */

public interface IChooseArticlePresenter extends IBasePresenter {

    /**
     * @param mWorkEntity
     * @param mHasArticles
     */
    void getHasWrittenArticleList(StudentWorkEntity mWorkEntity, ArrayList<String> mHasArticles);
    String getTaskId();
    void loadMoreData();
    void refreshData();
}
