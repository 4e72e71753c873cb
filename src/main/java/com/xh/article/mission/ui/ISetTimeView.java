/*
 * View contract told of a successful save, with a message to show.
 */
package com.xh.article.mission.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface ISetTimeView extends IBaseView {
    void saveSuccess(String msg);
}
