/*
 * Mutable bean for one article that also serves as a list item and a collectible. getItemType
 * picks between two layouts, and idForCollect, resourceTypeForCollect and the collected flag feed
 * collecting. Serializable covers every non-static field, including the ones the constructor
 * skips. Small predicates turn raw status codes into booleans: collectStatus 1, praiseStatus 1,
 * releaseStatus 1, articleLevel 4, status 3, and correctState 1 with a positive score.
 */
package com.xh.article.article.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * An article (appreciation 1, essay 2, composition 3) as the backend sends it and as the "xh_article" table keeps it.
 * taskType, uploadTime, resourceType and articleStatus come only from the task lists and are not stored.
 */
public class ArticleEntity implements MultiItemEntity, Collectible, Serializable {
    /**
     * Boxed local row id, separate from the backend id string below; null until set.
     */
    private Long autoId;
    /**
     * Backend id. idForCollect falls back to it when no collect id was set.
     */
    private String id;
    private String title;
    private String content;
    private String userName;
    /**
     * Drives both getItemType and resourceTypeForCollect. Type 3, for example, gives item type 0
     * and resource type 3.
     */
    private int articleType;
    private int articleRating;
    /**
     * Shown only when correctState is 1 and the score is above 0.
     */
    private int score;
    private int displayRange;
    private long writingTime;
    private int userId;
    private int userType;
    /**
     * Level 4 marks a recommended article.
     */
    private int articleLevel;
    private long createTime;
    private long publishedTime;
    private int praiseCount;
    /**
     * 1 means collected. setCollected writes 1 or 2, and any other value, such as the default 0,
     * reads as not collected.
     */
    private int collectStatus;
    /**
     * Only 1 counts as praised; the default 0 reads as not praised.
     */
    private int praiseStatus;
    private int readCount;
    private int commentCount;
    /**
     * 3 marks a shielded article.
     */
    private int status;
    private String originalId;
    private String originalName;
    private String classId;
    private String className;
    private String schoolName;
    private int schoolId;
    private String taskId;
    private int correctState;
    private int recallStatus;
    /**
     * Only 1 counts as released.
     */
    private int releaseStatus;
    private int whetherModify;
    private String articleId;
    private String feedback;
    private int borrowStatus;
    private long shieldTime;
    private int taskType;
    private long uploadTime;
    private int resourceType;
    private int articleStatus;
    /**
     * Has a setter but no getter, and is read only through idForCollect.
     */
    private String idForCollect;

    /**
     * Leaves every field at 0 or null, so isCollected, isPraised, isReleased, isSheilded,
     * isRecommendArticle and canShowScore all start false.
     */
    public ArticleEntity() {
    }

    /**
     * Takes 36 values in field order from autoId to shieldTime. taskType, uploadTime,
     * resourceType, articleStatus and idForCollect keep 0 or null.
     */
    public ArticleEntity(Long autoId, String id, String title, String content, String userName, int articleType, int articleRating, int score, int displayRange, long writingTime, int userId, int userType, int articleLevel, long createTime, long publishedTime, int praiseCount, int collectStatus, int praiseStatus, int readCount, int commentCount, int status, String originalId, String originalName, String classId, String className, String schoolName, int schoolId, String taskId, int correctState, int recallStatus, int releaseStatus, int whetherModify, String articleId, String feedback, int borrowStatus, long shieldTime) {
        this.autoId = autoId;
        this.id = id;
        this.title = title;
        this.content = content;
        this.userName = userName;
        this.articleType = articleType;
        this.articleRating = articleRating;
        this.score = score;
        this.displayRange = displayRange;
        this.writingTime = writingTime;
        this.userId = userId;
        this.userType = userType;
        this.articleLevel = articleLevel;
        this.createTime = createTime;
        this.publishedTime = publishedTime;
        this.praiseCount = praiseCount;
        this.collectStatus = collectStatus;
        this.praiseStatus = praiseStatus;
        this.readCount = readCount;
        this.commentCount = commentCount;
        this.status = status;
        this.originalId = originalId;
        this.originalName = originalName;
        this.classId = classId;
        this.className = className;
        this.schoolName = schoolName;
        this.schoolId = schoolId;
        this.taskId = taskId;
        this.correctState = correctState;
        this.recallStatus = recallStatus;
        this.releaseStatus = releaseStatus;
        this.whetherModify = whetherModify;
        this.articleId = articleId;
        this.feedback = feedback;
        this.borrowStatus = borrowStatus;
        this.shieldTime = shieldTime;
    }

