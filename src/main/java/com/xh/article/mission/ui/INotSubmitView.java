/*
 * View contract that receives the not-submitted entries and a flag for whether submitting should
 * remind.
 */
package com.xh.article.mission.ui;

import com.xh.article.bean.NotSubmitEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface INotSubmitView extends IBaseView {
    void setNotSubmitList(List<NotSubmitEntity> list);

    void setSubmitType(boolean shouldRemind);
}
