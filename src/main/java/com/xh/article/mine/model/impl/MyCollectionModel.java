/*
 * Deprecated implementation of IMyCollectionModel with no members of its own.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IMyCollectionModel;

@Deprecated
public class MyCollectionModel implements IMyCollectionModel {
}
