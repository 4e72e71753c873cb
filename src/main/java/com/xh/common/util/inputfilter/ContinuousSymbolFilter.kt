/*
 * Rejects an inserted symbol when the text before the insertion point already ends with one of the
 * endings listed for that symbol. Returning "" drops the input, and returning null keeps it. With
 * lineFeed, typing "\n" after "abc\n" is dropped, and so is a newline typed after a newline
 * followed by two full-width or two ASCII spaces.
 */
package com.xh.common.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

class ContinuousSymbolFilter(private val symbolList: List<Pair<String, List<String>>>) :
    InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        symbolList.forEach { (replaceSymbol, symbolList) ->
            val substring = runCatching { dest?.toString()?.substring(0, dstart) }.getOrNull()
            if (replaceSymbol == source) {
                if (symbolList.firstOrNull {
                        substring?.endsWith(it) == true
                    } != null) {
                    return ""
                }
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun lineFeed(): ContinuousSymbolFilter {
            val symbolEndList = mutableListOf<String>()
            symbolEndList.add("\n")
            symbolEndList.add("\n　　")
            symbolEndList.add("\n  ")
            return ContinuousSymbolFilter(
                arrayListOf("\n" to symbolEndList)
            )
        }
    }
}
