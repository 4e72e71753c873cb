/*
 * Implements IUnRevisePageDetailModel without declaring any members or state.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.mission.model.IUnRevisePageDetailModel;

public class UnRevisePageDetailModel implements IUnRevisePageDetailModel {
}
