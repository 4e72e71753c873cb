/*
 * Base for writing screens: sets a fixed shell layout, inflates the subclass layout from
 * getContentId into its view stub, then keeps the shell's write controller.
 */
package com.xh.article.article.ui.impl

import butterknife.ButterKnife
import com.xh.article.R
import com.xh.common.base.BaseActivity
import com.xh.common.view.WriteControllerLayout
import com.xh.xhcore.common.base.XhBasePresenter
import kotlinx.android.synthetic.main.activity_base_write.*

/**
 * 描述: 实现了写作界面的页面都需要继承这个页面
 */
abstract class BaseWriteActivity<V, T : XhBasePresenter<V>> : BaseActivity<V, T>() {

    protected lateinit var writeController: WriteControllerLayout

    override fun setXHContentView() {
        setContentView(layoutResId)
        view_stub.setLayoutResource(getContentId())
        view_stub.inflate()
        writeController = write_controller
        // Binding runs after the stub is inflated, so subclass views exist when ButterKnife looks
        // them up.
        if (isBindButterKnife) {
            ButterKnife.bind(this)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_base_write

    //给具体的页面提供的layout扩展点
    abstract fun getContentId(): Int
}
