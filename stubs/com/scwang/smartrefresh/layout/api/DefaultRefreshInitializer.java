// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** 每个刷新布局创建时调用的全局初始化器 */
public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
