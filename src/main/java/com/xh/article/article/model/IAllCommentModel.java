package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 文章评论Model
 * </pre>
 */

public interface IAllCommentModel {
}
