/*
 * Converts between booleans and the integer flags OPEN (1) and CLOSE (2).
 */
package com.xh.common.help

object DtoHelper {

    const val OPEN = 1
    const val CLOSE = 2

    /**
     * 转换boolean 1=true，2=false
     */
    fun toBoolean(value: Int?): Boolean {
        // Anything but 1, including null or 0, yields false.
        return OPEN == value
    }

    fun toInt(open: Boolean?): Int {
        return if (open == true) OPEN else CLOSE
    }
}
