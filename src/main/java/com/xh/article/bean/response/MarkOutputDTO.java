/*
 * Holds one page of MarkEntity rows plus totals, as a mutable bean; totalPage is stored as given,
 * not computed from totalCount.
 */
package com.xh.article.bean.response;

import com.xh.article.bean.MarkEntity;
import java.util.List;

/**
 * A page of marks (MARKS).
 */
public class MarkOutputDTO {
    /**
     * The setter keeps the list reference it is given, and the getter returns null until one is
     * set.
     */
    private List<MarkEntity> data;
    private int totalCount;
    private int totalPage;

    public MarkOutputDTO() {
    }

    public List<MarkEntity> getData() {
        return data;
    }

    public void setData(List<MarkEntity> data) {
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
