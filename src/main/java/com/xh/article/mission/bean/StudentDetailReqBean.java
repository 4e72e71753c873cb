/*
 * Query for one student's articles, filtered by type, class, school and level, and paged with page
 * and pageSize. All numeric fields default to 0 and classId to null, so a request built without
 * setPage or setPageSize carries 0 for both.
 */
package com.xh.article.mission.bean;

/**
 * Query of STUDENT_DETAIL.
 */
public class StudentDetailReqBean {
    private int userId;
    private int articleType;
    private String classId;
    private int schoolId;
    private int articleLevel;
    /**
     * Used together with pageSize to choose which slice of the results comes back.
     */
    private int page;
    private int pageSize;

    public StudentDetailReqBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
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

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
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
}
