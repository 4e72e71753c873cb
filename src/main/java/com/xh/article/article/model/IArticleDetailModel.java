package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 标注范文model
 * </pre>
 */

public interface IArticleDetailModel {
}
