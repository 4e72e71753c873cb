// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** 刷新布局的操作接口 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** 内容未满一屏时是否允许上拉加载 */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** 刷新时内容是否不响应触摸 */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** 加载时内容是否不响应触摸 */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * The library also offers finishRefresh overloads that take a delay or a success flag, and
     * this stub has neither.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** 结束刷新并标记没有更多数据 */
    RefreshLayout finishRefreshWithNoMoreData();

    /** 结束加载并标记没有更多数据 */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** 恢复可加载更多 */
    RefreshLayout resetNoMoreData();

    /** 显示刷新头并触发刷新；正在刷新或加载时返回 false */
    boolean autoRefresh();

    RefreshState getState();
}
