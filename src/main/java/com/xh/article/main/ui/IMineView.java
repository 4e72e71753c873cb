/*
 * View contract through which a presenter shows the teacher's integral as text.
 */
package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 我的（教师）
 */
public interface IMineView extends IBaseView {
    void setIntegral(String integral);
}
