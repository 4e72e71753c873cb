/*
 * Declares validation, local and server saves, a draft check, cleanup and closing for a write
 * screen.
 */
package com.xh.article.article.presenter;

public interface IWritePresenter {

    /**
     * Returns false for any counting value unless an implementation overrides it.
     */
    default boolean shouldRememberTime(boolean counting){return false;}

    boolean validate(String title, String content);

    void saveLocal(boolean isPublish, String title, String content);

    void saveServer(String title, String content);

    boolean isDraft();

    void cleanLocal();

    void close();
}
