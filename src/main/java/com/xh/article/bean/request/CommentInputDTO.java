/*
 * Holds one comment submission as a mutable bean: a public no-argument constructor plus a plain
 * getter and setter for each field, with no checks, defaults or derived values. Any String left
 * unset reads back as null and any int or long as 0, so callers must treat those values as absent.
 * The fields form groups: the parent, the byReplyUser trio, the article, the text itself, and the
 * posting user with their school and class.
 */
package com.xh.article.bean.request;

/**
 * Body of a new comment or reply (COMMENT).
 */
public class CommentInputDTO {
    /**
     * Stored as a String, so an unset parent reads as null rather than 0.
     */
    private String parentId;
    /**
     * byReplyUserId, byReplyUserName and byReplyUserType travel together; when never set they read
     * 0, null and 0.
     */
    private int byReplyUserId;
    private String byReplyUserName;
    private int byReplyUserType;
    /**
     * articleId is a String while articleUserId is an int, so the article and its author are keyed
     * in different forms.
     */
    private String articleId;
    private String articleTitle;
    private int articleType;
    private int articleUserId;
    private int articleUserType;
    private String originalName;
    /**
     * Kept exactly as given, with no trimming or length limit in this class.
     */
    private String content;
    private String selectSection;
    /**
     * userId is a long while byReplyUserId and articleUserId are int, so copying it into either of
     * those needs an explicit narrowing cast.
     */
    private long userId;
    private int userType;
    private String userName;
    /**
     * schoolId is an int but classId is a String, and nothing here ties schoolName or className to
     * their ids.
     */
    private int schoolId;
    private String schoolName;
    private String classId;
    private String className;

    public CommentInputDTO() {
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getByReplyUserId() {
        return byReplyUserId;
    }

    public void setByReplyUserId(int byReplyUserId) {
        this.byReplyUserId = byReplyUserId;
    }

    public String getByReplyUserName() {
        return byReplyUserName;
    }

    public void setByReplyUserName(String byReplyUserName) {
        this.byReplyUserName = byReplyUserName;
    }

    public int getByReplyUserType() {
        return byReplyUserType;
    }

    public void setByReplyUserType(int byReplyUserType) {
        this.byReplyUserType = byReplyUserType;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getArticleUserId() {
        return articleUserId;
    }

    public void setArticleUserId(int articleUserId) {
        this.articleUserId = articleUserId;
    }

    public int getArticleUserType() {
        return articleUserType;
    }

    public void setArticleUserType(int articleUserType) {
        this.articleUserType = articleUserType;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSelectSection() {
        return selectSection;
    }

    public void setSelectSection(String selectSection) {
        this.selectSection = selectSection;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
