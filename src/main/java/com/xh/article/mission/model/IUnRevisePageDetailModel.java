package com.xh.article.mission.model;

/**
 * Description 待修改详情 model层接口
 */
public interface IUnRevisePageDetailModel {
}
