// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daltezo.text.core.PowerTextMovementMethod
import com.daltezo.text.core.TagBuilder
import org.jsoup.Jsoup

/**
 * 入口：把 HTML 字符串解析成 span 文本
 */
object PowerTextCore {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * 解析 source 的 body；builder 绑定了 TextView 时把结果显示在上面
     */
    fun text(source: String, builder: TagBuilder) {
        val doc = Jsoup.parse(source)
        doc.outputSettings().prettyPrint(false)
        doc.body().filter(builder)
        builder.targetView?.apply {
            movementMethod = PowerTextMovementMethod
            text = builder.spannableBuilder
        }
    }

    /**
     * 固定大小的图片占位，图片由 Glide 在主线程发起加载，到达后替换占位；未 init 或无地址时返回 null
     */
    fun loadImage(src: String?, width: Int, height: Int): Drawable? {
        val context = appContext ?: return null
        if (src.isNullOrBlank() || width <= 0 || height <= 0) return null
        val drawable = UrlDrawable(width, height)
        Handler(Looper.getMainLooper()).post {
            Glide.with(context).load(src).into(object : CustomTarget<Drawable>(width, height) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.bounds = drawable.bounds
                    drawable.inner = resource
                    drawable.invalidateSelf()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        return drawable
    }

    private class UrlDrawable(width: Int, height: Int) : Drawable() {
        var inner: Drawable = ColorDrawable(Color.LTGRAY)

        init {
            setBounds(0, 0, width, height)
            inner.bounds = bounds
        }

        override fun draw(canvas: Canvas) = inner.draw(canvas)
        override fun setAlpha(alpha: Int) {
            inner.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            inner.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
