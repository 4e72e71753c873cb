/*
 * Parcelable tab description with a type, a title and whether searching is allowed, so it can be
 * put into a Bundle or Intent.
 */
package com.xh.article.article.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ColumnControlTabBean(
        val type: Int,
        val title: String,
        val canSearch: Boolean
) : Parcelable
