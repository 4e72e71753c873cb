/*
 * Implements the temporary clipboard by driving a lazily created TempClipboardPop. bind must run
 * first, because it stores the context, view, id and title that the lazy initializer reads. Each
 * appended selection goes into the pop, is optionally copied to the system clipboard, and the pop
 * is shown at the parent's top if hidden.
 */
package com.xh.article.clipboard

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.xh.common.view.article.OperationHelper
import com.xh.common.view.article.RichTextHelper
import com.xh.xhcore.common.base.IBaseView

class TempClipboardDelegate : ITempClipboard {

    private lateinit var mContext: Context
    private lateinit var mView: IBaseView
    private lateinit var mParent: View
    private lateinit var mId: String
    private lateinit var mTitle: String
    private var mEnableCopyToClipboard = false
    private var mTempClipboardInitialized = false

    /**
     * Created on first access; the flag lets shouldInterceptBackPress check visibility without
     * creating the pop.
     */
    private val mTempClipboard by lazy {
        mTempClipboardInitialized = true
        TempClipboardPop(mContext, mView, mId, mTitle)
    }

    override fun bind(
        fm: FragmentManager,
        context: Context,
        view: IBaseView,
        parent: View,
        id: String,
        title: String,
        actions: Set<TempClipboardAction>
    ) {
        mContext = context
        mView = view
        mParent = parent
        mId = id
        mTitle = title
        // Sorting by ordinal puts WRITE_THOUGHTS before EXCERPT whatever order the set iterates
        // in; a non-empty set also creates the pop here.
        actions.sortedBy { it.ordinal }.forEach {
            when (it) {
                TempClipboardAction.WRITE_THOUGHTS -> mTempClipboard.addWriteThoughts(fm)
                TempClipboardAction.EXCERPT -> mTempClipboard.addExcerpt()
                else -> mTempClipboard.addAction(it)
            }
        }
    }

    override fun appendSelection(selection: OperationHelper.Selection) {
        mTempClipboard.append(selection)
        if (mEnableCopyToClipboard) {
            RichTextHelper.copyToClipboard(selection.realContent)
        }
        showIfNeed()
    }

    private fun showIfNeed() {
        if (!mTempClipboard.popupWindow.isShowing) {
            mTempClipboard.popupWindow.showAtLocation(mParent, Gravity.TOP, 0, 0)
        }
    }

    override fun enableCopyToClipboard(enabled: Boolean) {
        mEnableCopyToClipboard = enabled
    }

    /**
     * Consumes the back press only by dismissing a showing pop; an uncreated pop counts as not
     * showing.
     */
    override fun shouldInterceptBackPress(): Boolean {
        if (mTempClipboardInitialized && mTempClipboard.popupWindow.isShowing) {
            mTempClipboard.dismiss()
            return true
        }
        return false
    }
}
