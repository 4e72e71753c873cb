/*
 * Declares a marker interface with no members to implement.
 */
package com.xh.article.article.presenter

interface IStudentUpdatedTaskPresenter
