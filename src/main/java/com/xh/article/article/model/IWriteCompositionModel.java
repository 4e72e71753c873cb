package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public interface IWriteCompositionModel extends IWriteModel {

}
