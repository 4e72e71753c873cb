package com.xh.common.view.article.call

/**
 * Des:文章展示的回调。主要是阅读模式和编辑模式，以及文章中的图片点击的回调。
 */
interface ArticleControllerCall {
    /**
     * 模式的切换，阅读模式，编辑模式
     * @param read 是否是阅读模式
     */
    fun onModeChange(read: Boolean) {}

    /**
     * 图片点击回调
     *
     * @param src 当前图片地址
     */
    fun onImgClick(src: String?) {}

}
