/*
 * A popup that collects selected passages of an article, shows them as a one-line ellipsized
 * overview in a header row, and can expand into a scrollable full view. Each append or clear
 * updates both a StringBuilder and a selection list, then redraws the overview and the full text.
 * Callers add buttons to the header row; their clicks run a TempClipboardAction against the
 * presenter and the collected text. A successful save dismisses the popup, and dismissal collapses
 * and empties it.
 */
package com.xh.article.clipboard

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.xh.article.R
import com.xh.common.util.CommonUtil
import com.xh.common.util.OnClickHelper
import com.xh.common.util.dp
import com.xh.common.view.article.OperationHelper
import com.xh.common.view.editor.CustomInputFilter
import com.xh.common.widget.MarkInputDialog
import com.xh.tingsd.commoncore.base.BasePopupWindow
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commoncore.help.ScreenHelper
import com.xh.xhcore.common.base.IBaseView

class TempClipboardPop(context: Context, val view: IBaseView, val articleId: String, val articleTitle: String):
    BasePopupWindow(context, R.layout.pop_temp_clipboard) {
    private val mPresenter = TempClipboardPresenter()
    private val mStringBuilder = StringBuilder()
    private var mWriteThoughtsDialog: MarkInputDialog? = null
    private val mSelections = arrayListOf<OperationHelper.Selection>()
    init {
        // The presenter is attached to the view and bound to the article before createPopup runs.
        mPresenter.attach(view)
        mPresenter.bindArticle(articleId, articleTitle)
        // dismiss() here also triggers the dismiss listener, which empties the collected text
        // after a save.
        mPresenter.onSaveSuccessListener = {
            dismiss()
        }
        createPopup<TempClipboardPop>()
    }

    override fun onPopupWindowCreated() {
        super.onPopupWindowCreated()
        mAnimationStyle = R.style.ScopePopAnim
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Every dismissal, whether from the back header, a save or anything else, collapses the
        // view and clears its content, so a later showing starts collapsed and empty.
        setOnDismissListener {
            collapse()
            clear()
        }
        setFocusAndOutsideEnable<TempClipboardPop>(true)
        // These assignments come after the helper call, so both properties end up false here.
        isOutsideTouchable = false
        isFocusable = false
    }

    override fun onPopupWindowViewCreated(contentView: View?) {
        super.onPopupWindowViewCreated(contentView)
        contentView?.let {
            it.findViewById<FrameLayout>(R.id.include_header_back).setOnClickListener {
                dismiss()
            }
            val mTvFull = contentView.findViewById<TextView>(R.id.tv_full)
            // TextView filters also apply to text set through setText, so the text that updateText
            // puts here is limited by this LENGTH_LIMIT filter, whose callback shows a toast.
            mTvFull.filters =  arrayOf(CustomInputFilter.LengthFilter(LENGTH_LIMIT) { MessageHelper.showToast("目前最多支持600字") })
            contentView.findViewById<TextView>(R.id.tv_length_limit).text = "最多支持${LENGTH_LIMIT}字"
            // Tapping the overview only expands, and tapping the limit label only collapses. The
            // guards make a tap in the other state do nothing.
            contentView.findViewById<FrameLayout>(R.id.fl_overview).setOnClickListener {
                if (!isExpanded()) expand()
            }
            contentView.findViewById<TextView>(R.id.tv_length_limit).setOnClickListener {
                if (isExpanded()) collapse()
            }
        }
    }

    /**
     * No flag is stored: the overview is INVISIBLE while expanded and VISIBLE while collapsed, so
     * its visibility is the state.
     */
    private fun isExpanded(): Boolean {
        return mContentView.findViewById<FrameLayout>(R.id.fl_overview).visibility != View.VISIBLE
    }

    fun addExcerpt() {
        val action = TempClipboardAction.EXCERPT
        addAction(action, viewBlock = {
            it.setTextColor(CommonUtil.getColor(R.color.colorMain))
            it.setBackgroundResource(R.drawable.shape_temp_clipboard_excerpt)
        })
    }

    fun addWriteThoughts(fm: FragmentManager) {
        val action = TempClipboardAction.WRITE_THOUGHTS
        // On click, a new MarkInputDialog is shown. Confirming runs the action with the entered
        // text set as the idea, and cancelling does nothing.
        addAction(action, {
            mWriteThoughtsDialog?.dismiss()
            val markInputDialog = MarkInputDialog.getInstance()
            val dialog = markInputDialog.setListener(object : MarkInputDialog.OnClickListener {
                override fun onConfirmClick(view: View, inputContent: String) {
                    action.doAction(mPresenter, mStringBuilder) {
                        it.idea = inputContent
                    }
                }

                override fun onCancleClick(inputContent: String) {
                }

            })
            dialog.setOutCancel(true).setShowBottom(true).setDimAmount(0.5f)
            dialog.isCancelable = true
            markInputDialog.show(fm)
        }, {
            it.setTextColor(CommonUtil.getColor(R.color.color_ffffff))
            it.setBackgroundResource(R.drawable.shape_temp_clipboard_write_thoughts_bg)
        })
    }

    /**
     * The default listener runs the action with an empty setup block. Passing index -1 appends the
     * button at the end of the header row.
     */
    fun addAction(
        action: TempClipboardAction,
        listener: (View) -> Unit = {
            action.doAction(mPresenter, mStringBuilder) {}
        },
        viewBlock: (Button) -> Unit = {},
    ) {
        addAction(-1, action.desc, listener, viewBlock)
    }

    fun addAction(
        index: Int = -1,
        text: String,
        listener: (View) -> Unit,
        viewBlock: (Button) -> Unit = {},
    ) {
        // Each button wraps its text, is 48dp high and has 8dp side margins. An index other than
        // -1 inserts it at that position in ll_header.
        val b = Button(context, null)
        b.text = text
        b.textSize = 24f
        b.gravity = Gravity.CENTER
        b.setPadding(16.dp, 0, 16.dp, 0)
        b.minHeight = 0
        b.minWidth = 0
        // viewBlock runs after the default styling, so it can override the size, padding or
        // colours.
        viewBlock.invoke(b)
        b.setOnClickListener {
            // Rapid repeated clicks are dropped before the listener runs.
            if (OnClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            listener.invoke(it)
        }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 48.dp)
        params.leftMargin = 8.dp
        params.rightMargin = 8.dp
        mContentView.findViewById<LinearLayout>(R.id.ll_header).addView(
            b,
            index,
            params,
        )
    }

    private fun expand() {
        expand(true)
    }

    private fun collapse() {
        expand(false)
    }

    private fun expand(isExpand: Boolean) {
        // The overview becomes INVISIBLE rather than GONE when expanded, so it keeps its space in
        // the layout. The scroll view and the limit label are GONE while collapsed.
        mContentView.findViewById<FrameLayout>(R.id.fl_overview).visibility = if (isExpand) View.INVISIBLE else View.VISIBLE
        mContentView.findViewById<ScrollView>(R.id.sv_content).visibility = if (isExpand) View.VISIBLE else View.GONE
        mContentView.findViewById<TextView>(R.id.tv_length_limit).visibility = if (isExpand) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun append(selection: OperationHelper.Selection) {
        // realContent is appended without a separator, and repeated selections are appended again.
        mStringBuilder.append(selection.realContent)
        mSelections.add(selection)
        updateText()
    }

    fun clear() {
        mStringBuilder.setLength(0)
        mSelections.clear()
        updateText()
    }

    private fun updateText() {
        updateOverview()
        mContentView.findViewById<TextView>(R.id.tv_full).text = mStringBuilder
    }

    private fun updateOverview() {
        val mTvOverview = mContentView.findViewById<TextView>(R.id.tv_overview)
        // Measure the header once so the overview has a width before it is first laid out
        if (mTvOverview.measuredWidth == 0) {
            mContentView.findViewById<LinearLayout>(R.id.ll_header).measure(
                View.MeasureSpec.makeMeasureSpec(ScreenHelper.getScreenWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(64.dp, View.MeasureSpec.EXACTLY),
            )
        }
        val (text, start, end) = ellipsize(mTvOverview.paint, mStringBuilder, mTvOverview.measuredWidth.toFloat())
        // A (0, 0) range is treated as no cut, and the result is shown as is. Otherwise, for a
        // 100-char text cut from 40 to 100, chars 0–39 are kept and chars 40–99 are ellipsized
        // again into the width minus 60dp.
        if (start == end && start == 0) {
            mTvOverview.text = text
        } else {
            // Keep the text before the cut and ellipsize the rest into a narrower width
            val result = StringBuilder()
            result.append(mStringBuilder.substring(0, start))
            val (newText, _, _) = ellipsize(mTvOverview.paint, mStringBuilder.substring(start),
                mTvOverview.measuredWidth - 60.dp.toFloat())
            result.append(newText)
            mTvOverview.text = result
        }
    }

    // Returns the ellipsized text and the start/end of the range that was replaced
    private fun ellipsize(paint: TextPaint, text: CharSequence, width: Float): Triple<CharSequence, Int, Int>{
        var start = 0
        var end = text.length
        // start and end default to 0 and the text length. The callback overwrites them with the
        // range that TextUtils reports as replaced by the ellipsis.
        val ss = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END, false) { s, e ->
            start = s
            end = e
        }
        return Triple(ss, start, end)
    }

    companion object {
        /**
         * The same limit drives both the tv_full filter and the label text.
         */
        private const val LENGTH_LIMIT = 600
    }
}
