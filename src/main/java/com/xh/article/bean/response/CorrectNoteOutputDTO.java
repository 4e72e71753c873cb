/*
 * Response holding one correction note's text with its notesVersion and inputBoxTimes counters; a
 * plain mutable bean whose fields default to 0 and null.
 */
package com.xh.article.bean.response;

public class CorrectNoteOutputDTO {
    private int inputBoxTimes;
    private int notesVersion;
    private String notes;

    public int getInputBoxTimes() {
        return inputBoxTimes;
    }

    public void setInputBoxTimes(int inputBoxTimes) {
        this.inputBoxTimes = inputBoxTimes;
    }

    public int getNotesVersion() {
        return notesVersion;
    }

    public void setNotesVersion(int notesVersion) {
        this.notesVersion = notesVersion;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
