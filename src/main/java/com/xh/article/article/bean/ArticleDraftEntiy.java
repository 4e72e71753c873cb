/*
 * Mutable draft record with getters and setters for every field, an empty constructor and one that
 * takes all nine fields. Beyond plain data, createInputRequest turns the draft into an
 * ArticleInputRequest for saving by copying seven of its fields. autoId and userId stay with the
 * draft and are not sent.
 */
package com.xh.article.article.bean;

import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.interfaces.IDraftEntity;

/**
 * A local draft of an appreciation or composition, one per user, task and original.
 */
public class ArticleDraftEntiy implements IDraftEntity {
    /**
     * Boxed so it can be null when no id has been given, unlike userId and writingTime, which
     * default to 0.
     */
    private Long autoId;
    private String originalId;
    private String originalName;
    private String taskId;
    private long userId;
    /**
     * Starts as an empty string through the no-argument constructor. The nine-field constructor
     * and setTitle can still set it to null.
     */
    private String title = "";
    private String content;
    /**
     * The article kind; ArticleEntity treats 1 as an appreciation.
     */
    private int articleType;
    /**
     * A long value, copied unchanged into the request.
     */
    private long writingTime;

    public ArticleDraftEntiy() {
    }

    public ArticleDraftEntiy(Long autoId, String originalId, String originalName, String taskId, long userId, String title, String content, int articleType, long writingTime) {
        this.autoId = autoId;
        this.originalId = originalId;
        this.originalName = originalName;
        this.taskId = taskId;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.articleType = articleType;
        this.writingTime = writingTime;
    }

    /** The save request for this draft: a draft has no article id yet. */
    public ArticleInputRequest createInputRequest() {
        // Fields are assigned directly, so the request holds the draft's current String
        // references. Later setters on the draft do not change the request.
        ArticleInputRequest request = new ArticleInputRequest();
        request.articleType = articleType;
        request.title = title;
        request.content = content;
        request.originalId = originalId;
        request.originalName = originalName;
        request.taskId = taskId;
        request.writingTime = writingTime;
        return request;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public long getWritingTime() {
        return writingTime;
    }

    public void setWritingTime(long writingTime) {
        this.writingTime = writingTime;
    }
}
