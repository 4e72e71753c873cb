package com.xh.tingsd.commoncore.http.base;

/**
 * 请求参数标记
 */
public interface NetParam {
}
