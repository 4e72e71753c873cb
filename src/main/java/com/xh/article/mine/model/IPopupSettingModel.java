package com.xh.article.mine.model;

/**
 * 文件名：IPopupSettingModel
 * 描述： 随机弹窗设置
 */
@Deprecated
public interface IPopupSettingModel {
}
