// Stand-in for the SmartRefreshLayout library: a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** 刷新头：放在内容上方，下拉时露出 */
public interface RefreshHeader extends RefreshInternal {
}
