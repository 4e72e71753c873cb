/*
 * An empty implementation of IPopupSettingModel, marked deprecated, adding no members.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IPopupSettingModel;

@Deprecated
public class PopupSettingModel implements IPopupSettingModel {
}
