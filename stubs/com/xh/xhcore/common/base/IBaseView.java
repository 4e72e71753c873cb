// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.base;

/** A screen that its presenter reports to. */
public interface IBaseView {
    void showToast(String msg);

    void requestFailed(String... msg);
}
