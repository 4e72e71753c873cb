/*
 * Input filters for an editor: InterceptFilter rejects every insertion while its lambda returns
 * true, and LengthFilter truncates insertions to a maximum length, calling back with the limit
 * whenever it drops or cuts text.
 */
package com.xh.common.view.editor

import android.text.InputFilter
import android.text.Spanned

/**
 * Des:编辑框的限制
 */
interface CustomInputFilter {
    /**
     * 控制是否可输入
     * @param intercept true表示不可输入
     */
    class InterceptFilter(val intercept:()->Boolean) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The lambda is re-evaluated on each edit; an empty string discards the insertion, and
            // null accepts it unchanged.
            return if (intercept()) {
                ""
            }else{
                null
            }
        }
    }


    class LengthFilter(val max: Int, val call: (Int) -> Unit) : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // Verify that the source text we're about to insert doesn't increase the length of
            // the dest text beyond max
            val keep: Int = max - (dest.length - (dend - dstart))

            return if (keep <= 0) {
                call(max)
                ""
            } else if (keep >= end - start) {
                null // Keep original.
            } else {
                // Example: max 10, dest length 8, nothing replaced gives keep 2, so a 5-char paste
                // is cut to its first 2 chars; a trailing high surrogate is dropped so a pair is
                // never split.
                var roleEnd = start + keep
                if (Character.isHighSurrogate(source[roleEnd - 1])) {
                    --roleEnd
                    if (roleEnd == start) {
                        call(max)
                        return ""
                    }
                }
                call(max)
                source.subSequence(start, roleEnd)

            }
        }
    }
}
