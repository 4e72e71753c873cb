package com.xh.article.mine.model;

/***
 * 文件名：IOfficialClazzDetailEditModel
 */
@Deprecated
public interface IOfficialClazzDetailEditModel {
}
