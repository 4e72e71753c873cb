/*
 * Request whose fields are public and have no getters. Only classInfo has a setter, which does the
 * same as a direct write and keeps the given ClazzInfo list rather than a copy. A new instance
 * holds null strings and classInfo, and 0 for the ints and writingTime, until assigned.
 */
package com.xh.article.bean.request;

import com.xh.article.bean.ClazzInfo;
import java.util.List;

/**
 * Body of ARTICLE_SAVE and ARTICLE_SAVE_PUBLISH. Public fields, as callers assign them directly.
 */
public class ArticleInputRequest {
    public String articleId;
    public String originalId;
    public String originalName;
    public String taskId;
    public int articleType;
    public String title;
    public String content;
    public int schoolId;
    public String schoolName;
    public int userId;
    public int userType;
    public String userName;
    public String classId;
    public long writingTime;
    public int displayRange;
    public int isAppreciation;
    public List<ClazzInfo> classInfo;

    public ArticleInputRequest() {
    }

    public void setClassInfo(List<ClazzInfo> classInfo) {
        this.classInfo = classInfo;
    }
}
