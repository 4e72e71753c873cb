/*
 * Base for tracking records: each instance gets a random UUID id and its creation time in epoch
 * milliseconds.
 */
package com.xh.common.bury.model;

/**
 * 埋点数据基类：id 作为 DataCollectionUtil.setBury 的主键
 */
public class BuryBaseData {
    private String id = java.util.UUID.randomUUID().toString();
    private long time = System.currentTimeMillis();

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
