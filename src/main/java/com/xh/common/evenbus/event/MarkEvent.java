/*
 * Plain holder of three strings carried as an event object: a mark's content, an input text and an
 * id. The constructors fill the content and optionally the id. markInput is set only through
 * setMarkInput, so it stays null otherwise.
 */
package com.xh.common.evenbus.event;

/**
 * @Description 文章点评的内容
 */
public class MarkEvent {
    /*点评内容*/
    private String markContent;
    private String markInput;

    private String markId;

    public MarkEvent() {
    }

    public MarkEvent(String markContent, String markId) {
        this.markContent = markContent;
        this.markId = markId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getMarkInput() {
        return markInput;
    }

    public void setMarkInput(String markInput) {
        this.markInput = markInput;
    }

    public MarkEvent(String markContent) {
        this.markContent = markContent;
    }

    public String getMarkContent() {
        return markContent;
    }

    public void setMarkContent(String markContent) {
        this.markContent = markContent;
    }

}
