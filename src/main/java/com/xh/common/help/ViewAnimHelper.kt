/*
 * Slides a view on one axis with ObjectAnimator, back to offset zero when enter is true, otherwise
 * out to scope pixels in the direction the mode names. Duration scales with the remaining
 * distance, floored at 100 ms.
 */
package com.xh.common.help

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object ViewAnimHelper {

    @JvmStatic
    fun translationY(
        mode: TranslationYModel,
        enter: Boolean,
        targetView: View,
        scope: Float,
        duration: Long
    ) {
        // scope is the divisor below, so zero or negative animates nothing.
        if (scope <= 0) return
        val curr = targetView.translationY
        val next = if (enter) 0f else
            if (mode == TranslationYModel.BOTTOM_TO_TOP) -scope else scope
        // Example: scope 200, duration 300, view at -50 entering: 50/200*300 = 75 ms, raised to
        // 100.
        val dur = ((abs(next - curr) / scope * duration).toLong()).coerceAtLeast(100)
        ObjectAnimator.ofFloat(
            targetView, "translationY", curr, next
        ).apply {
            this.duration = dur
            start()
        }
    }

    @JvmStatic
    fun translationX(
        mode: TranslationXModel,
        enter: Boolean,
        targetView: View,
        scope: Float,
        duration: Long
    ) {
        if (scope <= 0) return
        val curr = targetView.translationX
        val next = if (enter) 0f else
            if (mode == TranslationXModel.RIGHT_TO_LEFT) -scope else scope
        // Unlike translationY, an X move already at its target starts no animation.
        if (curr == next) return
        val dur = ((abs(next - curr) / scope * duration).toLong()).coerceAtLeast(100)
        ObjectAnimator.ofFloat(
            targetView, "translationX", curr, next
        ).apply {
            this.duration = dur
            start()
        }
    }

    enum class TranslationXModel {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    enum class TranslationYModel {
        BOTTOM_TO_TOP,
        TOP_TO_BOTTOM
    }
}
