/*
 * Carries no fields, so every instance is the same.
 */
package com.xh.article.mission.bean;

/**
 * Body of TASK_ARTICLE_ALL_DETAIL.
 */
public class GetHasWrittenArticleDetailReqBean {

    public GetHasWrittenArticleDetailReqBean() {
    }
}
