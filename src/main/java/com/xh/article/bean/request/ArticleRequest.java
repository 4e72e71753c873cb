/*
 * Mutable query with a level, type, scope and paging, the original's id, and the asking user's
 * class, school, type and id. Only the no-argument constructor exists, so a setter that isn't
 * called leaves its default in the query. No value is range-checked: scope and articleLevel take
 * any int, and page and pageSize may be 0 or negative.
 */
package com.xh.article.bean.request;

/**
 * Query of an original's quoting articles (ARTICLE_QUOTE).
 */
public class ArticleRequest {
    private int articleLevel;
    private int articleType;
    private int page;
    private int pageSize;
    private int scope;
    /**
     * originalId and classId are the only reference fields, so only they can be null; the other
     * eight fields are ints that read 0 when unset.
     */
    private String originalId;
    private String classId;
    private int schoolId;
    private int userType;
    private int userId;

    public ArticleRequest() {
    }

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
