/*
 * Generic page of results: the item list plus total item count and total page count. There are no
 * setters, and an int field that is never assigned reads as 0.
 */
package com.xh.common.http;

import java.util.List;

/**
 * 分页列表响应：{data:[..],totalCount,totalPage[,modifyNum]}
 */
public class BaseResponse<T> {
    private List<T> data;
    private int totalCount;
    private int totalPage;
    /**
     * 待修改数量，只有任务列表会带
     */
    private int modifyNum;

    public List<T> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getModifyNum() {
        return modifyNum;
    }
}
