package com.xh.article.mine.model;

/**
 * 文件名：IAboutUsModel
 * 描述： 关于我们界面
 */
@Deprecated
public interface IAboutUsModel {
}
