/*
 * Builds article rich text in one of two ways: split into pages for a ViewPager, or shown whole in
 * one TextView. For paging, handelView sizes the pager and creates a PaginationTagBuilder from a
 * Configuration scaled by the adaptation ratio. paginate then fills that same builder off the main
 * thread, and handelPageContent tidies the resulting pages. getNiceArticleContent produces the
 * HTML that either path consumes. For a single TextView, createTextView or initTextView apply the
 * Configuration in sp/dp, and createMaterial builds the matching NormalTagBuilder; copyToClipboard
 * and lookImg handle user actions on the shown content.
 */
package com.xh.common.view.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.daltezo.pagination.PaginationImgClickListener
import com.daltezo.pagination.PaginationTagBuilder
import com.daltezo.pagination.PaginationTextCore
import com.daltezo.pagination.bean.PageContent
import com.daltezo.text.core.PowerTextMovementMethod
import com.xh.article.bean.ColumnArticleEntity
import com.xh.common.util.DialogManager
import com.xh.common.util.OnClickHelper
import com.xh.common.view.article.builder.NormalTagBuilder
import com.xh.common.view.article.factory.CustomPaginationTagHandlerFactory
import com.xh.common.view.article.factory.CustomTagHandlerFactory
import com.xh.common.view.article.tag.FootNotes
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commoncore.util.HttpUtil
import com.xh.xhcore.common.adaptation.AdaptationTextView
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.util.DensityUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RichTextHelper {
    /**
     * Sizes are read in different units by each path: handelView multiplies width and height by
     * the adaptation ratio, while createMaterial and initTextView convert them with dp2px.
     * createTextView passes the paddings straight to setPadding, which takes pixels.
     */
    data class Configuration(
        val width: Int,//用于控制文本的面积 单位dp
        val height: Int,//用于控制文本的面积 单位dp
        val textSize: Float,
        val textPaddingLeft: Int = 0,
        val textPaddingTop: Int = 0,
        val textPaddingRight: Int = 0,
        val textPaddingBottom: Int = 0,
        val lineAdd: Float = 0f,
        val lineMult: Float = 1f,
        val imgClickListener: PaginationImgClickListener? = null
    )

    const val TAG = "RichTextHelper"

    /**
     * 初始化配置
     * @param config
     * @param vp
     * @param height 用于控制文本的面积 单位px 如果为空则使用config.height * AdaptationRadio 单位px
     */
    fun handelView(
        config: Configuration,
        vp: ViewPager,
        height: Float? = null,
        callBack: FootNotes.OnFootNotesClick? = null,
    ): PaginationTagBuilder {
        TextViewAdaptationUtil.setIsNewVersion(true)
        val spaceLeft = TextViewAdaptationUtil.getRedundantSpaceLeft()
        val spaceRight = TextViewAdaptationUtil.getRedundantSpaceRight()
        // The cast throws if the pager's layout params are not FrameLayout.LayoutParams. The
        // margins are set on this object and only take effect when it is assigned back to the
        // pager below.
        val p = vp.layoutParams as FrameLayout.LayoutParams
        p.setMargins(spaceLeft, 0, spaceRight, 0)
        val AdaptationRadio = TextViewAdaptationUtil.getAdaptationRadio()
        val lineHeight =
            TextViewAdaptationUtil.dpSpToPxForcePrecision(config.lineAdd)
        val textSize =
            config.textSize * AdaptationRadio
        // An explicit pixel height wins; otherwise the dp height is scaled. For example,
        // config.height 500 with ratio 1.5 gives 750 px.
        val contentHeight = height
            ?: (config.height * AdaptationRadio)
        val contentWidth = (config.width * AdaptationRadio)
        // The usable text box is the scaled content area minus the adapted padding on each side.
        // The pagination core breaks pages against this box.
        val textWidth = (contentWidth
                - TextViewAdaptationUtil.getPadding(config.textPaddingLeft)
                - TextViewAdaptationUtil.getPadding(config.textPaddingRight)
                )
        val textHeight = (contentHeight
                - TextViewAdaptationUtil.getPadding(config.textPaddingTop)
                - TextViewAdaptationUtil.getPadding(config.textPaddingBottom)
                )
        vp.layoutParams = p
        return PaginationTextCore.initPaginationTagBuilder(
            Color.parseColor("#333333"),
            textSize,
            TextViewAdaptationUtil.getFullTypeface(),
            config.lineMult,
            lineHeight,
            textWidth,
            textHeight,
            AdaptationRadio,
            CustomPaginationTagHandlerFactory(callBack),
            config.imgClickListener
        )
    }

    /**
     * 分页
     * @param mPaginationTagBuilder
     */
    fun paginate(text: String, mPaginationTagBuilder: PaginationTagBuilder): Single<PaginationTagBuilder> {
        // Pagination writes into the builder passed in, and that same builder is emitted.
        // Disposing the Single, including when the 15-second timeout fires, calls
        // interruptPagination(true). The work runs on the io scheduler, so subscribers must switch
        // threads themselves before touching views.
        return Single.create<PaginationTagBuilder> {
            it.setCancellable { mPaginationTagBuilder.interruptPagination(true) }
            PaginationTextCore.paginate(
                text,
                mPaginationTagBuilder
            )
            it.onSuccess(mPaginationTagBuilder)
        }.timeout(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
    }

    /**
     * 将数据转为富文本
     * @param articleEntity
     * @return
     */
    fun getNiceArticleContent(articleEntity: ColumnArticleEntity): String {
        val title = articleEntity.title ?: ""
        // If author is null or blank, the creator's user name is used instead, and an empty string
        // when that is null too.
        val author = if (articleEntity.author.isNullOrBlank()) {
            articleEntity.createUserName ?: ""
        } else {
            articleEntity.author ?: ""
        }
        val stemContent = articleEntity.stemContent ?: ""
        val builder = StringBuilder()
        builder.append("<h4>$title</h4>")
        // The author line uses the pixel size that the adaptation utility computes for 20 and a
        // fixed grey colour.
        builder.append(
            "<p><font style=\"font-size:${
                TextViewAdaptationUtil.getTextSizeInPixel(
                    20f
                )
            };\" color=\"#999999\">$author</font></p>"
        )
        // Any tag-like sequence makes the whole stem be treated as HTML and appended as is. Plain
        // text instead gets one paragraph per line; for example "a\nb" becomes "<p>a</p><p>b</p>".
        if (Regex("<[^>]+>").containsMatchIn(stemContent)) {
            builder.append(stemContent)
        } else {
            stemContent.split("\n")?.forEach {
                builder.append("<p>$it</p>")
            }
        }
        // Every remaining newline is stripped, including those inside stem content that was
        // already HTML.
        return builder.toString().replace("\n", "")

    }

    fun createTextView(config: Configuration, context: Context): AdaptationTextView {
        return AdaptationTextView(context).apply {
            // Here the text size is given in sp and the paddings in raw pixels. initTextView
            // instead converts the paddings from dp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                config.textSize
            )//单位参数也不要基它单位
            setLineSpacing(
                config.lineAdd,
                config.lineMult
            )
            typeface = Typeface.DEFAULT
            setPadding(
                config.textPaddingLeft,
                config.textPaddingTop,
                config.textPaddingRight,
                config.textPaddingBottom
            )
            movementMethod = PowerTextMovementMethod
        }
    }

    /**
     * 创建一个buidler 用于textview展示
     * @return
     */
    fun createMaterial(
        config: Configuration,
        callBack: FootNotes.OnFootNotesClick? = null
    ): NormalTagBuilder {
        // The layout width passed to the builder is the configured width minus the horizontal
        // paddings, converted from dp to px. For example, 360 − 16 − 16 gives dp2px(328).
        return NormalTagBuilder(
            Color.parseColor("#333333"),
            DensityUtil.sp2px(config.textSize),
            DensityUtil.dp2px(
                config.width - config.textPaddingLeft - config.textPaddingRight
            ).toFloat(),
            config.imgClickListener,
            CustomTagHandlerFactory(callBack)
        )
    }

    /**
     * textview创建后设置参数
     * @param textView
     */
    fun initTextView(config: Configuration, textView: TextView) {
        // The size is converted to px first and then set in px, which gives the same result as
        // setting it in sp. Line spacing and padding are converted from dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(config.textSize))//单位参数也不要基它单位
        textView.setLineSpacing(DensityUtil.dp2px(config.lineAdd).toFloat(), config.lineMult)
        textView.setTypeface(Typeface.DEFAULT)
        textView.setPadding(
            DensityUtil.dp2px(config.textPaddingLeft),
            DensityUtil.dp2px(config.textPaddingTop),
            DensityUtil.dp2px(config.textPaddingRight),
            DensityUtil.dp2px(config.textPaddingBottom)
        )
    }

    /**
     * 复制文本到剪切板
     * @param text 要复制的文本
     * @return 是否复制成功
     */
    fun copyToClipboard(text: String): Boolean {
        val clipData = ClipData.newPlainText("", text)
        val clipBoard =
            (XhBaseApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE)
                    as? ClipboardManager)
        // The result is false when the clipboard service cannot be obtained as a ClipboardManager.
        return if (clipBoard != null && clipData != null) {
            clipBoard.setPrimaryClip(clipData)
            true
        } else {
            false
        }
    }

    /**
     * 查看大图
     * @param img
     */
    fun lookImg(img: String?, manager: FragmentManager?) {
        // Rapid repeated taps are rejected with a toast before any checks on the image.
        if (OnClickHelper.isFastDoubleClick()) {
            MessageHelper.showToast("请勿频繁点击")
            return
        }
        // Only a non-blank network URL together with a non-null manager opens the large-image
        // dialog. Any exception thrown while showing it is discarded, and every other case shows
        // the unsupported-type toast.
        if (!img.isNullOrBlank() && manager != null && HttpUtil.isNetUrl(img)) {
            try {
                DialogManager.createBigImage(img)
                    .show(manager)
            } catch (e: Exception) {
            }
        } else {
            MessageHelper.showToast("暂不支持此类型")
        }
    }

    /**
     * Pages that are empty when checked are dropped from the result. On every page except the
     * first, a leading Chinese punctuation character is deleted from the page's builder in place,
     * so the caller's PageContent objects are modified.
     */
    fun handelPageContent(list: List<PageContent>): List<PageContent> {
        val result = mutableListOf<PageContent>()
        list.forEachIndexed { index, pageContent ->
            val builder = pageContent.builder
            val hasContent = builder.isNotEmpty()
            if (hasContent && index != 0) {
                val c = builder.getOrNull(0);
                if (c != null && c.isChinesePunctuation()) {
                    //如果以中文标点打头 将符号移出
                    builder.replace(0, 1, "")
                }
            }
            if (hasContent) {
                result.add(pageContent)
            }
        }
        return result
    }

    /**
     * The test is by Unicode block, not by individual character. GENERAL_PUNCTUATION covers marks
     * such as the ellipsis and em dash. HALFWIDTH_AND_FULLWIDTH_FORMS also contains fullwidth
     * letters and digits, so those count as punctuation here too.
     */
    private fun Char.isChinesePunctuation(): Boolean =
    Character.UnicodeBlock.of(this).let { ub ->
        (ub === Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                ub === Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS)
    }

}
