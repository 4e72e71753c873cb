package com.xh.common.interfaces;

/**
 * 草稿标记接口
 */
public interface IDraftEntity {
}
