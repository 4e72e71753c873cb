/*
 * Object-setting view contract: receives multi-type list items and the object name, and is told of
 * a class-data error or to close itself.
 */
package com.xh.article.mission.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;

public interface ISetObjectView extends IBaseView {
    void updateList(ArrayList<MultiItemEntity> list);

    void showClazzDataError();

    void killMySelf();

    void setObjectName(String msg);
}
