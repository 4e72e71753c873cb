/*
 * Holds a user's profile: ids, school, identity type, role code, comment-ban counters, class list,
 * report status, stage and a school flag. Two checks read raw fields: isDelegater compares
 * character with "1", and isStu compares userType with 1. The full constructor sets everything
 * except clazzInfoDTOLists and schoolFabricated, which change only through their setters.
 */
package com.xh.article.bean;

import android.text.TextUtils;

import java.util.List;

public class UserInfo {

    /**
     * A boxed Long that can be null, kept apart from the primitive userId.
     */
    private Long autoId;
    /*用户id*/
    private long userId;
    /*学校id*/
    private String schoolId;
    /*学校名称*/
    private String schoolName;
    /*身份信息（0：其他；1：学习者）*/
    private int userType;

    // "1" 表示领队
    private String character;
    /*	是否影响评论状态；1：影响；2:不影响*/
    private int relieveCommentDay;
    /*累计受未归档禁评影响的时间，以天为单位*/
    private int totalBanCommentDay;
    /*是否在规定时间内完成归档（0：默认；1：未在规定时间内完成归档；2：已经在规定时间内完成归档）*/
    private int whetherCommentStatus;

    /**
     * Set by neither constructor, so it stays null until setClazzInfoDTOLists; the getter returns
     * the stored list itself.
     */
    private List<ClazzInfo> clazzInfoDTOLists;


    /**
     * The constructor takes reportStatus last, after stageType, and both are int, so swapped
     * arguments compile without error.
     */
    private int reportStatus;

    //阶段类型；1：小学；2：初中；3：高中；4：大学；
    private int stageType;

    /**
     * Defaults to false and has no constructor parameter.
     */
    private boolean schoolFabricated;

    public UserInfo(Long autoId, long userId, String schoolId, String schoolName,
                    int userType, String character, int relieveCommentDay,
                    int totalBanCommentDay, int whetherCommentStatus,
                    int stageType, int reportStatus) {
        this.autoId = autoId;
        this.userId = userId;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.userType = userType;
        this.character = character;
        this.relieveCommentDay = relieveCommentDay;
        this.totalBanCommentDay = totalBanCommentDay;
        this.whetherCommentStatus = whetherCommentStatus;
        this.stageType = stageType;
        this.reportStatus = reportStatus;
    }

    public UserInfo() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public int getRelieveCommentDay() {
        return relieveCommentDay;
    }

    public void setRelieveCommentDay(int relieveCommentDay) {
        this.relieveCommentDay = relieveCommentDay;
    }

    public int getTotalBanCommentDay() {
        return totalBanCommentDay;
    }

    public void setTotalBanCommentDay(int totalBanCommentDay) {
        this.totalBanCommentDay = totalBanCommentDay;
    }

    public int getWhetherCommentStatus() {
        return whetherCommentStatus;
    }

    public void setWhetherCommentStatus(int whetherCommentStatus) {
        this.whetherCommentStatus = whetherCommentStatus;
    }

    public List<ClazzInfo> getClazzInfoDTOLists() {
        return clazzInfoDTOLists;
    }

    public void setClazzInfoDTOLists(List<ClazzInfo> clazzInfoDTOLists) {
        this.clazzInfoDTOLists = clazzInfoDTOLists;
    }

    /**
     * TextUtils.equals gives false when only one side is null, so a null character yields false,
     * as does any value other than exactly "1", such as " 1".
     */
    public boolean isDelegater() {
        return TextUtils.equals(character, "1");
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
    /**
     * Only userType 1 counts; 0 and every other value give false.
     */
    public boolean isStu() {
       return userType == 1;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public boolean isSchoolFabricated() {
        return schoolFabricated;
    }

    public void setSchoolFabricated(boolean schoolFabricated) {
        this.schoolFabricated = schoolFabricated;
    }
}
