/*
 * Shows an empty-state placeholder made of one image above one line of text, inflated from
 * view_empty_simple into this FrameLayout. The constructor inflates the layout first, so the
 * lazily looked-up image and text views resolve on first use. The companion factories build a
 * view, then call setSrc and setMsg. Callers can also reach the raw views through the handel
 * callbacks.
 */
package com.xh.common.view.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.xh.aartunc.R
import com.xh.xhcore.common.util.DensityUtil

/**
 *  一张图一句文案
 */
class SimpleEmptyView : FrameLayout {
    /**
     * Resolved on first access, which comes after the constructor has inflated the layout, so the
     * lookup finds the child inside this view.
     */
    private val iv by lazy { findViewById<ImageView>(R.id.ivEmpty) }
    private val tvMsg by lazy { findViewById<TextView>(R.id.tvEmpty) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the layout's children directly to this FrameLayout, and the lazy lookups above
        // depend on this having run.
        LayoutInflater.from(context).inflate(R.layout.view_empty_simple, this)
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            resId: Int,
            strId: Int,
            topDpVal: Float? = null
        ): SimpleEmptyView {
            val view = SimpleEmptyView(context)
            // A null topDpVal leaves the layout's own top margin for the image untouched.
            view.setSrc(resId, topDpVal)
            view.setMsg(strId)
            return view
        }

        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            resId: Int,
            msg: String,
            topDpVal: Float? = null
        ): SimpleEmptyView {
            val view = SimpleEmptyView(context)
            view.setSrc(resId, topDpVal)
            view.setMsg(msg)
            return view
        }
    }

    /**
     *  set img
     */
    fun handelSrcView(block: (ImageView) -> Unit) {
        block(iv)
    }

    /**
     *  set msg
     */
    fun handelMsgView(block: (TextView) -> Unit) {
        block(tvMsg)
    }

    /**
     *  设置图标
     */
    @JvmOverloads
    fun setSrc(resId: Int, topDpVal: Float? = null) {
        iv.setImageResource(resId)
        topDpVal?.also {
            setSrcMarginTop(it)
        }
    }

    /**
     * Converts dp to pixels with DensityUtil. If the image's layout params are not
     * MarginLayoutParams, the call changes nothing.
     */
    fun setSrcMarginTop(topDpVal: Float) {
        (iv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DensityUtil.dp2px(topDpVal)
    }

    /**
     *  设置文案
     */
    fun setMsg(msg: String) {
        tvMsg.text = msg
    }

    fun setMsg(id: Int) {
        tvMsg.text = resources.getString(id)
    }
}
