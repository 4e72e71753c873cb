package com.xh.article.article.model.impl;

import com.xh.article.article.model.ISerialTagModel;

/**
 * <pre>
 *     desc   : 推送系列标签页model
 * </pre>
 */

public class SerialTagModel implements ISerialTagModel {
}
