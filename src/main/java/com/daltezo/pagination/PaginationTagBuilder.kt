/*
 * Splits tag-parsed text into pages that fit a fixed width and height, and stores each page with
 * its line count in a list. Tag handlers report sizes through the width, height and new-line
 * callbacks. These callbacks update the running line width, line height, page height and line
 * count. When a page overflows, the overflowing tail is cut into a fresh builder and the finished
 * part is appended to the list. doPagination instead lays out a whole builder with a DynamicLayout
 * and cuts it by line heights. The counters are plain fields, but the interrupt flag is volatile
 * so another thread can stop doPagination.
 */
package com.daltezo.pagination

import android.graphics.Typeface
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextDirectionHeuristics
import android.text.TextPaint

import com.daltezo.pagination.bean.PageContent
import com.daltezo.text.core.AbsTagHandlerFactory
import com.daltezo.text.core.TagBuilder
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.AlignCenterImageSpan
import com.daltezo.text.utils.TextPaintUtils

import kotlin.math.roundToInt

class PaginationTagBuilder(
        textColor: Int, textSize: Float, typeface: Typeface,
        lineSpacingMulti: Float, lineSpacingAdd: Float,
        shownWidth: Float, shownHeight: Float,
        density: Float,
        tagHandlerFactory: AbsTagHandlerFactory<out ITagHandlerConfig>
) : TagBuilder(textColor, textColor, textSize, shownWidth, tagHandlerFactory), IPaginationConfig {

    /**
     * Called from onImageSpanClick with the clicked span's source; while null, clicks are ignored.
     */
    var imgClickListener: PaginationImgClickListener? = null

    /**
     * 宽度修正系数
     */
    private var mCoefficient = 1f

    /**
     * 最大显示高度
     */
    private val mShownHeight = shownHeight

    /**
     * Built from the given size and typeface; buildDynamicLayout measures with it, and its font
     * metrics set the base line height.
     */
    private val mTextPaint: TextPaint = TextPaintUtils.getPaint(textSize, typeface)
    private val mLineSpacingMulti = lineSpacingMulti
    private val mLineSpacingAdd = lineSpacingAdd

    init {
        this.density(density)
        typeFace(typeface)
    }

    /**
     * The paint's recommended line spacing, scaled and offset like the layout spacing, so 20 px
     * with multiplier 1.5 and add 2 gives 32. It must follow the paint and spacing fields, because
     * property initializers run in declaration order.
     */
    private val mTextLineHeight = (mTextPaint.getFontMetricsInt(null) * mLineSpacingMulti + mLineSpacingAdd).roundToInt()

    /**
     * 当前换行，行高
     */
    private var mCurLineHeight = mTextLineHeight

    /**
     * 当前页，内容总高度
     *
     * 用于比较当前页文字总高度与 [mShownHeight]
     */
    private var mCurPageHeight = mTextLineHeight
    /**
     * 当前行，内容总宽度
     *
     * 用于比较当前行文字总宽度与 [maxShownWidth]
     */
    private var mCurLineWidth = 0f
    /**
     * 当前页行数
     */
    private var mCurLines = 1

    /**
     * 是否打断分页
     */
    @Volatile
    private var mInterrupted = false
    /**
     * Finished pages in the order they were cut; every path that closes a page appends here.
     */
    private val mBuilderList = mutableListOf<PageContent>()

    /**
     * A shown height of -1 defers to the parent config, and falls back to -1 when there is no
     * parent.
     */
    override fun maxShownHeight(): Float {
        return if (mShownHeight == -1f) parentConfig?.maxShownHeight()
                ?: -1f
        else mShownHeight
    }

    /**
     * Setting true makes a running doPagination return before its next line. The pages already
     * added stay in the list and the rest are dropped. doPagination never clears the flag.
     */
    @Synchronized
    fun interruptPagination(interrupted: Boolean) {
        mInterrupted = interrupted
    }

    /**
     * Returns the live list rather than a copy, so its contents change while pagination runs.
     */
    fun builderList(): List<PageContent> {
        return mBuilderList
    }

    override fun onImageSpanClick(imageSpan: AlignCenterImageSpan) {
        imgClickListener?.onClick(imageSpan.source)
    }

    /**
     * Non-positive factors are ignored, which keeps the previous factor (initially 1).
     */
    override fun onUpdateWidthCoefficient(widthCoefficient: Float) {
        if (widthCoefficient > 0)
            mCoefficient = widthCoefficient
    }

    /**
     * Adds the scaled width to the current line and returns true when the line no longer fits; the
     * line then restarts with only the new width. With factor 1.2, width 10 adds 12; at 300 of 310
     * the total 312 overflows, so the line width becomes 12.
     */
    override fun onPageLineWidthAdd(addWidth: Float): Boolean {
        val maxShownWidth = maxShownWidth()
        val addWidthReal = addWidth * mCoefficient
        val totalWidth = mCurLineWidth + addWidthReal
        return if (totalWidth > maxShownWidth) {
            mCurLineWidth = addWidthReal
            true
        } else {
            mCurLineWidth = totalWidth
            false
        }
    }

    /**
     * Places an item of the given size on the page. Past the line width it starts a new line;
     * otherwise a taller item raises the current line's height. Height is spaced like text, so 40
     * px with multiplier 1.2 and add 4 counts as 52.
     */
    override fun onAddWidthAndHeight(addWidth: Int, addHeight: Int) {
        val maxShownWidth = maxShownWidth()
        val addWidthReal = addWidth * mCoefficient
        val totalWidth = mCurLineWidth + addWidthReal
        val lineHeight = (addHeight * mLineSpacingMulti + mLineSpacingAdd).roundToInt()
        if (totalWidth > maxShownWidth) {
            // 超出当前行宽，换到下一行
            val totalHeight = mCurPageHeight + lineHeight
            //当前行必须换走
            if (totalHeight >= mShownHeight) { //超出整页，将重置整页
                // The last character moves to the new page and the rest is stored with the current
                // line count; the builder must not be empty here.
                val currentPageBuilder = spannableBuilder
                //最后一个字符移到新页
                val newBuilder = SpannableStringBuilder(currentPageBuilder.subSequence(
                        currentPageBuilder.length - 1, currentPageBuilder.length))
                currentPageBuilder.delete(currentPageBuilder.length - 1, currentPageBuilder.length)
                addPageBuilderInner(currentPageBuilder)
                onResetPageBuilder(newBuilder)
                // The new page begins with this item's line, so its height restarts at that line's
                // height; onResetPageBuilder has already set mCurLines back to 1.
                mCurPageHeight = lineHeight
            } else {
                mCurPageHeight = totalHeight
                mCurLines += 1
            }
            mCurLineWidth = addWidthReal
            mCurLineHeight = lineHeight
        } else {
            // Only the growth over the current line's height is added to the page.
            val addHeightReal = (lineHeight - mCurLineHeight)
            if (addHeightReal > 0) {
                val totalHeight = mCurPageHeight + addHeightReal
                if (totalHeight >= mShownHeight) {
                    val currentBuilder = spannableBuilder
                    // Lays out the text to find where the last visual line starts. That line and
                    // its width move to the new page, and the stored page keeps mCurLines - 1
                    // lines.
                    val dynamicLayout = buildDynamicLayout(currentBuilder)
                    val startOffset = dynamicLayout.getLineStart(dynamicLayout.lineCount - 1)
                    mCurLineWidth = dynamicLayout.getLineWidth(dynamicLayout.lineCount - 1)
                    val newBuilder = SpannableStringBuilder(currentBuilder.subSequence(
                            startOffset, currentBuilder.length))
                    currentBuilder.delete(startOffset, currentBuilder.length)
                    addPageBuilderInner(mCurLines - 1, currentBuilder)
                    onResetPageBuilder(newBuilder)
                    mCurPageHeight = lineHeight
                } else {
                    mCurPageHeight = totalHeight
                    mCurLineWidth = totalWidth
                }
                mCurLineHeight = lineHeight
            } else {
                /**
                 * 未超出行宽且行高不变，保留在同一行
                 */
                mCurLineWidth = totalWidth
            }
        }
    }

    /**
     * Adds a text line of base height scaled by the width factor and returns true when the page is
     * full. On overflow the page height restarts at that line, but nothing is stored here and the
     * line count is left as is.
     */
    override fun onNewTextLine(): Boolean {
        val lineHeight = (mTextLineHeight * mCoefficient).roundToInt()
        val totalHeight = mCurPageHeight + lineHeight
        val pageFull = if (totalHeight >= mShownHeight) {
            mCurPageHeight = lineHeight
            true
        } else {
            mCurPageHeight = totalHeight
            mCurLines += 1
            false
        }
        mCurLineHeight = lineHeight
        return pageFull
    }

    /**
     * Works like onNewTextLine, but also clears the line width and resets the line height to the
     * unscaled base height.
     */
    override fun onNewLine(): Boolean {
        val lineHeight = (mTextLineHeight * mCoefficient).roundToInt()
        val totalHeight = mCurPageHeight + lineHeight
        val pageFull = if (totalHeight >= mShownHeight) {
            mCurPageHeight = lineHeight
            true
        } else {
            mCurPageHeight = totalHeight
            mCurLines += 1
            false
        }
        mCurLineWidth = 0f
        mCurLineHeight = mTextLineHeight
        return pageFull
    }

    /**
     * Starts a new page by setting the line count back to 1 and replacing the inherited builder;
     * the height and width counters are left to the caller.
     */
    override fun onResetPageBuilder(newPageBuilder: SpannableStringBuilder) {
        mCurLines = 1
        resetBuilder(newPageBuilder)
    }

    /**
     * Swaps the builder without touching the line count.
     */
    override fun onNewPageBuilder(newPageBuilder: SpannableStringBuilder) {
        resetBuilder(newPageBuilder)
    }

    /**
     * Stores a page and returns any text that spilled past it. If the laid-out page has more lines
     * than were counted, the last addition wrapped the final line. That line is then cut off and
     * returned, and its width becomes the current line width; otherwise an empty builder is
     * returned.
     */
    override fun addPageBuilder(curPageBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val subStartOffset: Int
        val subBuilder: SpannableStringBuilder
        //因为最后一次添加，可能导致单行换行，增加行数
        val dynamicLayout = buildDynamicLayout(curPageBuilder)
        if (dynamicLayout.lineCount > mCurLines) {
            subStartOffset = dynamicLayout.getLineStart(dynamicLayout.lineCount - 1)
            mCurLineWidth = dynamicLayout.getLineWidth(dynamicLayout.lineCount - 1)
            subBuilder = SpannableStringBuilder(curPageBuilder.subSequence(
                    subStartOffset, curPageBuilder.length))
            curPageBuilder.delete(subStartOffset, curPageBuilder.length)
        } else {
            subBuilder = SpannableStringBuilder()
        }
        addPageBuilderInner(curPageBuilder)
        return subBuilder
    }

    override fun doPagination(builder: SpannableStringBuilder) {
        val dynamicLayout = buildDynamicLayout(builder)
        val lineCount = dynamicLayout.lineCount - 1
        var currentPageLine = 0
        var currentPageHeight = 0
        var startLine = 0
        var currentLine = 0
        /** 非 1 倍密度时，每行高度减 1 */
        val boringHeight = if ((density() == 1f)) 0 else 1
        while (currentLine <= lineCount) {
            if (mInterrupted) {
                return
            }
            currentPageHeight += dynamicLayout.getLineBottom(currentLine) -
                    dynamicLayout.getLineTop(currentLine) - boringHeight
            if (currentPageHeight > maxShownHeight()) {
                val isSubsePageOneLine = startLine == currentLine
                val subeStartOffset = dynamicLayout.getLineStart(startLine)
                val subeEndOffset = if (isSubsePageOneLine) dynamicLayout.getLineEnd(startLine)
                else dynamicLayout.getLineStart(currentLine)
                // The cast holds because SpannableStringBuilder.subSequence returns a
                // SpannableStringBuilder.
                val subeBuilder = builder.subSequence(subeStartOffset, subeEndOffset) as SpannableStringBuilder
                //每页至少一行
                if (currentPageLine == 0) {
                    currentPageLine = 1
                }
                addPageBuilderInner(currentPageLine, subeBuilder)
                if (isSubsePageOneLine) {
                    currentLine++
                }
                // 未放下的行在新页中重新计算
                startLine = currentLine
                currentPageLine = 0
                currentPageHeight = 0
            } else {
                currentLine++
                currentPageLine++
            }
        }
        //last
        val endBuilder = builder.subSequence(dynamicLayout.getLineStart(startLine), builder.length) as SpannableStringBuilder
        // The lines from startLine to the end form the final page, counted as at least one line;
        // an interrupted run returns before this point.
        addPageBuilderInner(if (currentPageLine != 0) currentPageLine else 1, endBuilder)
    }

    private fun addPageBuilderInner(builder: SpannableStringBuilder) {
        addPageBuilderInner(mCurLines, builder)
    }

    /**
     * Every stored page passes through here, paired with its line count.
     */
    private fun addPageBuilderInner(lines: Int, builder: SpannableStringBuilder) {
        mBuilderList.add(PageContent(lines, builder))
    }

    /**
     * Lays out text at the shown width, truncated to an int, with the same paint, spacing and
     * padding as the line heights use. API 28 and later use the builder; older versions use the
     * matching constructor.
     */
    private fun buildDynamicLayout(pageBuilder: SpannableStringBuilder): DynamicLayout {
        val maxPageShownWith = maxShownWidth().toInt()
        val textPaint = mTextPaint
        val lineSpacingAdd = mLineSpacingAdd
        val lineSpacingMulti = mLineSpacingMulti
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder
                    .obtain(pageBuilder, textPaint, maxPageShownWith)
                    .setDisplayText(pageBuilder)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setLineSpacing(lineSpacingAdd, lineSpacingMulti)
                    .setIncludePad(true)
                    .setUseLineSpacingFromFallbacks(true)
                    .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setJustificationMode(Layout.JUSTIFICATION_MODE_NONE)
                    .setEllipsize(null)
                    .setEllipsizedWidth(maxPageShownWith)
                    .build()
        } else {
            DynamicLayout(pageBuilder, textPaint, maxPageShownWith,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMulti, lineSpacingAdd, true)
        }
    }
}
