/*
 * Serializable holder for one column entry. It carries a name, a count, a sub-type, a user type, a
 * library type, a row id, a second-level code and a background resource. The three filling
 * constructors set different subsets, and the rest keep Java defaults: 0 for ints and null for
 * autoId and mCode. getName/setName and getQuestionSubTypeName/setQuestionSubTypeName read and
 * write the same field. isNewArticle treats a sub-type of -1 as a new article.
 */
package com.xh.article.article.bean;

import java.io.Serializable;

public class ColumnEntity implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -4172573791982075251L;
    private int count;
    private String questionSubTypeName;//名称
    private int questionSubType;//类型
    private int questionUserType;//角色类型
    private int librayType;//1:教师语文；2：教师数学；3：教师英语；4学生语文；5：学生数学；6：学生英语
    /**
     * Being a boxed Long, autoId stays null unless the full constructor or setAutoId sets it.
     */
    private Long autoId;

    /**
     * 二级目录
     */
    private String mCode;

    /**
     * Only the four-argument constructor and setBgRes set this value. The full constructor leaves
     * it 0.
     */
    private int bgRes;

    public ColumnEntity() {
    }

    /**
     * librayType stays 0 here, which is outside the 1 to 6 range listed on the field.
     */
    public ColumnEntity(String name, int count) {
        this.count = count;
        this.questionSubTypeName = name;
    }

    /**
     * This is the only constructor that sets bgRes, and it leaves questionSubType at 0.
     */
    public ColumnEntity(String name, int count,int librayType,int bgRes) {
        this.count = count;
        this.questionSubTypeName = name;
        this.librayType = librayType;
        this.bgRes = bgRes;
    }

    /**
     * Every field except bgRes is set here.
     */
    public ColumnEntity(Long autoId, int count, String questionSubTypeName, int questionSubType, int questionUserType,
        int librayType, String mCode) {
        this.autoId = autoId;
        this.count = count;
        this.questionSubTypeName = questionSubTypeName;
        this.questionSubType = questionSubType;
        this.questionUserType = questionUserType;
        this.librayType = librayType;
        this.mCode = mCode;
    }

    /**
     * 获取 作文节数 count
     *
     * @return count
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置 作文节数 count
     *
     */
    public void setCount(int count) {
        this.count = count;
    }


    /**
     * 获取 作文名称 name
     *
     * @return questionSubTypeName
     */
    public String getName() {
        return questionSubTypeName;
    }

    /**
     * 设置 作文名称 name
     *
     */
    public void setName(String name) {
        // This writes the same field as setQuestionSubTypeName.
        this.questionSubTypeName = name;
    }

    public int getQuestionSubType() {
        return questionSubType;
    }

    public void setQuestionSubType(int questionSubType) {
        this.questionSubType = questionSubType;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public int getLibrayType() {
        return librayType;
    }

    public void setLibrayType(int librayType) {
        this.librayType = librayType;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getMCode() {
        return mCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public String getQuestionSubTypeName() {
        return questionSubTypeName;
    }

    public void setQuestionSubTypeName(String questionSubTypeName) {
        this.questionSubTypeName = questionSubTypeName;
    }

    /**
     * This is true only for a sub-type of exactly -1. For example, an entity built by the
     * two-argument constructor has sub-type 0, so it returns false.
     */
    public boolean isNewArticle() {
        return -1 == questionSubType;
    }
}
