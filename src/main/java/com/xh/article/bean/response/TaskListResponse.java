/*
 * Paged response for a task list: one page of StudentWorkEntity items in data, totalCount and
 * totalPage for paging, and the modifyNum and bubbleNum counters.
 */
package com.xh.article.bean.response;

import com.xh.article.bean.StudentWorkEntity;

import java.util.List;

public class TaskListResponse {
    private int modifyNum;
    private int bubbleNum;
    private int totalCount;
    private int totalPage;
    private List<StudentWorkEntity> data;

    public int getModifyNum() {
        return modifyNum;
    }

    public void setModifyNum(int modifyNum) {
        this.modifyNum = modifyNum;
    }

    public int getBubbleNum() {
        return bubbleNum;
    }

    public void setBubbleNum(int bubbleNum) {
        this.bubbleNum = bubbleNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * totalPage is stored as set, not computed from totalCount, so the caller must fill the two
     * consistently.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<StudentWorkEntity> getData() {
        return data;
    }

    public void setData(List<StudentWorkEntity> data) {
        this.data = data;
    }
}
