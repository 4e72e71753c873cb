/*
 * Implements IAssignmentsModel, which declares no methods, so the class body stays empty.
 */
package com.xh.article.main.model.impl;

import com.xh.article.main.model.IAssignmentsModel;

public class AssignmentsModel implements IAssignmentsModel {
}
