package com.xh.common.bury.constant;

/**
 * 发送埋点时传给 DataCollectionUtil.setBury 的类型参数
 */
public interface BuryType {
    /**
     * Every record BuryUtil sends passes this value as the first argument of setBury.
     */
    int TYPE_1 = 1;
}
