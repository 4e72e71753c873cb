/*
 * Wraps a StudentDetailsBean with the pinyin of its student name, so a list of wrappers can be
 * sorted alphabetically through Comparable by that pinyin instead of by the raw name.
 */
package com.xh.article.mine.bean;

import com.xh.common.util.CommonUtil;

public class StudentDetailsAZBean implements Comparable<StudentDetailsAZBean>{
    StudentDetailsBean studentDetailsBean;
    String pinyin;

    public StudentDetailsAZBean(StudentDetailsBean studentDetailsBean) {
        this.studentDetailsBean = studentDetailsBean;
        // Computed only here; replacing the wrapped bean through the setter keeps the old pinyin
        // until setPinyin is called.
        this.pinyin= CommonUtil.hanZiToPinyin(studentDetailsBean.getStudentName());
    }

    public StudentDetailsBean getStudentDetailsBean() {
        return studentDetailsBean;
    }

    public void setStudentDetailsBean(StudentDetailsBean studentDetailsBean) {
        this.studentDetailsBean = studentDetailsBean;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(StudentDetailsAZBean another) {
        // Plain String ordering by UTF-16 code units, so case matters; a null pinyin on either
        // side throws NullPointerException.
        return this.pinyin.compareTo(another.getPinyin());
    }
}
