/*
 * Implements ICompositionModel, which declares no methods, so the class body stays empty.
 */
package com.xh.article.main.model.impl;

import com.xh.article.main.model.ICompositionModel;

public class CompositionModel implements ICompositionModel {
}
