package com.xh.common.evenbus.event;

/**
 * @Description :解锁屏幕
 */
public class UnLockScreenEvent {
}
