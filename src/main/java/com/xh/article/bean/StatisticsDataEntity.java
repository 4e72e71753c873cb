/*
 * Plain record of a list's totals, identified by three values together: a method name string, an
 * article type and an article level. totalCount, totalPage and a boxed autoId sit beside them.
 * Nothing ties the two totals to each other; each is stored as given.
 */
package com.xh.article.bean;

/**
 * Paging totals of a list, keyed by the request method's name, article type and level.
 */
public class StatisticsDataEntity {
    private Long autoId;
    /**
     * Held as text, so two records share this part of the key only when the names match exactly,
     * case included.
     */
    private String methodName;
    private int articleType;
    private int articleLevel;
    private int totalCount;
    /**
     * Not derived from totalCount here; for example, 45 items at 20 per page need totalPage set to
     * 3 by the caller.
     */
    private int totalPage;

    public StatisticsDataEntity() {
    }

    public StatisticsDataEntity(Long autoId, String methodName, int articleType, int articleLevel, int totalCount, int totalPage) {
        this.autoId = autoId;
        this.methodName = methodName;
        this.articleType = articleType;
        this.articleLevel = articleLevel;
        this.totalCount = totalCount;
        this.totalPage = totalPage;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
