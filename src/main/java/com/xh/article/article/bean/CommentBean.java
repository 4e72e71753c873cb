package com.xh.article.article.bean;

import android.text.TextUtils;

/**
 * A comment on an article that can be collected. equals and hashCode cover only the identity,
 * author and class fields, so changes to content, status or collect state do not affect equality.
 */
public class CommentBean implements Collectible {

    private Long autoId;
    private String id;
    //作文id
    private String articleId;
    //作文标题
    private String articleTitle;
    //内容
    private String content;
    private String selectSection;
    //用户id
    private int userId;
    /**
     * 是否已收藏
     * 1：已收藏
     * 2：未收藏
     * 后台未处理对应关系，客户端自行处理
     */
    private int collectStatus;
    /**
     * 是否准予上墙
     * 0 :直接上墙
     * 1: 审核上墙
     */
    private int commentStar;
    //用户名称
    private String userName;
    //班级id
    private String classId;
    //班级名称
    private String className;
    //学校id
    private int schoolId;
    //学校名称
    private String schoolName;

    //1为老师，0为家长
    private int userType;

    //被点赞评论id
    private String parentId;
    //创建时间
    private long createTime;
    //修改时间
    private long updateTime;

    //评论状态
    // 2，3 为屏蔽 ， 1为正常, 0 未批阅
    private int status = 1;

    //是否需要重审
    private int retrial = 0;

    /**
     * byReplyUserId
     * byReplyUserName
     * 被回复人 用户id
     * 被回复人 用户名称
     * <p>
     * 回复该评论
     */
    private int byReplyUserId;
    private String byReplyUserName;

    /**
     * Leaves status at 1, retrial at 0 and collectStatus at 0. The value 0 is neither of the two
     * documented collect values.
     */
    public CommentBean() {
    }

    /**
     * retrial is not a parameter and stays 0.
     */
    public CommentBean(Long autoId, String id, String articleId, String articleTitle, String content,
        String selectSection, int userId, int collectStatus, int commentStar, String userName,
        String classId, String className, int schoolId, String schoolName, int userType,
        String parentId, long createTime, long updateTime, int status,int byReplyUserId,
        String byReplyUserName) {
        this.autoId = autoId;
        this.id = id;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
        this.content = content;
        this.selectSection = selectSection;
        this.userId = userId;
        this.collectStatus = collectStatus;
        this.commentStar = commentStar;
        this.userName = userName;
        this.classId = classId;
        this.className = className;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.userType = userType;
        this.parentId = parentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.byReplyUserId = byReplyUserId;
        this.byReplyUserName = byReplyUserName;
    }

    @Override
    public String idForCollect() {
        return this.id;
    }

    @Override
    public void setCollected(boolean collected) {
        // Always writes 1 or 2, never 0. After any call, collectStatus holds one of the two
        // documented values.
        this.collectStatus = collected ? 1 : 2;
    }

    public String getSelectSection() {
        return selectSection;
    }

    public void setSelectSection(String selectSection) {
        this.selectSection = selectSection;
    }

    @Override
    public boolean isCollected() {
        // Any value other than 1 reads as not collected, including the default 0.
        return this.collectStatus == 1;
    }

