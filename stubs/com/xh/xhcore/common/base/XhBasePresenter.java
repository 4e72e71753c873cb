// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.base;

/**
 * Presenter base: holds the view between attach and detach.
 */
public class XhBasePresenter<V> implements IBasePresenter {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
