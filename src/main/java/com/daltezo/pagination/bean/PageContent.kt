/*
 * Holds one page's styled text together with its line count; both fields can be changed.
 */
package com.daltezo.pagination.bean

import android.text.SpannableStringBuilder

data class PageContent(var lines: Int, var builder: SpannableStringBuilder)
