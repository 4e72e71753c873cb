/*
 * Action codes that the article helpers write as a record's type.
 */
package com.xh.common.bury.constant;

public interface BuryConstant {
    /**
     * 进入文章
     */
    int ACTION_TYPE_ENTER = 0;
    /**
     * 退出文章
     */
    int ACTION_TYPE_OUT = 1;
}
