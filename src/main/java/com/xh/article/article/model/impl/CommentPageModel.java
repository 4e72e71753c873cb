package com.xh.article.article.model.impl;

import com.xh.article.article.model.ICommentPageModel;

/**
 * <pre>
 *     desc   : 标注Model
 * </pre>
 */

public class CommentPageModel implements ICommentPageModel {
}
