/*
 * Wraps NiceArticlePagingView with a page counter and a title line, acting as its CallBack. load
 * passes the article's converted content to the paging view; when pagination succeeds, the counter
 * starts at the first page and a whole-view tap handler is installed. Later page changes update
 * the counter and hide the title on the first page.
 */
package com.xh.common.view.article

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.daltezo.pagination.bean.PageContent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R
import com.xh.article.bean.ColumnArticleEntity
import com.xh.common.view.article.call.ArticleControllerCall
import com.xh.common.view.article.tag.FootNotes

class NiceArticleShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), NiceArticlePagingView.CallBack {

    init {
        inflate(context, R.layout.view_article_nice_show, this)
    }

    private var controllerCall: ArticleControllerCall? = null
    private val nbv: NiceArticlePagingView by lazy {
        findViewById(R.id.nbv)
    }

    private val articleInfoTv: TextView by lazy {
        findViewById(R.id.articleInfoTv)
    }

    private val pageInfoTv: TextView by lazy {
        findViewById(R.id.pageInfoTv)
    }

    private var articleName: String = ""

    init {
        // Registers this view for the paging view's load and page-change events; further listeners
        // can be added through addCallBack.
        nbv.addCallBack(this)
    }

    /**
     * Given to the paging view as well, which uses it for read-mode and image-click events.
     */
    fun setControllerCall(controllerCall: ArticleControllerCall?) {
        this.controllerCall = controllerCall
        nbv.controllerCall = controllerCall
    }

    private var articleEntity: ColumnArticleEntity? = null

    fun setOperationItem(itemList: List<OperationHelper.Item>?) {
        nbv.setOperationItem(itemList)
    }

    fun load(articleEntity: ColumnArticleEntity) {
        this.articleEntity = articleEntity
        articleName = articleEntity.title
        // The paging view posts again internally, so pagination waits until it has been measured.
        nbv.post {
            nbv.load(RichTextHelper.getNiceArticleContent(articleEntity))
        }
    }

    fun setOnFootNotesClick(onFootNotesClick: FootNotes.OnFootNotesClick) {
        nbv.onFootNotesClick = onFootNotesClick
    }

    /**
     * currentPage is zero-based: page 0 of 5 shows "1/5" with no title, page 2 shows "3/5" with
     * the article name.
     */
    private fun setPage(currentPage: Int, totalPage: Int) {
        pageInfoTv.text = "${currentPage + 1}/$totalPage"
        if (currentPage + 1 > 1) {
            articleInfoTv.text = articleName
        } else {
            articleInfoTv.text = ""
        }
    }

    fun skipToPage(page: Int) {
        //页面跳转
        nbv.skipToPage(page)
    }

    fun addCallBack(callBack: NiceArticlePagingView.CallBack) {
        nbv.addCallBack(callBack)
    }

    override fun onLoadSuccess(pager: List<PageContent>) {
        initSuccessView()
        setPage(0, pager.size)
    }

    fun hideSelectView() {
        nbv.hideSelectView()
    }

    /**
     * Runs on every successful load; the listener replaces any earlier one, so taps anywhere on
     * this view can toggle read mode once pages exist.
     */
    private fun initSuccessView() {
        setOnClickListener {
            nbv.handelReadModel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onPageChange(currentPage: Int, totalPage: Int) {
        setPage(currentPage, totalPage)
    }

    fun onDestroy() {
        nbv.onDestroy()
    }
}
