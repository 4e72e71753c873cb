/*
 * View contract through which a presenter shows the student's integral as text.
 */
package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 我的（学生）
 */
public interface IMineStudentView extends IBaseView {
    void setIntegral(String integral);
}
