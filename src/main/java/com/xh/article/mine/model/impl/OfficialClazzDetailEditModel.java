/*
 * An empty implementation of IOfficialClazzDetailEditModel, marked deprecated, adding no members.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IOfficialClazzDetailEditModel;

@Deprecated
public class OfficialClazzDetailEditModel implements IOfficialClazzDetailEditModel {
}
