/*
 * Declares a search presenter that loads results by page number, lists criteria strings, records
 * the chosen criterion with its position, and sets question mode and user type.
 */
package com.xh.article.article.presenter;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface ISearchPresenter extends IBasePresenter {

    void getSearchContent(String content);

    void loadSearchContent();

    void searchReq(int page);

    List<String> getSearchCriteria();

    void setCriteriaPosition(String criteria, int position);

    void setQuestionUserType(boolean isQuestion, int userType, ArticleMaterialContentReqBean bean);
}
