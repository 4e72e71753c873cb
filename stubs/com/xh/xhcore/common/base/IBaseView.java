// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.base;

/** A screen that its presenter reports to. */
public interface IBaseView {
    void showToast(String msg);

    void requestFailed(String... msg);

    /** 显示加载中; 本应用的页面没有加载中视图, 默认不做什么 */
    default void showProgress(String... msg) {
    }

    /** 隐藏加载中 */
    default void hideProgress() {
    }
}
