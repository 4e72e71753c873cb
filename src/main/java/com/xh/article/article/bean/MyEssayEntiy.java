/*
 * Holds one essay as a mutable bean: its ids, author, title and text, type and level, four
 * timestamps, class and school, and release status. It implements IDraftEntity and Serializable,
 * and each field type is a primitive, a String or a boxed Long, all of which serialize. The no-arg
 * constructor stamps the signed-in user's id. The full constructor copies every argument as given
 * and doesn't consult UserInfoUtil, so callers must pass the user id themselves.
 */
package com.xh.article.article.bean;

import com.xh.common.interfaces.IDraftEntity;
import com.xh.common.util.UserInfoUtil;
import java.io.Serializable;

/**
 * One of the user's free essays (随笔), local draft or saved on the backend.
 */
public class MyEssayEntiy implements IDraftEntity, Serializable {
    /**
     * autoId is a boxed Long, so unlike the primitive fields it can be null, which is its value
     * after the no-arg constructor.
     */
    private Long autoId;
    /**
     * id and taskId are separate String identifiers from the numeric autoId. Both stay null until
     * set.
     */
    private String id;
    private String taskId;
    private int userId;
    private String userName;
    private String title;
    private String content;
    private int articleType;
    private int articleLevel;
    /**
     * The four timestamps are primitive longs that read 0 until set. The bean never stamps any of
     * them itself.
     */
    private long createTime;
    private long publishedTime;
    private long updateTime;
    private long writingTime;
    private String classId;
    private String className;
    private int schoolId;
    private String schoolName;
    /**
     * releaseStatus is a plain int defaulting to 0. The bean attaches no meaning to its values.
     */
    private int releaseStatus;

    /** A new essay is the signed-in user's: the writer and the drafts list match drafts by user. */
    public MyEssayEntiy() {
        // UserInfoUtil.getId() is narrowed to int to fit the userId field.
        this.userId = (int) UserInfoUtil.getId();
    }

    /**
     * Assigns every field in declaration order with no defaults or checks, so a null autoId or
     * String argument is stored as null.
     */
    public MyEssayEntiy(Long autoId, String id, String taskId, int userId, String userName, String title, String content, int articleType, int articleLevel, long createTime, long publishedTime, long updateTime, long writingTime, String classId, String className, int schoolId, String schoolName, int releaseStatus) {
        this.autoId = autoId;
        this.id = id;
        this.taskId = taskId;
        this.userId = userId;
        this.userName = userName;
        this.title = title;
        this.content = content;
        this.articleType = articleType;
        this.articleLevel = articleLevel;
        this.createTime = createTime;
        this.publishedTime = publishedTime;
        this.updateTime = updateTime;
        this.writingTime = writingTime;
        this.classId = classId;
        this.className = className;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.releaseStatus = releaseStatus;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * userId stays writable after construction, so the owner stamped by the no-arg constructor can
     * be replaced.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(long publishedTime) {
        this.publishedTime = publishedTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getWritingTime() {
        return writingTime;
    }

    public void setWritingTime(long writingTime) {
        this.writingTime = writingTime;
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

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }
}
