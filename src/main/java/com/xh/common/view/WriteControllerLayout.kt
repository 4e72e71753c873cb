/*
 * Hosts a fragment-backed writing panel whose height is animated between zero and the full screen
 * height. Two image buttons toggle it, and each routes through openWriteLayout to one of two
 * lazily built WriteLayoutAnimator instances. These share writeLayout's layout params and swap
 * which button is visible. Listeners are told the requested state when the toggle starts and again
 * when an animation ends.
 */
package com.xh.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.appgole.analytics.EventService
import com.xh.aartunc.R
import com.xh.common.util.OnClickHelper
import kotlin.math.pow

// Make sure write content can be inject into this controller layout.
class WriteControllerLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {
    lateinit var hideImageView: ImageView
    lateinit var showImageView: ImageView
    /**
     * The panel's fully open height, in pixels.
     */
    private val mScreenHeight = resources.displayMetrics.heightPixels
    /**
     * Lazy because the image views are assigned in init, which runs after this initializer.
     * Opening reveals hideImageView and grows the panel along the curve f².
     */
    private val mShowAnimator by lazy {
        WriteLayoutAnimator(hideImageView, showImageView, { it.pow(2) }, {
            onAnimatorEndListener?.invoke(true)
        })
    }
    /**
     * Closing reveals showImageView and shrinks the panel along 1 − f².
     */
    private val mHideAnimator by lazy {
        WriteLayoutAnimator(showImageView, hideImageView, { 1 - it.pow(2) }, {
            onAnimatorEndListener?.invoke(false)
        })
    }

    /**
     * Receives the requested open state as soon as a toggle begins, not when it finishes.
     */
    var onStatusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Receives true after the open animation ends and false after the close animation ends; jumps
     * made without animation do not call it.
     */
    var onAnimatorEndListener: ((Boolean) -> Unit)? = null

    val writeContent: FrameLayout
    val writeLayout: FrameLayout

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        View.inflate(context, R.layout.view_write_controller, this)
        hideImageView = findViewById(com.xh.article.R.id.hide)
        showImageView = findViewById(com.xh.article.R.id.show)
        writeContent = findViewById(com.xh.article.R.id.write_content)
        writeLayout = findViewById(com.xh.article.R.id.write_layout)
        hideImageView.setOnClickListener {
            if (OnClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openWriteLayout(false)
        }

        showImageView.setOnClickListener {
            if (OnClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openWriteLayout(true)
        }
        showImageView.visibility = View.VISIBLE
    }

    /**
     * The fragment's class name is its tag. Any fragment already holding that tag is removed
     * synchronously before the new one is added, so the container keeps one fragment of that
     * class.
     */
    fun injectWriteContent(manager: FragmentManager, fragment: Fragment) {
        val key = fragment::class.java.name
        manager.findFragmentByTag(key)?.run { manager.beginTransaction().remove(this).commitNowAllowingStateLoss() }
        manager.beginTransaction().add(writeContent.id, fragment, key).commitAllowingStateLoss()
    }

    @JvmOverloads
    fun openWriteLayout(isOpen: Boolean, isUseAnim: Boolean = true) {
        // Any exception is swallowed and reported as a custom analytics event instead.
        try {
            if (isOpen) {
                mShowAnimator.start(isUseAnim)
            } else {
                mHideAnimator.start(isUseAnim)
                // Closing also dismisses the soft keyboard.
                hideSoftInput()
            }
            onStatusChangeListener?.invoke(isOpen)
        } catch (throwable: Exception) {
            EventService.customEvent(6, "执行动画出现异常")
        }
    }

    /**
     * Animates writeLayout's height as screen height × transform(fraction) over 500 ms. Past the
     * halfway point, showView becomes visible and hideView is hidden.
     */
    inner class WriteLayoutAnimator(val showView: View,
                                    val hideView: View,
                                    val transform: (Float) -> Float = { it },
                                    val endListener: () -> Unit) {

        private val animator by lazy {
            val layoutParams = writeLayout.layoutParams as LayoutParams
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        endListener()
                    }
                })
                addUpdateListener {
                    // For example, at fraction 0.5 the open curve gives 0.25 of the screen height
                    // and the close curve gives 0.75.
                    layoutParams.height = (mScreenHeight * (transform(it.animatedFraction))).toInt()
                    writeLayout.layoutParams = layoutParams
                    if (it.animatedFraction >= 0.5) {
                        hideView.visibility = View.GONE
                        showView.visibility = View.VISIBLE
                    }
                }
            }
        }

        fun start(isUseAnim: Boolean = true) {
            if (isUseAnim) {
                animator.start()
            } else {
                showView.visibility = View.VISIBLE
                hideView.visibility = View.GONE
                val layoutParams = writeLayout.layoutParams as LayoutParams
                // transform(1f) is 1 when opening and 0 when closing, giving full screen height or
                // zero.
                layoutParams.height = mScreenHeight * transform(1f).toInt()
                writeLayout.layoutParams = layoutParams
            }

        }
    }


    fun hideSoftInput() {
        // Uses this view's window token.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}
