/*
 * Deprecated view contract told, with an article id, when a use succeeds.
 */
package com.xh.article.mission.ui;

import com.xh.xhcore.common.base.IBaseView;

@Deprecated
public interface IMyArticleDetailView extends IBaseView {
    void useSuccess(String articleId);
}
