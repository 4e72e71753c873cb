package com.xh.article.article.model.impl;

import com.xh.article.article.model.IMyEssayCloudBoxModel;

/**
 * <pre>
 *     desc   : 云盒model
 * </pre>
 */

public class MyEssayCloudBoxModel implements IMyEssayCloudBoxModel {
}
