/*
 * Marker view contract that adds no methods beyond the base view.
 */
package com.xh.article.mission.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface ICommonCorrectView extends IBaseView {
}
