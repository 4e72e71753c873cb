/*
 * Marker model contract for assignments; it declares no methods for implementers to provide.
 */
package com.xh.article.main.model;

public interface IAssignmentsModel {
}