    /** Appreciations (type 1) show their original's name instead of a title. */
    @Override
    public int getItemType() {
        // articleType 1 gives 1, while 2, 3 or an unset 0 give 0.
        return articleType == 1 ? 1 : 0;
    }

    /** The id collecting uses; list screens copy the article id into it. */
    @Override
    public String idForCollect() {
        // With idForCollect null, an article whose id is "a1" is collected under "a1".
        return idForCollect != null ? idForCollect : id;
    }

    @Override
    public int resourceTypeForCollect() {
        // Reuses articleType, so an essay (2) is collected as resource type 2.
        return articleType;
    }

    @Override
    public boolean isCollected() {
        return collectStatus == 1;
    }

    @Override
    public void setCollected(boolean isCollect) {
        // False writes 2, not 0, so a later getCollectStatus returns 2.
        collectStatus = isCollect ? 1 : 2;
    }

    public boolean isPraised() {
        return praiseStatus == 1;
    }

    /** Level 4 (优秀) is a recommended article. */
    public boolean isRecommendArticle() {
        return articleLevel == 4;
    }

    public boolean isReleased() {
        return releaseStatus == 1;
    }

    /** Status 3 is a shielded (blocked) article. */
    public boolean isSheilded() {
        return status == 3;
    }

    /** Only corrected articles carry a score. */
    public boolean canShowScore() {
        // correctState 1 with score 0 gives false, and so does correctState 0 with score 90.
        return correctState == 1 && score > 0;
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

    /**
     * While idForCollect is null, this also changes the id used for collecting.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getArticleType() {
        return articleType;
    }

    /**
     * Changing the type also changes the item layout and the collect resource type.
     */
    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getArticleRating() {
        return articleRating;
    }

    public void setArticleRating(int articleRating) {
        this.articleRating = articleRating;
    }

    public int getScore() {
        return score;
    }

    /**
     * A score of 0 or below hides the score, even on a corrected article.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getDisplayRange() {
        return displayRange;
    }

    public void setDisplayRange(int displayRange) {
        this.displayRange = displayRange;
    }

    public long getWritingTime() {
        return writingTime;
    }

    public void setWritingTime(long writingTime) {
        this.writingTime = writingTime;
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

    public int getArticleLevel() {
        return articleLevel;
    }

    /**
     * Only 4 makes isRecommendArticle true.
     */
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

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    /**
     * Raw write: unlike setCollected it accepts any code, and isCollected is true only for 1.
     */
    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    /**
     * Only 1 makes isPraised true.
     */
    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setting 3 makes isSheilded return true.
     */
    public void setStatus(int status) {
        this.status = status;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getCorrectState() {
        return correctState;
    }

    /**
     * Only 1 lets a positive score show.
     */
    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public int getRecallStatus() {
        return recallStatus;
    }

    public void setRecallStatus(int recallStatus) {
        this.recallStatus = recallStatus;
    }

    public int getReleaseStatus() {
        return releaseStatus;
    }

    /**
     * Only 1 makes isReleased true.
     */
    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public int getWhetherModify() {
        return whetherModify;
    }

    public void setWhetherModify(int whetherModify) {
        this.whetherModify = whetherModify;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getBorrowStatus() {
        return borrowStatus;
    }

    public void setBorrowStatus(int borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public long getShieldTime() {
        return shieldTime;
    }

    public void setShieldTime(long shieldTime) {
        this.shieldTime = shieldTime;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getResourceType() {
        return resourceType;
    }

    /**
     * Independent of resourceTypeForCollect, which reads articleType instead.
     */
    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }

    /**
     * Overrides the id returned by idForCollect; null restores the fallback to id.
     */
    public void setIdForCollect(String idForCollect) {
        this.idForCollect = idForCollect;
    }
}
