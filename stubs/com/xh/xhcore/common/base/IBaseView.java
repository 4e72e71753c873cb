// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.base;

/** Marker for views. */
public interface IBaseView {
}
