package com.xh.article.main.model;

/**
 * Describe:个人中心Model类
 */
@Deprecated
public interface IMineModel {
}
