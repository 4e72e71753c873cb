/*
 * Serializable task record that also serves as a multi-type list item: getItemType returns
 * taskType, so whatever taskType holds picks the row layout in a BaseQuickAdapter multi-item list.
 * The 19-argument constructor fills every field except submitStatus and assignmentObject, which
 * are set only through their setters. After that constructor, submitStatus is 0 and
 * assignmentObject is null. Word limits, counts and times are plain numbers with no checks between
 * them.
 */
package com.xh.article.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A task as a student or teacher sees it (taskType: 1 appreciation, 2 essay, 3 composition, 4 reading).
 * assignmentObject is not stored.
 */
public class StudentWorkEntity implements MultiItemEntity, Serializable {
    private Long autoId;
    /**
     * id and taskId are separate Strings, and the constructor takes id before taskId, so swapped
     * arguments still compile.
     */
    private String id;
    private String taskId;
    private int userId;
    /**
     * Also the adapter item type through getItemType, so changing it changes which layout the row
     * uses.
     */
    private int taskType;
    private int taskStatus;
    private String originalId;
    private String originalName;
    private int originalType;
    private String taskDescribe;
    private long handOverTime;
    private long createTime;
    /**
     * minWords and maxWords are not checked against each other, so a minimum above the maximum is
     * stored as is.
     */
    private int minWords;
    private int maxWords;
    /**
     * Kept beside minWords and maxWords; nothing here links it to them.
     */
    private int wordsCountRequest;
    /**
     * handInNum and totalNum are stored separately; a ratio such as 12 of 30 handed in is left to
     * the reader, and a totalNum of 0 must be checked before dividing.
     */
    private int handInNum;
    private int totalNum;
    private int deleteStatus;
    private int costTime;
    /** 2 once the student has handed the work in. */
    private int submitStatus;
    /**
     * Not among the constructor's arguments; null until setAssignmentObject runs, and the setter
     * keeps the list passed in rather than a copy.
     */
    private List<AssignmentObjectEntity> assignmentObject;

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    /**
     * Leaves every field at null or 0, submitStatus included.
     */
    public StudentWorkEntity() {
    }

    public StudentWorkEntity(Long autoId, String id, String taskId, int userId, int taskType, int taskStatus, String originalId, String originalName, int originalType, String taskDescribe, long handOverTime, long createTime, int minWords, int maxWords, int wordsCountRequest, int handInNum, int totalNum, int deleteStatus, int costTime) {
        this.autoId = autoId;
        this.id = id;
        this.taskId = taskId;
        this.userId = userId;
        this.taskType = taskType;
        this.taskStatus = taskStatus;
        this.originalId = originalId;
        this.originalName = originalName;
        this.originalType = originalType;
        this.taskDescribe = taskDescribe;
        this.handOverTime = handOverTime;
        this.createTime = createTime;
        this.minWords = minWords;
        this.maxWords = maxWords;
        this.wordsCountRequest = wordsCountRequest;
        this.handInNum = handInNum;
        this.totalNum = totalNum;
        this.deleteStatus = deleteStatus;
        this.costTime = costTime;
    }

    /** The student's task list shows one layout per task type. */
    @Override
    public int getItemType() {
        // Returns taskType unchanged, with no mapping or default; for example, taskType 2 selects
        // the layout registered for item type 2.
        return taskType;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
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

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public long getHandOverTime() {
        return handOverTime;
    }

    public void setHandOverTime(long handOverTime) {
        this.handOverTime = handOverTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMinWords() {
        return minWords;
    }

    public void setMinWords(int minWords) {
        this.minWords = minWords;
    }

    public int getMaxWords() {
        return maxWords;
    }

    public void setMaxWords(int maxWords) {
        this.maxWords = maxWords;
    }

    public int getWordsCountRequest() {
        return wordsCountRequest;
    }

    public void setWordsCountRequest(int wordsCountRequest) {
        this.wordsCountRequest = wordsCountRequest;
    }

    public int getHandInNum() {
        return handInNum;
    }

    public void setHandInNum(int handInNum) {
        this.handInNum = handInNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public List<AssignmentObjectEntity> getAssignmentObject() {
        return assignmentObject;
    }

    public void setAssignmentObject(List<AssignmentObjectEntity> assignmentObject) {
        this.assignmentObject = assignmentObject;
    }
}
