/*
 * Calls PersonalPracticePresenter makes on its list: the rows gathered so far with the load-more
 * flag, total and unevaluated count, and a message that ends a load.
 */
package com.xh.article.mine.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 个人习作列表页
 */
public interface IPersonalPracticeView extends IBaseView {

    void setPersonalArticle(boolean canLoadMore, long total, List<ArticleEntity> list, int notEvaluateCount);

    /**
     * Ends loading and shows msg.
     */
    void loadSuccess(String msg);
}
