package com.xh.article.main.model.impl;

import com.xh.article.main.model.IMineModel;

/**
 * Describe:个人中心Model类
 */
@Deprecated
public class MineModel implements IMineModel {
}
