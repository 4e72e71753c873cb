/*
 * Shows an article's rich text split into screen-sized pages inside a ViewPager, with a loading
 * animation while the split runs. load waits for the pager to be measured, paginates off the main
 * thread, then feeds the resulting pages to the adapter and notifies registered CallBacks. Each
 * page view can carry a PowerTextSelectableHelper for text-selection operations. Taps on text,
 * images and footnotes share the readMode and handelReadModel state to decide whether a tap
 * toggles read mode or is consumed.
 */
package com.xh.common.view.article

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.daltezo.pagination.PaginationImgClickListener
import com.daltezo.pagination.bean.PageContent
import com.daltezo.text.helper.PowerTextSelectableHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R
import com.xh.common.view.article.call.ArticleControllerCall
import com.xh.common.view.article.tag.FootNotes
import com.xh.tingsd.commoncore.base.BaseViewPagerAdapter
import com.xh.tingsd.commoncore.help.DisposableHelper
import com.xh.tingsd.commoncore.help.LogHelper
import com.xh.tingsd.commoncore.help.MessageHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class NiceArticlePagingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), PaginationImgClickListener, FootNotes.OnFootNotesClick {
    /**
     * Property initializers and init blocks run in declaration order, so this inflate must stay
     * above the findViewById initializers of loadingView and loadingIv, or they would find
     * nothing.
     */
    init {
        inflate(context, R.layout.view_article_nice_browse, this)
    }

    private val vp: ViewPager by lazy {
        findViewById(R.id.vp)
    }

    private val loadingView: View = findViewById(R.id.loadingView)
    private val loadingIv: ImageView = findViewById(R.id.loadingIV)

    private val disposableHelper: DisposableHelper by lazy {
        DisposableHelper()
    }

    /**
     * Holds the selection helpers of the page views that currently exist; destroyItem removes a
     * page's helper when the pager drops that page.
     */
    private val helperController = ArrayList<PowerTextSelectableHelper>()
    private var success = false
    private var totalPage: Int = 0
    val config: RichTextHelper.Configuration by lazy {
        RichTextHelper.Configuration(
            768,
            -1,
            28f,
            64,
            0,
            64,
            0,
            16f,
            imgClickListener = this
        )
    }

    private val callBackList = ArrayList<CallBack>()

    private var readMode = false

    /**
     * When false, the next handelReadModel call only resets it to true instead of toggling read
     * mode; image and footnote clicks set it.
     */
    private var handelReadModel = true

    var controllerCall: ArticleControllerCall? = null

    val adapter: BaseViewPagerAdapter<PageContent> by lazy {
        object : BaseViewPagerAdapter<PageContent>() {
            override fun newView(
                item: PageContent?,
                position: Int,
                container: ViewGroup,
                layoutInflater: LayoutInflater
            ): View? {
                // A null item gets an empty View with no helper.
                if (item != null) {
                    val view = RichTextHelper.createTextView(config, container.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(-1, -1)
                        this.text = item.builder
                    }
                    // Attaches the selection helper and tap handling before the page is returned
                    // to the pager.
                    bindOperation(view)
                    return view
                }
                return View(container.context)
            }

            // A page's helper goes with its text view, so helpers of removed pages are not kept.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                ((`object` as View).tag as? PowerTextSelectableHelper)?.let {
                    it.destroy()
                    helperController.remove(it)
                }
                super.destroyItem(container, position, `object`)
            }

        }
    }

    private var itemList: List<OperationHelper.Item>? = null

    init {
        initView()
    }

    /**
     * True when any page's selection operation UI is showing; click handlers then do nothing, so
     * the open selection is not disturbed.
     */
    private fun operateHasShow(): Boolean {
        for (helper in helperController) {
            if (helper.isOperateShown) {
                return true
            }
        }
        return false
    }

    var onFootNotesClick: FootNotes.OnFootNotesClick? = null

    private fun initView() {
        vp.adapter = adapter
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any scroll movement closes an open selection menu.
                hideSelectView() //滑动时隐藏
            }

            override fun onPageSelected(position: Int) {
                callBackList.forEach {
                    it.onPageChange(position, totalPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Hides the selection UI on every page and reports whether any was showing; handelReadModel
     * relies on this result.
     */
    fun hideSelectView(): Boolean {
        var flag = false
        for (helper in helperController) {
            if (helper.isOperateShown) {
                flag = true
                helper.hideSelectView()
            }
        }
        return flag
    }

    fun skipToPage(page: Int) {
        //页面跳转
        if (adapter.count > 0 && page < adapter.count) {
            vp.currentItem = page
        }
    }

    fun addCallBack(callBack: CallBack) {
        callBackList.add(callBack)
    }

    /**
     * Only read when a page view is created, so it must be set before load for pages to get
     * selection helpers.
     */
    fun setOperationItem(itemList: List<OperationHelper.Item>?) {
        this.itemList = itemList
    }

    fun load(text: String) {
        success = false
        updateLoadingView(true)
        // Posting defers the work until the pager has been laid out, so measuredHeight is the real
        // page height rather than 0.
        vp.post {
            val measuredHeight = vp.measuredHeight
            val builder = RichTextHelper.handelView(config, vp, measuredHeight.toFloat(), this)
            // Disposes any earlier pagination still running, so a stale result cannot replace the
            // new article's pages.
            disposableHelper.removeAll()
            val disposable = RichTextHelper.paginate(text, builder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    val pagerList: List<PageContent> = RichTextHelper.handelPageContent(it.builderList())
                    success = true
                    updateLoadingView(false)
                    adapter.setNewData(pagerList)
                    // Stored so later onPageSelected calls can report it; onLoadSuccess callers
                    // get the size from the list itself.
                    totalPage = pagerList.size
                    //页面加载成功
                    callBackList.forEach { callBack -> callBack.onLoadSuccess(pagerList) }
                }
                .doOnError {
                    LogHelper.i("NiceArticlePagingView", "分页失败:${it.message}")
                    it.printStackTrace()
                    MessageHelper.showToast("分页失败，请稍候再试")
                    updateLoadingView(false)
                }
                .subscribe({}, {})
            disposableHelper.addDisposable(disposable)
        }
    }

    private fun updateLoadingView(isLoading: Boolean) {
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        val drawable = loadingIv.drawable as? AnimationDrawable
        drawable?.apply {
            if (isLoading) start() else stop()
        }
    }

    /**
     * A missing or empty operation list leaves the view with no helper and no click listener.
     */
    private fun bindOperation(textView: TextView) {
        if (itemList.isNullOrEmpty()) return
        val helper = OperationHelper.createSelectableHelper(context, textView, itemList!!)
        helperController.add(helper)
        // The tag lets destroyItem find and release this helper when the page is removed.
        textView.tag = helper
        textView.setOnClickListener {
            handelReadModel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * A first tap only closes an open selection; a tap with nothing selected flips readMode and
     * reports it to controllerCall.
     */
    fun handelReadModel() { //处理文章的阅读模式
        if (!handelReadModel) {
            handelReadModel = true
            return
        }
        if (!hideSelectView()) {
            readMode = !readMode
            controllerCall?.onModeChange(readMode)
        }
    }

    /**
     * Clears callbacks and disposes pending pagination, so no callback runs after destruction.
     */
    fun onDestroy() {
        hideSelectView()
        loadingIv.setImageDrawable(null)
        callBackList.clear()
        disposableHelper.removeAll()
    }

    override fun onClick(url: String?) {
        if (!operateHasShow()) {
            handelReadModel = false
            controllerCall?.onImgClick(url)
        }
    }

    override fun onClick(span: FootNotes.TagFootNotesSpan) {
        if (!operateHasShow()) {
            handelReadModel = false
            onFootNotesClick?.onClick(span)
        }
    }

    interface CallBack {
        fun onPageChange(currentPage: Int, totalPage: Int)
        fun onLoadSuccess(pager: List<PageContent>)
    }
}
