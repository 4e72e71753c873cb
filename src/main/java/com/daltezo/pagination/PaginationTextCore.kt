/*
 * Entry point that sets up the shared text core and runs pagination. Callers call init first, then
 * build a PaginationTagBuilder with one of the initPaginationTagBuilder overloads. They then
 * paginate a string through the text core or a file through jsoup, and read the resulting pages
 * from the builder's builderList.
 */
package com.daltezo.pagination

import android.content.Context
import android.graphics.Typeface

import com.daltezo.text.PowerTextCore

import java.io.File
import java.io.IOException

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

object PaginationTextCore {
    fun init(context: Context) {
        PowerTextCore.init(context)
    }

    fun paginate(source: String, paginationTagBuilder: PaginationTagBuilder) {
        PowerTextCore.text(source, paginationTagBuilder)
    }

    /**
     * Reads the file as UTF-8 HTML and hands its body to the builder as a jsoup node filter, so
     * the builder visits each node; read failures surface as IOException.
     */
    @Throws(IOException::class)
    fun paginate(file: File, paginationTagBuilder: PaginationTagBuilder) {
        val body = initBodyElement(file, "UTF-8")
        body.filter(paginationTagBuilder)
    }

    /**
     * Shorthand that uses the default factory and no image click listener.
     */
    fun initPaginationTagBuilder(textColor: Int, textSize: Float, typeface: Typeface,
                                 lineSpacingMulti: Float, lineSpacingAdd: Float, shownWidth: Float,
                                 shownHeight: Float,
                                 density: Float
    ): PaginationTagBuilder = initPaginationTagBuilder(textColor, textSize, typeface,
            lineSpacingMulti, lineSpacingAdd, shownWidth,
            shownHeight, density, null)

    fun initPaginationTagBuilder(textColor: Int, textSize: Float, typeface: Typeface,
                                 lineSpacingMulti: Float, lineSpacingAdd: Float, shownWidth: Float,
                                 shownHeight: Float, density: Float,
                                 imgClickListener: PaginationImgClickListener?
    ): PaginationTagBuilder = initPaginationTagBuilder(textColor, textSize, typeface,
            lineSpacingMulti, lineSpacingAdd, shownWidth,
            shownHeight, density, null, imgClickListener)

    /**
     * A null factory falls back to a new PaginationTagHandlerFactory; the listener may be null.
     */
    fun initPaginationTagBuilder(textColor: Int, textSize: Float, typeface: Typeface,
                                 lineSpacingMulti: Float, lineSpacingAdd: Float, shownWidth: Float,
                                 shownHeight: Float, density: Float,
                                 factory: PaginationTagHandlerFactory<out IPaginationConfig>?,
                                 imgClickListener: PaginationImgClickListener?
    ): PaginationTagBuilder {
        val tagBuilder = PaginationTagBuilder(
                textColor, textSize, typeface,
                lineSpacingMulti, lineSpacingAdd, shownWidth,
                shownHeight, density, factory ?: PaginationTagHandlerFactory<IPaginationConfig>()
        )
        tagBuilder.imgClickListener = imgClickListener
        return tagBuilder
    }


    @Throws(IOException::class)
    private fun initBodyElement(file: File, charsetName: String): Element {
        val doc = Jsoup.parse(file, charsetName)// 获取html文件
        // Turns off pretty printing so that serializing the document keeps the original
        // whitespace.
        doc.outputSettings().prettyPrint(false)
        return doc.body()
    }
}
