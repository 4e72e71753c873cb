/*
 * Declares creating a self-built class with an initial member list and adding members to an
 * existing one, with results arriving through CallBack.
 */
package com.xh.article.mine.model;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * 文件名：ICreateCustomGroupModel
 * 描述：创建自建班接口
 */

public interface ICreateCustomGroupModel {

    /**
     * 创建自建班级
     *
     * @param customGroupName 自建班名称
     */
    void createCustomclazz(String customGroupName, List<CustomClazzMemberEntity> customClazzMembers, CallBack<String> callBack);

    /**
     * customClazzId picks the target class.
     */
    void addCustomclazzMember(List<CustomClazzMemberEntity> customClazzMembers, int customClazzId, CallBack<String> callBack);
}
