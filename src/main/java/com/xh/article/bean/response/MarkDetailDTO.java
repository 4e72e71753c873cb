/*
 * Response for a resource's detail view: its title, content, creator name and read count plus the
 * list of MarkEntity comments on it.
 */
package com.xh.article.bean.response;

import com.xh.article.bean.MarkEntity;

import java.util.List;

public class MarkDetailDTO {
    // 信息内容
    private String resourcesContent;

    // 创建者
    private String createUserName;

    // 阅读人数
    private int readCount;

    // 信息标题
    private String resourcesTitle;

    // 评论列表
    private List<MarkEntity> markDetailList;

    public String getResourcesContent() {
        return resourcesContent;
    }

    public void setResourcesContent(String resourcesContent) {
        this.resourcesContent = resourcesContent;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * readCount defaults to 0 and is stored as given.
     */
    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getResourcesTitle() {
        return resourcesTitle;
    }

    public void setResourcesTitle(String resourcesTitle) {
        this.resourcesTitle = resourcesTitle;
    }

    /**
     * Returns the stored list itself, or null if never set, unlike the empty-list fallback in
     * LibraryHomeOutputDTO; callers that add to it change this DTO's list.
     */
    public List<MarkEntity> getMarkDetailList() {
        return markDetailList;
    }

    public void setMarkDetailList(List<MarkEntity> markDetailList) {
        this.markDetailList = markDetailList;
    }
}
