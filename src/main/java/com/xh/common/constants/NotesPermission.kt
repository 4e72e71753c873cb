/*
 * Lists note permission levels; each check matches one level only, so NONE and COMPAT are neither
 * editable nor read-only.
 */
package com.xh.common.constants

enum class NotesPermission {
    /**
     * 只读
     */
    READ_ONLY,

    /**
     * 可编辑
     */
    EDITABLE,

    /**
     * 啥都不行，未知权限，不可用
     */
    NONE,

    /**
     * 兼容，给它啥就是啥
     */
    COMPAT;

    val isEditable: Boolean
        get() = EDITABLE == this

    val isReadOnly: Boolean
        get() = READ_ONLY == this
}
