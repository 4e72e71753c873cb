package com.xh.article.mine.model;

/**
 * 文件名：ICommentManageModel
 * 描述：未实现
 */
@Deprecated
public interface ICommentManageModel {
}
