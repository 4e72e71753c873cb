/*
 * View contract whose only added calls show or hide an update view.
 */
package com.xh.article.mission.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IMissionView extends IBaseView {
    void showUpdateView();

    void hideUpdateView();
}
