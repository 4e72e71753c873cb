/*
 * Rewrites inserted text whose end matches a configured symbol by replacing every occurrence of
 * that symbol in the whole source. The first matching pair wins, and null leaves the input
 * unchanged. With indent, a typed "\n" becomes "\n" plus SYMBOL_INDENT, so each new line starts
 * indented.
 */
package com.xh.common.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

class SymbolReplaceFilter(private val symbolList: List<Pair<String, String>>) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        symbolList.forEach { (replaceSymbol, targetSymbol) ->
            if (source?.toString()?.endsWith(replaceSymbol) == true) {
                // Only the end of source is tested, so "a\nb" passes through untouched while
                // "a\nb\n" has both newlines replaced.
                return source.toString().replace(replaceSymbol, targetSymbol)
            }
        }

        return null
    }

    companion object {
        @JvmStatic
        fun indent(): SymbolReplaceFilter {
            return SymbolReplaceFilter(
                arrayListOf(
                    "\n" to "\n$SYMBOL_INDENT"
                )
            )
        }

        const val SYMBOL_INDENT = "　　"
    }
}
