// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 刷新头与加载尾的共同部分 */
public interface RefreshInternal {
    /** 放进刷新布局的视图（通常就是自己） */
    View getView();

    /** 状态变化时调用，可据此切换文字或动画 */
    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
