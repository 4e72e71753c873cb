/*
 * Holds one count, fixed in the constructor and read with getCount; it has no setter.
 */
package com.xh.common.evenbus.event;

/**
 * @Description :原文的赏析数量
 */
public class QuoteCountEvent {
    private int count;

    public QuoteCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
