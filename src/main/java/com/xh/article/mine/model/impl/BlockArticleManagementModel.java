/*
 * Implements a member-less interface; it has no fields and an empty constructor.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IBlockArticleManagementModel;

/***
 * 文件名：BlockArticleManagementModel
 */

@Deprecated
public class BlockArticleManagementModel implements IBlockArticleManagementModel {

    public BlockArticleManagementModel() {
    }
}
