/*
 * Declares the class-management data operations. It covers official and self-built class lists,
 * each either as section rows for display or as raw entities, the member details of one class,
 * deleting a self-built class, and a batch fetch of self-built class members. Every method answers
 * asynchronously through a CallBack instead of returning a value.
 */
package com.xh.article.mine.model;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.ClazzSectionBean;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * 文件名：IClassManagementModel
 * 描述：班级管理接口
 */

public interface IClassManagementModel {

    int LOCAL = 0;
    int NET = 1;
    int FIRST_LOCAL_THEN_NET = 2;

    /**
     * 班级管理---行政班.
     */
    void getOfficialClazzs(CallBack<List<ClazzSectionBean>> callBack);


    /**
     * 加载班级列表
     *
     * @param refresh  是否刷新
     * @param callBack 加载数据
     */
    void getOfficialClazzsOrigin(boolean refresh, CallBack<List<OfficialClazzEntity>> callBack);

    /**
     * 班级管理---自建班.
     */
    void getCustomclazzs(CallBack<List<ClazzSectionBean>> callBack);

    /**
     * Raw-entity counterpart of getCustomclazzs, with no section rows.
     */
    void getCustomclazzsOrigin(CallBack<List<CustomGroupEntity>> callBack);

    /**
     * Member details of one official class, keyed by its clazzId.
     */
    void getOfficialClazzsDetail(int clazzId, CallBack<List<ClazzDetailOutputDTO>> callBack);

    /**
     * 获取简体详情
     *
     * @param customClassId 自建班级id
     * @param callBack      回调
     */
    void getCustomClazzsDetail(int customClassId, CallBack<List<ClazzDetailOutputDTO>> callBack);

    /**
     * 移除自建班
     *
     * @param customGroupId 自建班主键
     */
    void deleteCustomclazz(int customGroupId, CallBack<String> callBack);

    /**
     * 批量获取用户自建班及成员信息
     */
    void getCustomGroupMemberByBatch(CallBack<List<CustomClazzMemberEntity>> callBack);
}
