package com.xh.article.article.model;

/**
 * <pre>
 *     desc   : 我的作文云盒model
 * </pre>
 */

public interface IMyEssayCloudBoxModel {
}
