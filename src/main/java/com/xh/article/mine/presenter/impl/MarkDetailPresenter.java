/*
 * Reads the serialized MarkEntity from the intent's "mark" extra in initData and hands it to the
 * view; a null intent, a missing extra or a detached view leaves the view untouched.
 */
package com.xh.article.mine.presenter.impl;

import android.content.Intent;

import com.xh.article.bean.MarkEntity;
import com.xh.article.mine.ui.IMarkDetailView;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 摘录/感想详情: shows the mark that RoutManager.toMarkDetail put under "mark".
 */
public class MarkDetailPresenter extends XhBasePresenter<IMarkDetailView> {

    public void initData(Intent intent) {
        MarkEntity entity = intent == null ? null : (MarkEntity) intent.getSerializableExtra("mark");
        if (entity != null && mView != null) mView.updateView(entity);
    }
}
