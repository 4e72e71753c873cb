/*
 * Marker model contract for compositions; it declares no methods for implementers to provide.
 */
package com.xh.article.main.model;

public interface ICompositionModel {
}
