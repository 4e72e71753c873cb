/*
 * Implements a member-less interface with no state and an empty constructor.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IAboutUsModel;

/**
 * 文件名：AboutUsModel
 * 描述： 关于我们界面
 */
@Deprecated
public class AboutUsModel implements IAboutUsModel {

    public AboutUsModel() {

    }
}
