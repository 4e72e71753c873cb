/*
 * Deprecated implementation of ICommentManageModel with no members of its own.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.ICommentManageModel;

@Deprecated
public class CommentManageModel implements ICommentManageModel {
}
