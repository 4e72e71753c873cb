/*
 * Builds the pop-up action bar shown over selected text in a TextView, together with the action
 * items that go on it. Each factory method wraps a caller block in a CallBack through
 * newCommonCallback, which can hide the selection view and passes on a Selection only when the
 * cleaned text is allowed. createSelectableHelper places the items in a horizontal RecyclerView
 * and builds a PowerTextSelectableHelper around that view. On each tap it cleans the selected
 * text, shortens selectionInfo.mEnd to match, and then calls the tapped item's CallBack. The item
 * list must exist before this call, because the adapter takes it at construction.
 */
package com.xh.common.view.article

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appgole.analytics.EventService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltezo.text.helper.PowerTextSelectableHelper
import com.xh.aartunc.R
import com.xh.article.clipboard.ITempClipboard
import com.xh.common.util.CommonUtil
import com.xh.tingsd.commoncore.help.MessageHelper
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import org.jsoup.Jsoup

import kotlin.jvm.JvmStatic

object OperationHelper {

    /**
     * canEmpty lets an empty cleaned text reach block. Passing hideSelectView false skips the
     * default onClick, so the selection UI stays open after the tap.
     */
    private fun newCommonCallback(
        canEmpty: Boolean = false,
        hideSelectView: Boolean = true,
        block: (Selection) -> Unit
    ): CallBack {
        return object : CallBack {
            override fun onClick(
                helper: PowerTextSelectableHelper,
                selectContent: String,
                realContent: String,
                selectionInfo: PowerTextSelectableHelper.SelectionInfo
            ) {
                if (hideSelectView) {
                    // This runs the interface default, which hides the selection view.
                    super.onClick(helper, selectContent, realContent, selectionInfo)
                }

                // The check uses realContent, not selectContent, so a selection made only of
                // images or blanks counts as empty.
                if (canEmpty || !TextUtils.isEmpty(realContent)) {
                    block(
                        Selection(
                            helper = helper,
                            selectContent = selectContent,
                            realContent = realContent,
                            selectionInfo = selectionInfo
                        )
                    )
                } else {
                    MessageHelper.showToast("所选内容不能为空")
                }
            }
        }
    }

    @JvmStatic
    /**
     * [limit] 字符串长度 限制
     *
     * [block] 点击回调
     */
    fun newQuote(
        limit: Int = 300,
        hideSelectView: Boolean = true,
        block: (Selection) -> Unit
    ): Item {
        // The quote callback uses canEmpty true, so block runs even for an empty selection.
        // limitedContent is set before both the analytics event and block read it.
        return Item(
            text = "引用",
            callBack = newCommonCallback(canEmpty = true, hideSelectView = hideSelectView, block = {
                var content = it.realContent
                if (CommonUtil.getCharLength(content) > limit) {
                    // With limit 300, text that CommonUtil.getCharLength measures at more than 300
                    // is cut to its first 300 chars. Otherwise limitedContent stays equal to
                    // realContent.
                    content = content.substring(0, limit)
                }
                it.limitedContent = content

                // 添加引用
                EventService.customEvent(5, "引用: ${it.limitedContent}")
                block(it)
            })
        )
    }

    @JvmStatic
    /**
     * [limit] 字符串长度 限制
     *
     * [block] 点击回调
     */
    fun newQuote(
        limit: Int,
        block: (Selection) -> Unit
    ): Item {
        // This overload and the next give Java callers the Kotlin defaults, which @JvmStatic alone
        // does not expose.
        return newQuote(limit, true, block)
    }


    @JvmStatic
    fun newQuote(
        block: (Selection) -> Unit
    ): Item {
        return newQuote(limit = 300, hideSelectView = true, block= block)
    }

    @Deprecated("", ReplaceWith("newCopyToTempClipboard"))
    @JvmStatic
    fun newExcerpt(block: (Selection) -> Unit): Item {
        return Item(
            text = "摘录",
            callBack = newCommonCallback(block = block)
        )
    }

    @Deprecated("", ReplaceWith("newCopyToTempClipboard"))
    @JvmStatic
    fun newCopyToClipboard() : Item {
        return Item(
            text = "复制",
            callBack = newCommonCallback(block = {
                if (RichTextHelper.copyToClipboard(it.realContent)) {
                    MessageHelper.showToast("成功复制到剪切板")
                } else {
                    MessageHelper.showToast("复制失败")
                }
            })
        )
    }


    @Deprecated("", ReplaceWith("newCopyToTempClipboard"))
    @JvmStatic
    fun newWriteThoughts(block: (Selection) -> Unit): Item {
        return Item(
            text = "写感想",
            callBack = newCommonCallback(block = block)
        )
    }

