package com.xh.common.evenbus.event;

/**
 * @Description : 网络改变事件
 */
public class NetChangStateEvent {
}
