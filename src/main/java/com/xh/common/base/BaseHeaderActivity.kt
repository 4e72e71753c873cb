/*
 * Supplies a header bar for activities whose layout includes the shared header views: title,
 * optional subtitle, back button, right button and left icon, each found by id and left alone when
 * absent. initView runs initTitle, which copies the activity title into the header and attaches
 * click listeners; back clicks go to onBackView and right clicks to onRightView, which subclasses
 * override. It also collects Rx disposables, which are all removed in onDestroy.
 */
package com.xh.common.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.xh.aartunc.R
import com.xh.tingsd.commoncore.call.OnShakeClickListener
import com.xh.tingsd.commoncore.help.DisposableHelper
import com.xh.xhcore.common.base.XhBasePresenter
import io.reactivex.disposables.Disposable

/**
 * 只有有header的类开始继承此类
 * 此类对常用的一些功能进行了简单的封装
 */
abstract class BaseHeaderActivity<V, T : XhBasePresenter<V>> : BaseActivity<V, T>() {
    /**
     * 返回按钮
     */
    private var backView: View? = null
    /**
     * 右边的按钮
     */
    private var rightView: View? = null

    override fun initView() {
        initTitle()
    }

    /**
     * 初始化标题栏
     */
    protected fun initTitle() {
        // Shows the title the activity already holds, such as a label set before initView runs.
        changeTitle(title)
        // The two buttons are cached here for the show and hide methods; until initTitle runs, or
        // if the layout lacks them, they stay null and those methods do nothing.
        backView = findViewById(R.id.include_header_back)
        backView?.let { backView ->
            backView.setOnClickListener(object : OnShakeClickListener() {
                override fun onShakeClick(view: View) {
                }

                override fun onViewClick(view: View) {
                    onBackView()
                }

            })
        }
        rightView = findViewById(R.id.include_header_right)
        rightView?.let { rightView ->
            rightView.setOnClickListener(object : OnShakeClickListener() {
                override fun onShakeClick(view: View) {
                    // A shake on the right button is forwarded with the view's id to the
                    // two-argument onShakeClick, while the back button ignores shakes.
                    onShakeClick(view, view.id)
                }

                override fun onViewClick(view: View) {
                    onRightView()
                }

            })
        }
    }

    override fun setTitle(title: CharSequence) {
        // Updating the header after the framework call keeps its text in step with every later
        // setTitle call.
        super.setTitle(title)
        changeTitle(title)
    }

    /**
     * 标题栏的副标题
     */
    protected fun getSubTitle(): TextView? {
        return findViewById<View>(R.id.include_header_title_sub) as? TextView
    }

    /**
     * 展示副标题
     * subText:副标题
     */
    protected fun showSubTitle(subText: String) {
        getSubTitle()?.let { subTitle ->
            subTitle.visibility = View.VISIBLE
            subTitle.text = subText
        }
    }

    /**
     * 隐藏标题栏的副标题
     */
    protected fun hide() {
        getSubTitle()?.let { subTitle ->
            subTitle.visibility = View.GONE
        }
    }

    /**
     * 修改标题栏的标题
     * title:标题
     */
    protected fun changeTitle(title: CharSequence?) {
        val titleView = findViewById<TextView>(R.id.include_header_title)
        titleView?.let { titleView ->
            titleView.text = title
        }
    }

    /**
     * 显示右边的按钮
     */
    @JvmOverloads
    protected fun showRightView(rightText: String? = null) {
        // The button is made visible even with no text; its text is replaced only when rightText
        // is non-null, and @JvmOverloads gives Java callers a no-argument form.
        rightView?.let { rightView ->
            rightView.visibility = View.VISIBLE
        }
        rightText?.let {
            changeRightText(rightText)
        }
    }

    /**
     * 隐藏右边的按钮
     */
    protected fun hideRightView() {
        rightView?.let { rightView ->
            rightView.visibility = View.GONE
        }
    }

    /**
     * 隐藏左边
     */
    protected fun hideLeftView() {
        backView?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * 修改标题栏右边的文字信息
     *
     * @param rightText 右边的文字信息
     */
    protected fun changeRightText(rightText: String) {
        val rightTv = findViewById<View>(R.id.include_header_right_tv)
        if (rightTv != null && rightTv is TextView) {
            rightTv.text = rightText
        }
    }

    /**
     * 修改标题栏左边的图标
     *
     * @param leftIcon 左边的图标
     */
    protected fun changeLeftIcon(leftIcon: Int) {
        val backIcon = findViewById<View>(R.id.iv_left_icon)
        // leftIcon is a drawable resource id; nothing changes if the view is absent or is not an
        // ImageView.
        if (backIcon != null) {
            (backIcon as? ImageView)?.setImageResource(leftIcon)
        }
    }

    /**
     * 返回按钮的点击事件
     */
    open fun onBackView() {
        finish()
    }


    /**
     * 右边按钮的点击事件
     */
    open fun onRightView() {

    }

    /**
     * Built on first use; onDestroy reads it, so it is created there if no disposable was ever
     * added.
     */
    private val disposableHelper: DisposableHelper by lazy {
        DisposableHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposableHelper.removeAll()
    }

    /**
     * 添加针对于当前Activity生命周期内的Disposable，主要为了防止出现内存泄漏的情况
     */
    protected fun addDisposable(disposable: Disposable?) {
        // Null disposables are ignored, so callers can pass a subscription result directly.
        disposable?.let {
            disposableHelper.addDisposable(it)
        }
    }
}
