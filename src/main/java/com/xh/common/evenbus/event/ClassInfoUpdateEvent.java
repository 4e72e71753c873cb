package com.xh.common.evenbus.event;

/**
 * @Description :班级内容更新, 跟学生无关的信息，仅涉及官方班级
 */
public class ClassInfoUpdateEvent {
}
