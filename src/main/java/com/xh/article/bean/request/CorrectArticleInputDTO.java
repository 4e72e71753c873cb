/*
 * Request body for one correction of an article: who made it and as which kind of user, the notes
 * and their version, the input box round, the score, who may see it and the class. It is a mutable
 * bean with a no-arg constructor and a getter and setter for every field.
 */
package com.xh.article.bean.request;

public class CorrectArticleInputDTO {
    // 主键id
    private Long autoId;

    // 作文id
    private String articleId;

    // 修改人id
    private int correctorId;

    // 批改版本
    private int inputBoxTimes;

    // 修改人类型 1:老师,2:校外用户
    private int correctorType;

    // 修改人名称
    private String correctorName;

    // 修改人备注
    private String notes;

    // 修改版本
    private int notesVersion;

    // 分数
    private int score;

    // 能否展示 0:仅自己看到  1:老师能看到 2:自己老师共享能看见
    private int displayRange;

    // 班级id
    private String classId;

    /**
     * Leaves autoId null, every int at 0 and the Strings null; a displayRange of 0 thus means
     * visible only to the corrector.
     */
    public CorrectArticleInputDTO() {
    }

    /**
     * Arguments follow field order; correctorId, inputBoxTimes and correctorType are adjacent
     * ints, as are notesVersion, score and displayRange, so swapping them compiles but stores
     * wrong values.
     */
    public CorrectArticleInputDTO(Long autoId, String articleId, int correctorId, int inputBoxTimes, int correctorType, String correctorName, String notes, int notesVersion, int score, int displayRange, String classId) {
        this.autoId = autoId;
        this.articleId = articleId;
        this.correctorId = correctorId;
        this.inputBoxTimes = inputBoxTimes;
        this.correctorType = correctorType;
        this.correctorName = correctorName;
        this.notes = notes;
        this.notesVersion = notesVersion;
        this.score = score;
        this.displayRange = displayRange;
        this.classId = classId;
    }

    public int getInputBoxTimes() {
        return inputBoxTimes;
    }

    public void setInputBoxTimes(int inputBoxTimes) {
        this.inputBoxTimes = inputBoxTimes;
    }

    /**
     * autoId is a boxed Long, so unlike the other numeric fields it can be null and must be
     * checked before unboxing.
     */
    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getCorrectorId() {
        return correctorId;
    }

    public void setCorrectorId(int correctorId) {
        this.correctorId = correctorId;
    }

    public int getCorrectorType() {
        return correctorType;
    }

    public void setCorrectorType(int correctorType) {
        this.correctorType = correctorType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * classId is a String although the other ids are numeric, so it is passed through as text.
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCorrectorName() {
        return correctorName;
    }

    public void setCorrectorName(String correctorName) {
        this.correctorName = correctorName;
    }

    public int getDisplayRange() {
        return displayRange;
    }

    public int getNotesVersion() {
        return notesVersion;
    }

    public void setNotesVersion(int notesVersion) {
        this.notesVersion = notesVersion;
    }

    public void setDisplayRange(int displayRange) {
        this.displayRange = displayRange;
    }
}
