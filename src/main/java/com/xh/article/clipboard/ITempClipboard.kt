/*
 * Contract for a temporary clipboard: bind it with id, title and a set of actions, then feed it
 * selections, toggle copying to the system clipboard and ask whether a back press should be
 * consumed.
 */
package com.xh.article.clipboard

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.xh.common.view.article.OperationHelper
import com.xh.xhcore.common.base.IBaseView

interface ITempClipboard {

    fun bind(
        fm: FragmentManager,
        context: Context,
        view: IBaseView,
        parent: View,
        id: String,
        title: String,
        actions: Set<TempClipboardAction>
    )

    fun appendSelection(selection: OperationHelper.Selection)

    fun enableCopyToClipboard(enabled: Boolean)

    fun shouldInterceptBackPress(): Boolean

}
