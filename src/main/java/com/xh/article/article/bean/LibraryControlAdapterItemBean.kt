/*
 * Wraps one LibraryControlOutputDTO for a list row and drives its switch through
 * LoadingSwitchHelper, which reads and writes the DTO's openStatus through DtoHelper.
 */
package com.xh.article.article.bean

import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.common.help.DtoHelper
import com.xh.tingsd.commonui.widget.switch_.LoadingSwitchHelper

class LibraryControlAdapterItemBean(val data: LibraryControlOutputDTO) {

    /**
     * Created on first access and bound to controlId; the Checkable object keeps the switch state
     * stored in data.openStatus, so the DTO itself holds the checked state.
     */
    val lwHelper by lazy {
        LoadingSwitchHelper(
                data.controlId,
                object : LoadingSwitchHelper.Checkable {
                    override fun setChecked(checked: Boolean) {
                        data.openStatus = DtoHelper.toInt(checked)
                    }

                    override fun isChecked() = DtoHelper.toBoolean(data.openStatus)
                }
        )
    }

    val changeEnable get(): Boolean? = lwHelper.nextChecked

    fun setResult(success: Boolean) = lwHelper.setDisposeResultWithView(success)
    fun setEnable(enable: Boolean) = lwHelper.changeChecked(enable)

    /**
     * Case-sensitive substring match on controlName; an empty search string matches every item.
     */
    fun contains(search: String): Boolean {
        return data.controlName.contains(search)
    }
}
