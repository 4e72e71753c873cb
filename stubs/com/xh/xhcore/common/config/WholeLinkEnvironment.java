// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.config;

/** The environment the app runs in. */
public enum WholeLinkEnvironment {
    RELEASE
}
