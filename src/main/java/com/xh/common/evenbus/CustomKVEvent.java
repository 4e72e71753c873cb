/*
 * String constants used as keys for locally stored values; code that writes a value and code that
 * reads it must use the same constant.
 */
package com.xh.common.evenbus;

/**
 * @Description : 本地存储事件key
 */
public interface CustomKVEvent {

    String ARTICLE_DETAIL_USER = "article_detail_user";

    String ARTICLE_DETAIL_LIBRARY = "article_detail_user";
    String ASSIGNMENT = "assignment";
    String WRITE_COMPOSITION = "write_composition";                    //作文
    String WRITE_STATUS = "write_status";
    /**
     * 习作结果汇总点评
     */
    String WRITE_ESSAY = "write_essay";

    /**
     * 习作结果汇总美文欣赏
     */
    String WRITE_APPRECIATION = "write_appreciation";
}
