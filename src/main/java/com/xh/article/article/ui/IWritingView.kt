/*
 * A single query telling whether writing time should be recorded for this view.
 */
package com.xh.article.article.ui

interface IWritingView {
    // 是否需要记录写作时长
    fun shouldRememberTime(): Boolean
}
