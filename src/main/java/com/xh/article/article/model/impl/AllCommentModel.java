package com.xh.article.article.model.impl;

import com.xh.article.article.model.IAllCommentModel;

/**
 * <pre>
 *     desc   : 作文评论Model
 * </pre>
 */

public class AllCommentModel implements IAllCommentModel {
}
