/*
 * Reads and writes the instructions popup switch. getInstructionSet loads the stored value, true
 * when none was saved, and shows it. setInstructionSet changes only the field; nothing is stored
 * until saveInstructionSet writes it and toasts.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.mine.ui.IPopupSettingView;
import com.xh.common.constants.Constants;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * 弹窗设置: the instructions popup switch, kept in SharedPreferences under INSTRUCTION_SET
 * (on unless saved off).
 */
@Deprecated
public class PopupSettingPresenter extends XhBasePresenter<IPopupSettingView> {
    /**
     * Stays false until getInstructionSet runs, so isInstructionSet reports off before that.
     */
    private boolean mInstructionSet;

    public void getInstructionSet() {
        mInstructionSet = XHSPUtil.get(Constants.INSTRUCTION_SET, true);
        if (mView != null) mView.setInstructionSet(mInstructionSet);
    }

    public boolean isInstructionSet() {
        return mInstructionSet;
    }

    public void setInstructionSet(boolean instructionSet) {
        mInstructionSet = instructionSet;
    }

    public void saveInstructionSet() {
        XHSPUtil.put(Constants.INSTRUCTION_SET, mInstructionSet);
        AppUtils.showToast("保存成功");
    }
}
