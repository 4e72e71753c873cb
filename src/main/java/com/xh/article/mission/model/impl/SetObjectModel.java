package com.xh.article.mission.model.impl;

import com.xh.article.mission.model.ISetObjectModel;

/**
 * Description 设置布置对象 model层; the presenter reads the class tree from the DB itself.
 */
public class SetObjectModel implements ISetObjectModel {
}
