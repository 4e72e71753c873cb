/*
 * Search request with fluent setters that return this for chaining; pageSize starts at 10, page at
 * 0, and userId is filled from UserInfoUtil.getId() when the object is constructed, so it holds
 * the value returned at that moment.
 */
package com.xh.article.bean.request;

import com.xh.common.util.UserInfoUtil;

public class SearchInputDTO {
    private int page;
    private int pageSize = 10;
    private long userId = UserInfoUtil.getId();
    private int searchType;
    private String searchContent;

    public SearchInputDTO setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchInputDTO setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchInputDTO setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public SearchInputDTO setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }
}
