/*
 * Query parameters for a paged article list, held as a mutable bean with a plain getter and setter
 * per field and no checks. Every field is a primitive, so anything the caller leaves unset is sent
 * as 0 rather than omitted.
 */
package com.xh.article.bean.request;

/**
 * Query of the excellent articles list.
 */
public class NewArticleRequest {
    private int articleType;
    /**
     * page and pageSize are taken as given, and nothing here rejects 0 or negative values.
     */
    private int page;
    private int pageSize;
    private int displayRange;
    private int schoolId;
    private int userType;
    private int userId;
    /**
     * startTime and endTime are long, wide enough for millisecond timestamps that would overflow
     * an int; nothing here checks that startTime is not after endTime.
     */
    private long startTime;
    private long endTime;

    public NewArticleRequest() {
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

    public int getDisplayRange() {
        return displayRange;
    }

    public void setDisplayRange(int displayRange) {
        this.displayRange = displayRange;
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
