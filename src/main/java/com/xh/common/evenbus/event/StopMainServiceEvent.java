package com.xh.common.evenbus.event;

/**
 * @Description :关闭所有服务
 */
public class StopMainServiceEvent {
}
