/*
 * Carries one count value set at construction and read through getCount; there is no setter.
 */
package com.xh.common.evenbus.event;

/**
 * @Description :更新原文的赏析数量
 */
public class UpdateQuoteCountEvent {
    private int count;

    public UpdateQuoteCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
