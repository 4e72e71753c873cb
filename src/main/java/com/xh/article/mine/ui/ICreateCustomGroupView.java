package com.xh.article.mine.ui;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.HashMap;

/**
 * 创建自建组 / 向自建组添加学生
 */
public interface ICreateCustomGroupView extends IBaseView {

    /**
     * createModel is true when students are added to an existing group named name.
     */
    void setTitle(boolean createModel, String name);

    void setAddedInfos(int size, String concat);

    HashMap<Integer, String> getSeletedInfos();

    void addSeletedInfo(CustomClazzMemberEntity item);

    void removeSeletedInfo(CustomClazzMemberEntity item);

    void killMyself();
}
