package com.xh.article.mine.model;

/**
 * 文件名：IBlockArticleManagementModel
 */
@Deprecated
public interface IBlockArticleManagementModel {
}
