package com.xh.article.mission.model;

/**
 * Description 设置布置对象 model层接口
 */
public interface ISetObjectModel {
}
