package com.xh.common.evenbus.event;

/**
 * @Description :检测服务器IP及端口
 */
public class CheckServerEvent {
}
