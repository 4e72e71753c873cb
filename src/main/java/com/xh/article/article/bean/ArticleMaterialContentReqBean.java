/*
 * Holds the filters and paging values for one library list or search request as a mutable bean. It
 * has a no-arg constructor and one getter and setter for each of its fifteen fields. The bean
 * applies no defaults, range checks or cross-field rules, so callers must set every value the
 * request needs. Numeric fields start at 0, the flag at false, and the String fields at null.
 */
package com.xh.article.article.bean;

/**
 * Query of a library list or search (COLUMN_ARTICLE, MY_LIBRARY, RECENT_ARTICLE).
 */
public class ArticleMaterialContentReqBean {
    /**
     * The flag is a primitive boolean, so its accessor is isLastest rather than a getter, and an
     * unset flag reads as false.
     */
    private boolean lastest;
    private int select;
    /**
     * Paging values are plain ints starting at 0, with nothing enforcing a minimum page or size,
     * so the caller chooses the page numbering.
     */
    private int page;
    private int pageSize;
    private int userId;
    private int userType;
    private int searchType;
    /**
     * The content text and classId are Strings that stay null until set, unlike the numeric ids
     * beside them that default to 0. classId is a String while schoolId is an int, so each is
     * passed in a different form.
     */
    private String content;
    private String classId;
    private int schoolId;
    private int libraryCode;
    private int questionSubType;
    /**
     * The setters don't link this name to the numeric questionSubType, so callers that change one
     * must update the other themselves.
     */
    private String questionSubTypeName;
    private int questionUserType;
    private int stageType;

    public ArticleMaterialContentReqBean() {
    }

    public boolean isLastest() {
        return lastest;
    }

    public void setLastest(boolean lastest) {
        this.lastest = lastest;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getLibraryCode() {
        return libraryCode;
    }

    public void setLibraryCode(int libraryCode) {
        this.libraryCode = libraryCode;
    }

    public int getQuestionSubType() {
        return questionSubType;
    }

    public void setQuestionSubType(int questionSubType) {
        this.questionSubType = questionSubType;
    }

    public String getQuestionSubTypeName() {
        return questionSubTypeName;
    }

    public void setQuestionSubTypeName(String questionSubTypeName) {
        this.questionSubTypeName = questionSubTypeName;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }
}
