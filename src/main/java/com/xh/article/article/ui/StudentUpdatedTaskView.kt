/*
 * Declares a view type that adds no members to IBaseView.
 */
package com.xh.article.article.ui

import com.xh.xhcore.common.base.IBaseView

interface StudentUpdatedTaskView : IBaseView {
}
