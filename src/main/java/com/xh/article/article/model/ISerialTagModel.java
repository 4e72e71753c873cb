package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 推送系列标签页model
 * </pre>
 */

public interface ISerialTagModel {
}
