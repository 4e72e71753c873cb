/*
 * An empty implementation of IStudentManagementModel, marked deprecated, adding no members.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.model.IStudentManagementModel;

@Deprecated
public class StudentManagementModel implements IStudentManagementModel {
}