    @JvmStatic
    /**
     * 复制到临时粘贴板
     */
    fun newCopyToTempClipboard(tempClipboard: ITempClipboard, block: (Selection) -> Unit) : Item {
        // The selection is appended to tempClipboard before block runs, so block already sees the
        // updated clipboard.
        return Item(
            text = "复制",
            callBack = newCommonCallback(block = {
                tempClipboard.appendSelection(it)
                block(it)
            })
        )
    }


    /**
     * text is the label drawn in the bar, and callBack runs when that label is tapped.
     */
    data class Item(val text: String, val callBack: CallBack)

    /**
     * The default onClick only hides the selection view. Callbacks from newCommonCallback invoke
     * it only when hideSelectView is true.
     */
    interface CallBack {
        /**
         *
         * [selectContent] 选取的内容
         *
         * [realContent] 选取内容 已经 去除 \uFFFC 和 多余空格 （ Jsoup 用户无法使用 ）
         */
        fun onClick(
            helper: PowerTextSelectableHelper,
            selectContent: String,
            realContent: String,
            selectionInfo: PowerTextSelectableHelper.SelectionInfo
        ) {
            helper.hideSelectView()
        }
    }

    /**
     * limitedContent is mutable and starts as realContent. Only newQuote replaces it, with a
     * possibly shortened copy.
     */
    data class Selection(
        val helper: PowerTextSelectableHelper,
        val selectContent: String,
        val realContent: String,
        val selectionInfo: PowerTextSelectableHelper.SelectionInfo,
        @JvmField var limitedContent: String = realContent
    )


    fun createSelectableHelper(
        context: Context,
        textView: TextView,
        itemList: List<OperationHelper.Item>,
        consumeClickListener: Boolean = false
    ) : PowerTextSelectableHelper {
        val operationView = RecyclerView(context)
        val operationAdapter = object :
            BaseQuickAdapter<OperationHelper.Item, BaseViewHolder>(
                R.layout.item_operation_article,
                itemList
            ) {
            // Registering a child click on R.id.tv sends taps to onItemChildClickListener below
            // rather than to an item click listener.
            override fun convert(helper: BaseViewHolder, item: OperationHelper.Item?) {
                item?.run {
                    helper.setText(R.id.tv, this.text)
                    helper.addOnClickListener(R.id.tv)
                }
            }
        }

        operationView.setBackgroundResource(R.drawable.bg_operation_article)
        operationView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        operationView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#0FFFFFFF"))
                .sizeResId(com.xh.view.R.dimen.dp_1)
                .build()
        )
        operationView.adapter = operationAdapter

        /**
         * The helper is built after the adapter but before the listener, because the listener
         * reads the helper's selectionInfo.
         */
        val helper = PowerTextSelectableHelper.Builder(textView, operationView)
            .setCursorHandleColor(Color.parseColor("#807268"))
            .setSelectedColor(Color.parseColor("#EBE5E1"))
            .setOperateOffsetYInDp(-16f)
            .setConsumeClickListener(consumeClickListener)
            .build()

        operationAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is OperationHelper.Item) {

                    // A null selection becomes an empty string, which newCommonCallback then
                    // rejects unless canEmpty is set.
                    val selectContent = helper.selectionInfo.mSelectionContent?.toString() ?: ""
                    var realContent = CommonUtil.mergeBlank2(selectContent)

                    // 至少去除尖括号
                    realContent = try {
                        // Jsoup text() drops tags and decodes entities. If parsing throws, the
                        // blank-merged text is kept as it is.
                        Jsoup.parse(realContent).text()
                    } catch (e: Exception) {
                        realContent
                    }
                    // U+FFFC is the object replacement character that stands in for embedded
                    // objects such as images in spanned text. It is stripped, and a toast tells
                    // the user.
                    if (realContent.contains("\uFFFC")) {
                        realContent = realContent.replace("\uFFFC", "")
                        MessageHelper.showToast("无法选取图片，自动移除")
                    }
                    // For a selection starting at 10 whose cleaned text has 5 chars, mEnd becomes
                    // 15. This shared selectionInfo is changed before the callback receives it.
                    helper.selectionInfo.mEnd = helper.selectionInfo.mStart + realContent.length

                    // selectContent keeps the raw selected text, while realContent carries the
                    // cleaned version.
                    item.callBack.onClick(
                        helper = helper,
                        selectContent = selectContent,
                        realContent = realContent,
                        selectionInfo = helper.selectionInfo
                    )
                }
            }

        /**
         * The caller keeps this helper; the adapter's listener holds the same instance.
         */
        return helper
    }

}
