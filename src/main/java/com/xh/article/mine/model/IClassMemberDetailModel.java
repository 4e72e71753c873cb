package com.xh.article.mine.model;

import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.common.http.CallBack;

/**
 * 文件名：IClassMenberDetailModel
 * 描述：班级人员详情接口
 */

public interface IClassMemberDetailModel {

    /**
     * 修改自建班名称
     *
     * @param customGroupName 自建班名称
     * @param customClassId   自建班主键
     * @param callBack        回调
     */
    void modifyGroupName(String customGroupName, int customClassId, CallBack<String> callBack);

    /**
     * 官方班班级人员的移除
     *
     * @param memberIds
     * @param customGroupId
     */
    void deleteClazzMember(String memberIds, int customGroupId, CallBack<String> callBack);

    /**
     * 根据ID 获取行政班级
     *
     * @param clazzId ID
     * @return OfficialClazzEntity
     */
    OfficialClazzEntity getOfficialClazzEntityById(int clazzId);

    /**
     * 根据ID获取自建班级
     *
     * @param clazzId ID
     * @return CustomGroupEntity
     */
    CustomGroupEntity getCustomGroupEntityById(int clazzId);
}
