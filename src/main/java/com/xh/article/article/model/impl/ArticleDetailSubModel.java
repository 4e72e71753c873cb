package com.xh.article.article.model.impl;

import com.xh.article.article.model.IArticleDetailSubModel;

/**
 * <pre>
 *     desc   : 作文范文model
 * </pre>
 */

public class ArticleDetailSubModel implements IArticleDetailSubModel{
}
