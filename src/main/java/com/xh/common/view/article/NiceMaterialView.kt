/*
 * Shows one writing-material question in a scrolling view: title, question subtype, rich-text
 * stem, a list of web links, the writing requirement and a word-count line. Call setOperationItem
 * before load, because the text-selection helper is built only while load binds the stem. Image
 * taps from the rich text and from the link list both go to the controller's onImgClick. A
 * rich-text image tap is dropped while the selection menu is open. Footnote taps are passed on to
 * the listener set from outside.
 */
package com.xh.common.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltezo.pagination.PaginationImgClickListener
import com.daltezo.text.PowerTextCore
import com.daltezo.text.helper.PowerTextSelectableHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R
import com.xh.article.article.adapter.MaterialUrlAdapter
import com.xh.article.article.help.ColumnArticleHelper
import com.xh.article.bean.ColumnArticleEntity
import com.xh.common.view.article.call.ArticleControllerCall
import com.xh.common.view.article.tag.FootNotes
import com.xh.tingsd.commoncore.util.HttpUtil
import com.xh.tingsd.commonui.help.ViewHelper

class NiceMaterialView @JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), PaginationImgClickListener,
        FootNotes.OnFootNotesClick {
    private val nameTv: TextView
    private val typeTv: TextView
    private val contentTv: TextView
    private val rcv: RecyclerView
    private val requestLabelTv: TextView
    private val requestTv: TextView
    private val wordCountTv: TextView

    private var controllerCall: ArticleControllerCall? = null
    fun setControllerCall(controllerCall: ArticleControllerCall?) {
        this.controllerCall = controllerCall
    }

    // Created once and reused, so a later load only swaps its data.
    private val adapter by lazy { MaterialUrlAdapter(R.layout.item_material_url, null) }
    // Built on first use and shared by initTextView and createMaterial. This view is the image
    // click listener, so rich-text image taps arrive in onClick(src).
    val config by lazy {
        RichTextHelper.Configuration(768, -1, 28F, 64, 0, 64, 0, 16F, imgClickListener = this)
    }
    // Stays null until bindOperation runs with a non-empty item list. hideSelectView and
    // operateHasShow read null as no menu shown.
    private var helper: PowerTextSelectableHelper? = null
    private var itemList: List<OperationHelper.Item>? = null
    fun setOperationItem(itemList: List<OperationHelper.Item>?) {
        this.itemList = itemList
    }

    init {
        View.inflate(context, R.layout.view_article_material_browse, this)
        nameTv = findViewById(R.id.nameTv)
        typeTv = findViewById(R.id.typeTv)
        contentTv = findViewById(R.id.contentTv)
        rcv = findViewById(R.id.rcv)
        requestLabelTv = findViewById(R.id.requestLabelTv)
        requestTv = findViewById(R.id.requestTv)
        wordCountTv = findViewById(R.id.wordCountTv)
        initView()
    }

    // setRequest and loadUrlList change nothing when their data is blank or has no web link, and
    // loadContent skips a null stem.
    fun load(articleEntity: ColumnArticleEntity) {
        setName(articleEntity.title)
        setType(articleEntity.questionSubType)
        loadContent(articleEntity.stemContent)
        loadUrlList(articleEntity.materialUrlList)
        setRequest(articleEntity.materialRequest)
        setWordCount(articleEntity.wordsCountRequest)
    }

    private fun bindOperation(textView: TextView) {
        // With no items there is no helper and no tap listener, so the stem text cannot be
        // selected.
        if (itemList.isNullOrEmpty()) {
            return
        }
        helper = OperationHelper.createSelectableHelper(context, textView, itemList!!)
        // A plain tap on the text closes an open selection menu before the tap is tracked.
        textView.setOnClickListener {
            hideSelectView()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    // Returns true only when a menu was open and this call hid it, so a caller can tell whether
    // the call did anything.
    fun hideSelectView(): Boolean {
        helper?.let {
            if (it.isOperateShown) {
                it.hideSelectView()
                return true
            }
            return false
        }
        return false
    }


    private fun setName(name: String?) {
        // A null or whitespace-only title shows a fixed placeholder instead.
        nameTv.text = if (name == null || name.isBlank()) "题目自拟" else name
        nameTv.visibility = View.VISIBLE
    }

    private fun setType(type: Int) {
        typeTv.text = ColumnArticleHelper.getNameByQuestionSubType(type)
        typeTv.visibility = View.VISIBLE
    }

    private fun loadContent(content: String?) {
        // A null stem skips both the rich text and the operation binding.
        content?.run {
            RichTextHelper.initTextView(config, contentTv)
            val builder = RichTextHelper.createMaterial(config, this@NiceMaterialView)
                    .addTargetView(contentTv)
            PowerTextCore.text(this, builder)
            bindOperation(contentTv)
        }
    }


    private fun loadUrlList(list: List<String>?) {
        val realList = mutableListOf<String>()
        // Blank entries are dropped before isNetUrl is asked, and the kept links stay in their
        // original order.
        list?.forEach {
            if (!it.isNullOrBlank() && HttpUtil.isNetUrl(it)) {
                realList.add(it)
            }
        }
        if (realList.isNotEmpty()) {
            rcv.visibility = View.VISIBLE
            ViewHelper.initRv(context, rcv)
            adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val url = adapter.getItem(i) as? String? ?: return@setOnItemClickListener
                controllerCall?.onImgClick(url);
            };
            adapter.setNewData(realList)
            rcv.adapter = adapter
        }
    }

    private fun setRequest(materialRequest: String?) {
        if (!materialRequest.isNullOrBlank()) {
            requestTv.text = materialRequest
            requestLabelTv.visibility = View.VISIBLE
            requestTv.visibility = View.VISIBLE
        }
    }

    private fun operateHasShow() = helper?.isOperateShown == true
    private fun setWordCount(wordCount: Int) {
        // Zero or a negative count shows the fixed default text, and 1000 gives "不少于1000字。".
        wordCountTv.text = if (wordCount <= 0)
            "约800字。" else "不少于${wordCount}字。"
    }

    // Ignored while the selection menu is shown, so that closing or using the menu does not also
    // open the image.
    override fun onClick(src: String?) {
        if (!operateHasShow()) controllerCall?.onImgClick(src)
    }

    private fun initView() {

    }


    private var onFootNotesClick: FootNotes.OnFootNotesClick? = null
    fun setOnFootNotesClick(onFootNotesClick: FootNotes.OnFootNotesClick) {
        this.onFootNotesClick = onFootNotesClick
    }

    // Does nothing until setOnFootNotesClick has been called.
    override fun onClick(span: FootNotes.TagFootNotesSpan) {
        onFootNotesClick?.onClick(span)
    }
}
