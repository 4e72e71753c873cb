/*
 * Enumerates client types; only TEACHER is declared.
 */
package com.xh.tingsd.commoncore.enumclass;

/**
 * 客户端类型
 */
public enum AppClientType {
    TEACHER
}
