/*
 * Write-view contract that adds one call to append quoted text.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.ui.IWriteView;

public interface QuoteCallback extends IWriteView {
    public void appendQuote(String quoteText);
}
