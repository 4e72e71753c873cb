/*
 * Wraps a content view in a frame with an optional check box and lays out the children itself, so
 * the content starts to the right of the check box whenever checkable is true. The check box is
 * added first in init and starts hidden. Callers add the content through addContentView, which
 * records which child to shift. Toggling checkable or reconfiguring the check box requests a new
 * layout, because the box's visibility, width and margins set the content offset.
 */
package com.xh.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout

/**
 * 选择框layout
 * @property checkBox CheckBox
 * @property checkable 是否开启选择框
 * @property contentView 内容布局
 */
class OpinionCheckableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val checkBox = CheckBox(context)
    /**
     * Hiding uses GONE, so the hidden check box is skipped during layout and the content sits at
     * its unshifted position.
     */
    var checkable = false
        set(value) {
            field = value
            if (value) checkBox.visibility = View.VISIBLE
            else checkBox.visibility = View.GONE
            requestLayout()
        }

    var isChecked: Boolean
        /**
         * From Java the setter is called setIsChecked and the getter isChecked, and the state
         * lives only in checkBox.
         */
        @JvmName("setIsChecked")
        set(value) {
            checkBox.isChecked = value
        }
        get() = checkBox.isChecked


    fun setupCheckBox(onSetup: (CheckBox) -> Unit) {
        onSetup(checkBox)
        requestLayout()
    }

    private lateinit var contentView: View

    fun addContentView(contentView: View) {
        this.contentView = contentView
        // The content is added with match-parent width and wrap-content height. A second call adds
        // another child, but only the latest view is shifted past the check box.
        addView(contentView, LayoutParams(-1, -2))
    }

    init {
        checkable = false
        val layoutParams = LayoutParams(-2, -2, Gravity.CENTER_VERTICAL)
        addView(checkBox, layoutParams)
        this.layoutParams = ViewGroup.LayoutParams(-1, -2)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Positioning is done here without calling the FrameLayout implementation, while child sizes
     * still come from the inherited measuring.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren(l, t, r, b)
    }

    private fun layoutChildren(left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount

        val parentLeft = paddingLeft
        val parentRight = right - left - paddingRight

        val parentTop = paddingTop
        val parentBottom = bottom - top - paddingBottom

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as LayoutParams

                val width = child.measuredWidth
                val height = child.measuredHeight

                var childLeft: Int
                var childTop: Int
                val gravity = lp.gravity
                // A child with unset gravity, like the content view, falls to the top and left
                // branches. The check box, added with CENTER_VERTICAL, is centered: with 100px of
                // height and a 40px box, its top is (100 - 40) / 2 = 30.
                var verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
                var horizontalGravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK

                when (horizontalGravity) {
                    Gravity.CENTER_HORIZONTAL -> childLeft =
                        (parentRight - parentLeft - width) / 2 + parentLeft + lp.leftMargin - lp.rightMargin
                    Gravity.END -> childLeft = lp.leftMargin + parentLeft
                    else -> childLeft = lp.leftMargin + parentLeft
                }
                when (verticalGravity) {
                    Gravity.CENTER_VERTICAL -> childTop =
                        (parentBottom - parentTop - height) / 2 + parentTop + lp.topMargin - lp.bottomMargin
                    Gravity.BOTTOM -> childTop = parentBottom - height - lp.bottomMargin
                    else -> childTop = parentTop + lp.topMargin
                }

                layoutChild(child, childLeft, childTop)
            }
        }
    }

    // When the check box is shown, the content view is shifted right past it
    private fun layoutChild(child: View, left: Int, top: Int) {
        val width = child.measuredWidth
        val height = child.measuredHeight
        var newLeft = left
        // While checkable is true, contentView must already be set by addContentView, or reading
        // it throws.
        if (checkable) {
            val params =
                checkBox.layoutParams as MarginLayoutParams
            if (child == contentView) {
                // With a 48px check box and margins of 8px and 4px, the content moves 60px right.
                newLeft += checkBox.measuredWidth + params.leftMargin + params.rightMargin
            }
        }
        child.layout(newLeft, top, newLeft + width, top + height)
    }
}
