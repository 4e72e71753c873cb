// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** 加载尾：放在内容下方，上拉时露出 */
public interface RefreshFooter extends RefreshInternal {
    /** 设置是否已没有更多数据；返回 true 表示已处理 */
    boolean setNoMoreData(boolean noMoreData);
}
