/*
 * Network result for one control; only openStatus 1 counts as open, so the default 2 reads as not
 * open.
 */
package com.xh.article.net.dto

import com.xh.tingsd.commoncore.http.base.NetResult

data class LibraryControlOutputDTO(val controlId: String = "", val controlName: String = "", var openStatus: Int = 2) : NetResult {

    val isOpen: Boolean
        get() = openStatus == 1
}
