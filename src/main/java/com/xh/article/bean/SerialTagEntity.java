/*
 * Serializable tag record: a code, a name, a tagIndex held as a String rather than a number, and
 * an int count. There is only a no-argument constructor, so every field starts null or 0 and is
 * filled through setters.
 */
package com.xh.article.bean;

import java.io.Serializable;

/**
 * A serial (tag) of the library with its article count.
 */
public class SerialTagEntity implements Serializable {
    private String tagCode;
    private String tagName;
    /**
     * A String, so ordering by it compares text: "10" sorts before "9".
     */
    private String tagIndex;
    private int count;

    public SerialTagEntity() {
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(String tagIndex) {
        this.tagIndex = tagIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
