// Stand-in for the maker's log library (com.xh.logutils): a small working replacement with only the members this app calls.
package com.xh.logutils;

/** Receives the app's uncaught exceptions. */
public interface UncaughtExceptionCallback {
    void uncaughtException(Thread thread, Throwable e);
}
