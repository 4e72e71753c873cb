/*
 * An article or question record used as a list item. As a MultiItemEntity it lets a multi-layout
 * adapter pick a layout through getItemType, and as a Collectible it lets collect logic read its
 * id, resource type and collected flag. Collect state lives in the three-valued collectStatus,
 * which the Collectible methods translate to and from a boolean. Everything else is plain field
 * storage filled by the long constructor or the setters; costTime and isChecked are not in that
 * constructor and change only through their setters.
 */
package com.xh.article.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.article.bean.Collectible;
import com.xh.article.article.constants.Constants;

import java.util.List;

/**
 * Methods on this class meet both interfaces, and they use only the existing fields; no extra
 * state is kept for them.
 */
public class ColumnArticleEntity implements MultiItemEntity, Collectible {
    /*用户id*/
    private int userId;
    private String author;
    /*文章题目的收藏状态--0，未获取到；1，已收藏；2，未收藏*/
    private int collectStatus;
    /**
     * commentCount, praiseCount, quoteCount and readCount are stored as given; nothing here
     * increments them or keeps them in step with other fields.
     */
    private int commentCount;
    private int arrangeTimes;
    /**
     * Kept as an unparsed String, so sorting by time or doing date arithmetic needs parsing first.
     */
    private String createTime;
    private int createUserId;
    private int praiseCount;
    /**
     * praiseStatus has no boolean helper like collectStatus has, so callers compare the raw int
     * themselves.
     */
    private int praiseStatus;
    /*唯一题目ID*/
    private String questionId;
    /*具体题目类型*/
    private int questionSubType;

    /*顶级题目类型：表示命题-0，联展-1，日记-2;
    专栏-3；
    课业-4;
    征文-5，
    发现-6，
    积累-7,
    */
    private int questionUserType;

    private int quoteCount;
    private int readCount;
    private String stemContent;
    private String title;
    /*材料要求*/
    private String materialRequest;

    /*文章推优状态；1：推优；2:不推优*/
    private int publicType;

    /*年级名称*/
    private String gradeName;
    /*学校名称*/
    private String schoolName;

    /*类型编码- 规则  ：阶段（1小学、2初中、3高中、4大学、5老师：类型编码（Postion）***/
    private String tagCode;
    /*类型编码*/
    private String tagName;

    /*根据编码获取的名称信息*/
    private int tagCodeIndex;

    /*年纪名称id*/
    private int gradeId;

    /*创建用户名称*/
    private String createUserName;
    /*阶段类型；1：小学；2：初中；3：高中；4：大学；5：老师*/
    private int stageType;
    //字数要求
    private int wordsCountRequest;
    //加入题架篇数
    private int totalArrangeNum;
    //是否是多题赛事；1：单题；2多题赛事；
    private int recommendType;
    //题目材料导语
    private String summary;
    //图片资源
    private List<String> materialUrlList;

    /*来源*/
    private int source;

    /*文章id*/
    private Long autoId;

    /**
     * Not among the long constructor's parameters, so it stays 0 until setCostTime is called.
     */
    private int costTime;
    /*是否选中*/
    private boolean isChecked;

    /**
     * Leaves every int at 0, so a fresh instance reads as not collected and gets view type 0 until
     * questionSubType is set.
     */
    public ColumnArticleEntity() {
    }

    /**
     * Collect operations key on questionId rather than autoId; it is null if the no-arg
     * constructor was used and setQuestionId never ran.
     */
    @Override
    public String idForCollect() {
        return questionId;
    }

    /**
     * Reports the top-level questionUserType as the resource type; questionSubType plays no part
     * here.
     */
    @Override
    public int resourceTypeForCollect() {
        return questionUserType;
    }

    /**
     * Only status 1 counts as collected; 0 (not fetched) and 2 both give false, so the boolean
     * view cannot tell unknown from not collected.
     */
    @Override
    public boolean isCollected() {
        return collectStatus == 1;
    }

    /**
     * Writes only 1 or 2, so after any call the not-fetched 0 is gone; for example,
     * setCollected(false) on a fresh object turns 0 into 2.
     */
    @Override
    public void setCollected(boolean isCollect) {
        collectStatus = isCollect ? 1 : 2;
    }

