/*
 * Carries one action on one comment as a mutable bean with a no-argument constructor and a plain
 * getter and setter per field. commentId names the target comment. The userId, userType and
 * userName group travels alongside classId, schoolId and articleUserId, and none of them is
 * validated here.
 */
package com.xh.article.bean.request;

/**
 * Body of COMMENT_MANAGE_CONTROL: a teacher rates or shields a comment.
 */
public class ReviewCommentRequest {
    private String commentId;
    /**
     * commentStar and actionType are plain ints with no range or allowed values enforced here;
     * both read 0 when never set, so a receiver cannot tell an unset field from an explicit 0.
     */
    private int commentStar;
    private int actionType;
    private int articleUserId;
    private String classId;
    private int schoolId;
    private int userId;
    private int userType;
    private String userName;

    public ReviewCommentRequest() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(int commentStar) {
        this.commentStar = commentStar;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getArticleUserId() {
        return articleUserId;
    }

    public void setArticleUserId(int articleUserId) {
        this.articleUserId = articleUserId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
