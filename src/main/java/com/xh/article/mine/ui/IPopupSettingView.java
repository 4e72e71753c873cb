/*
 * One call: the popup settings screen shows the instructions switch state.
 */
package com.xh.article.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 弹窗设置
 */
public interface IPopupSettingView extends IBaseView {

    void setInstructionSet(boolean isChecked);
}
