// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** 全局默认刷新头的构建器 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
