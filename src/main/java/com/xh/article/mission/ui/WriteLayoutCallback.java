/*
 * Callback pair for opening and closing a writing layout.
 */
package com.xh.article.mission.ui;

public interface WriteLayoutCallback {
    void openLayout();
    void closeLayout();
}
