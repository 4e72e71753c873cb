package com.xh.article.mine.bean;

/**
 * Body of READ_TIME_MANAGEMENT.
 */
public class TimeManagementReqBean {

    public TimeManagementReqBean() {
    }
}
