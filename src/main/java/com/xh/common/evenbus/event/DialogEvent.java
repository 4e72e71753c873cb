package com.xh.common.evenbus.event;

/**
 * Carries no data; subscribers react to its type alone.
 */
@Deprecated
/**
 * @Description : dialog被销毁的事件，在正常情况下；之前所有的dialog都应该在activity 的onDestroy()中处理
 */
public class DialogEvent {
}
