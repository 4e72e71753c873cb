package com.xh.tingsd.commoncore.http.base;

/**
 * 返回数据标记
 */
public interface NetResult {
}
