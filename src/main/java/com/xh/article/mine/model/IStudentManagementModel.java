/*
 * Declares no members, so implementing it adds nothing.
 */
package com.xh.article.mine.model;

@Deprecated
public interface IStudentManagementModel {
}
