package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 标注Model
 * </pre>
 */

public interface ICommentPageModel {
}
