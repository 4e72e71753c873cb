/*
 * Shows a single row of ranking options in a popup that slides down under an anchor view and
 * slides back up before closing. Tapping an option records its index and starts the close
 * animation. The overridden dismiss only plays that animation; the real dismiss runs from its end
 * listener, which also applies the new selection and calls block when the index changed.
 */
package com.xh.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R
import com.xh.common.util.setBG

/**
 * 选择排序方式
 */
class SelectRankPopWindow(private val context: Context, private val items: List<String>, private val block: (Int) -> Unit) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private lateinit var mPopOpenAnimation: TranslateAnimation

    private lateinit var mPopCloseAnimation: TranslateAnimation

    private lateinit var list: RecyclerView

    val adapter = RankTypeAdapter(items, block)

    /**
     * Last tapped index, compared with selectedIndex when the close animation ends.
     */
    private var currentClickIndex = 0

    /**
     * Assigning this repaints every row so the white background follows the index; it does not
     * call block.
     */
    var selectedIndex = 0

        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    private val rootViewGroup: ViewGroup by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_select_rank, null)
        view as ViewGroup
    }


    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = rootViewGroup
        // With a background set, outside taps and the back key can close the window, and both go
        // through the overridden dismiss, so they animate too.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        initAnim()
        initAdapter()
    }

    private fun initAnim() {
        //初始化动画效果
        mPopOpenAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f).apply {
            duration = 300
            fillAfter = true
        }
        // 收缩动画效果
        mPopCloseAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        mPopOpenAnimation.setAnimationListener(object : PopSimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation) {
                Log.e("onAnimationStart", "onAnimationStart -----------")
            }
        })
        mPopCloseAnimation.setAnimationListener(object : PopSimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Equal indices mean the current option was tapped again or nothing new was
                // tapped, so only the window closes; super@ is required because this class's
                // dismiss would just restart the animation.
                if (currentClickIndex == selectedIndex) {
                    super@SelectRankPopWindow.dismiss()
                } else {
                    selectedIndex = currentClickIndex
                    adapter.notifyDataSetChanged()
                    block(selectedIndex)
                    super@SelectRankPopWindow.dismiss()
                }
            }
        })
    }

    private fun initAdapter() {
        list = rootViewGroup.findViewById(R.id.type_list)
        // Span count equals the item count, putting every option in one row; an empty list gives a
        // span of zero, which GridLayoutManager rejects.
        list.layoutManager = GridLayoutManager(context, items.size)
        list.adapter = adapter
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View) {
        showAsDropDown(anchor, 0, 0)
        rootViewGroup.startAnimation(mPopOpenAnimation)
    }

    /**
     * Only starts the close slide; the window stays open until that animation ends.
     */
    override fun dismiss() {
        rootViewGroup.startAnimation(mPopCloseAnimation)
    }

    inner class RankTypeAdapter(items: List<String>, private val block: (Int) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_select_rank, items) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            holder.setText(R.id.item, item)
            // Captured at bind time; used for the click and to pick the white background for the
            // selected row and grey for the rest.
            val position = holder.adapterPosition
            holder.itemView?.setOnClickListener {
                currentClickIndex = position
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.itemView?.setBG(context, if (position == selectedIndex) R.color.white else R.color.color_fff5f5f5, 2f)
        }
    }

    open class PopSimpleAnimationListener : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
        }
    }

}
