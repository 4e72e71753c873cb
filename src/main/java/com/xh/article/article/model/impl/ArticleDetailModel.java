package com.xh.article.article.model.impl;

import com.xh.article.article.model.IArticleDetailModel;

/**
 * <pre>
 *     desc   : 作文范文model
 * </pre>
 */

public class ArticleDetailModel implements IArticleDetailModel {
}