    /**
     * Sets every field except costTime and isChecked, and takes autoId first although it is
     * declared last. Many adjacent parameters share the type int or String, so swapping two
     * arguments compiles silently and stores values in the wrong fields.
     */
    public ColumnArticleEntity(Long autoId, int userId, String author, int collectStatus, int commentCount, int arrangeTimes, String createTime, int createUserId, int praiseCount, int praiseStatus, String questionId, int questionSubType, int questionUserType, int quoteCount, int readCount, String stemContent, String title, String materialRequest, int publicType, String gradeName, String schoolName, String tagCode, String tagName, int tagCodeIndex, int gradeId, String createUserName, int stageType, int wordsCountRequest, int totalArrangeNum, int recommendType, String summary, List<String> materialUrlList, int source) {
        this.autoId = autoId;
        this.userId = userId;
        this.author = author;
        this.collectStatus = collectStatus;
        this.commentCount = commentCount;
        this.arrangeTimes = arrangeTimes;
        this.createTime = createTime;
        this.createUserId = createUserId;
        this.praiseCount = praiseCount;
        this.praiseStatus = praiseStatus;
        this.questionId = questionId;
        this.questionSubType = questionSubType;
        this.questionUserType = questionUserType;
        this.quoteCount = quoteCount;
        this.readCount = readCount;
        this.stemContent = stemContent;
        this.title = title;
        this.materialRequest = materialRequest;
        this.publicType = publicType;
        this.gradeName = gradeName;
        this.schoolName = schoolName;
        this.tagCode = tagCode;
        this.tagName = tagName;
        this.tagCodeIndex = tagCodeIndex;
        this.gradeId = gradeId;
        this.createUserName = createUserName;
        this.stageType = stageType;
        this.wordsCountRequest = wordsCountRequest;
        this.totalArrangeNum = totalArrangeNum;
        this.recommendType = recommendType;
        this.summary = summary;
        this.materialUrlList = materialUrlList;
        this.source = source;
    }

    public int getTotalArrangeNum() {
        return totalArrangeNum;
    }

    public void setTotalArrangeNum(int totalArrangeNum) {
        this.totalArrangeNum = totalArrangeNum;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    /**
     * Bypasses the 1/2 mapping of setCollected, so any int can be stored; every value other than 1
     * reads as not collected.
     */
    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getArrangeTimes() {
        return arrangeTimes;
    }

    public void setArrangeTimes(int arrangeTimes) {
        this.arrangeTimes = arrangeTimes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getStemContent() {
        return stemContent;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaterialRequest() {
        return materialRequest;
    }

    public void setMaterialRequest(String materialRequest) {
        this.materialRequest = materialRequest;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }


    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public int getWordsCountRequest() {
        return wordsCountRequest;
    }

    public void setWordsCountRequest(int wordsCountRequest) {
        this.wordsCountRequest = wordsCountRequest;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this entity; it
     * may be null.
     */
    public List<String> getMaterialUrlList() {
        return materialUrlList;
    }

    public void setMaterialUrlList(List<String> materialUrlList) {
        this.materialUrlList = materialUrlList;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Each of the eight listed Constants.SubType values is returned unchanged as the view type, so
     * adapter layout registrations must use those same constants. Any other questionSubType,
     * including the default 0, falls through to 0. The case labels must be compile-time constants
     * for the switch to compile.
     */
    @Override
    public int getItemType() {
        /*只有这些题目类型有单独的布局，其余用默认布局 0*/
        switch (questionSubType) {
            case Constants.SubType.TYPE_COMPOSITION_NORMAL:
            case Constants.SubType.TYPE_COMPOSITION_HALF:
            case Constants.SubType.TYPE_MATERIAL_IMAGE:
            case Constants.SubType.TYPE_MATERIAL_TEXT:
            case Constants.SubType.TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL:
            case Constants.SubType.TYPE_COMPOSITION_HALF_HIGH_SCHOOL:
            case Constants.SubType.TYPE_MATERIAL_IMAGE_HIGH_SCHOOL:
            case Constants.SubType.TYPE_MATERIAL_TEXT_HIGH_SCHOOL:
                return questionSubType;
        }

        return 0;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public int getCostTime() {
        return costTime;
    }

    /**
     * UI selection flag that neither constructor sets, so it starts false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Stored as given; nothing here derives it from tagCode.
     */
    public int getTagCodeIndex() {
        return tagCodeIndex;
    }

    public void setTagCodeIndex(int tagCodeIndex) {
        this.tagCodeIndex = tagCodeIndex;
    }

}
