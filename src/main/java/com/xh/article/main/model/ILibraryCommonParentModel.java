/*
 * Deprecated model contract with no methods, so implementers have nothing to provide.
 */
package com.xh.article.main.model;

@Deprecated
public interface ILibraryCommonParentModel {
}
