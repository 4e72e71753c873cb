/*
 * Declares two asynchronous saves for an article's annotations: one also carries a score and a
 * display range, the other carries notes only.
 */
package com.xh.article.article.model;

import com.xh.common.http.CallBack;

/**
 * <pre>
 *     desc   : 标注范文model
 * </pre>
 */

public interface IArticleDetailTwoModel {

    void saveCorrectResult(String articleId, String notes, int notesVersion, int score, int inputBoxTimes, int displayRange, CallBack<String> back);

    void saveNotes(String articleId, String notes, int notesVersion, int inputBoxTimes, CallBack<String> back);

}
