/*
 * Paged response holding one page of CommentBean items, plus the total item count and page count
 * across all pages.
 */
package com.xh.article.mine.bean;

import com.xh.article.article.bean.CommentBean;
import java.util.List;

/**
 * A page of collected or returned comments.
 */
public class CollectCommentOutput {
    private List<CommentBean> data;
    /**
     * Counts items across all pages, so it is not the size of data.
     */
    private int totalCount;
    private int totalPage;

    public CollectCommentOutput() {
    }

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