    /**
     * Returns true for status 2 and 3, the two shielded states.
     */
    public boolean isShield() {
        return status == 2 || status == 3;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * 获取 评论id id
     *
     * @return id id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 评论id id
     *
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取 作文id articleId
     *
     * @return articleId articleId
     */
    public String getArticleId() {
        return articleId;
    }

    /**
     * 设置 作文id articleId
     *
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * 获取 作文标题 articleTitle
     *
     * @return articleTitle articleTitle
     */
    public String getArticleTitle() {
        return articleTitle;
    }

    /**
     * 设置 作文标题 articleTitle
     *
     */
    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    /**
     * 获取 内容 content
     *
     * @return content content
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置 内容 content
     *
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取 用户id userId
     *
     * @return userId userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * 设置 用户id userId
     *
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 获取 用户名称 userName
     *
     * @return userName userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置 用户名称 userName
     *
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取 班级id classId
     *
     * @return classId classId
     */
    public String getClassId() {
        return classId;
    }

    /**
     * 设置 班级id classId
     *
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * 获取 班级名称 className
     *
     * @return className className
     */
    public String getClassName() {
        // Keeps only the first comma-separated entry and writes it back to the field. The rest of
        // the list is lost after the first call, and equals, hashCode and toString see the trimmed
        // value from then on. Example: "一班,二班" becomes "一班", and ",二班" becomes "".
        try {
            if (!TextUtils.isEmpty(className)) {
                String[] tmpClass = className.split(",");
                // The length check matters: "," splits to an empty array, so className stays ",".
                if (tmpClass.length > 0) {
                    className = tmpClass[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return className;
    }

    /**
     * 设置 班级名称 className
     *
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * 获取 学校id schoolId
     *
     * @return schoolId schoolId
     */
    public int getSchoolId() {
        return schoolId;
    }

    /**
     * 设置 学校id schoolId
     *
     */
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * 获取 学校名称 schoolName
     *
     * @return schoolName schoolName
     */
    public String getSchoolName() {
        return schoolName;
    }

    /**
     * 设置 学校名称 schoolName
     *
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * 获取 1为老师，0为家长 userType
     *
     * @return userType userType
     */
    public int getUserType() {
        return userType;
    }

    /**
     * 设置 1为老师，0为家长 userType
     *
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 获取 评论id parentId
     *
     * @return parentId parentId
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * 设置 评论id parentId
     *
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * 获取 创建时间 createTime
     *
     * @return createTime createTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 设置 创建时间 createTime
     *
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取 修改时间 updateTime
     *
     * @return updateTime updateTime
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置 修改时间 updateTime
     *
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取 2，3 为屏蔽 ， 1为正常 status
     *
     * @return status status
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置 2，3 为屏蔽 ， 1为正常 status
     *
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取 被回复人 用户id byReplyUserId
     *
     * @return byReplyUserId byReplyUserId
     */
    public int getByReplyUserId() {
        return byReplyUserId;
    }

    /**
     * 设置 被回复人 用户id byReplyUserId
     *
     */
    public void setByReplyUserId(int byReplyUserId) {
        this.byReplyUserId = byReplyUserId;
    }

    /**
     * 获取 被回复人 用户名称 byReplyUserName
     *
     * @return byReplyUserName byReplyUserName
     */
    public String getByReplyUserName() {
        return byReplyUserName;
    }

    /**
     * 设置 被回复人 用户名称 byReplyUserName
     *
     */
    public void setByReplyUserName(String byReplyUserName) {
        this.byReplyUserName = byReplyUserName;
    }

    /**
     * 获取 是否已收藏
     * 1：已收藏
     * 2：未收藏
     * 后台未处理对应关系，客户端自行处理 collectStatus
     *
     * @return collectStatus collectStatus
     */
    public int getCollectStatus() {
        return collectStatus;
    }

    /**
     * 设置 是否已收藏
     * 1：已收藏
     * 2：未收藏
     * 后台未处理对应关系，客户端自行处理 collectStatus
     *
     */
    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(int commentStar) {
        this.commentStar = commentStar;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
            "autoId=" + autoId +
            ", id='" + id + '\'' +
            ", articleId='" + articleId + '\'' +
            ", articleTitle='" + articleTitle + '\'' +
            ", content='" + content + '\'' +
            ", selectSection='" + selectSection + '\'' +
            ", userId=" + userId +
            ", collectStatus=" + collectStatus +
            ", commentStar=" + commentStar +
            ", userName='" + userName + '\'' +
            ", classId='" + classId + '\'' +
            ", className='" + className + '\'' +
            ", schoolId=" + schoolId +
            ", schoolName='" + schoolName + '\'' +
            ", userType=" + userType +
            ", parentId='" + parentId + '\'' +
            ", createTime=" + createTime +
            ", updateTime=" + updateTime +
            ", status=" + status +
            ", byReplyUserId=" + byReplyUserId +
            ", byReplyUserName='" + byReplyUserName + '\'' +
            '}';
    }

    @Override
    public int resourceTypeForCollect() {
        // Every comment reports resource type 4 to the collect mechanism.
        return 4;
    }

    /**
     * retrial is not set by the full constructor and does not appear in toString.
     */
    public int getRetrial() {
        return retrial;
    }

    public void setRetrial(int retrial) {
        this.retrial = retrial;
    }

    /**
     * Compares schoolId, autoId, id, articleId, userName, classId and className. The className
     * field is read directly, so a bean holding "A,B" does not equal a bean whose getClassName has
     * already trimmed it to "A".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentBean)) {
            return false;
        }
        CommentBean that = (CommentBean) o;
        if (schoolId != that.schoolId) {
            return false;
        }
        if (autoId != null ? !autoId.equals(that.autoId) : that.autoId != null) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (articleId != null ? !articleId.equals(that.articleId) : that.articleId != null) {
            return false;
        }
        if (userName != null ? !userName.equals(that.userName) : that.userName != null) {
            return false;
        }
        if (classId != null ? !classId.equals(that.classId) : that.classId != null) {
            return false;
        }
        return className != null ? className.equals(that.className) : that.className == null;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares. Add or remove fields in both methods
        // together, or hashed collections will misbehave.
        int result = autoId != null ? autoId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (articleId != null ? articleId.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (classId != null ? classId.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + schoolId;
        return result;
    }
}
