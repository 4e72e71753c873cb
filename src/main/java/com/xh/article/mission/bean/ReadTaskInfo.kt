package com.xh.article.mission.bean

import java.io.Serializable

/**
 * @Description  描述:布置阅读任务页面的数据
 */
data class ReadTaskInfo(
    //班级id
    val classId: String? = null,
    //相隔时间
    var handOverTimeInterval: Int? = null,
    //最多字数
    var maxWords: Int? = null,
    //最少字数
    var minWords: Int? = null,
    //开放时间
    var openTime: String? = null,
    //原文
    val originals: ArrayList<OriginalInfo>? = null,
    //学校id
    val schoolId: Int? = null,
    //任务描述
    var taskDescribe: String? = null,
    //任务类型
    val taskType: Int? = null,
    //老师id
    val teacherId: Long? = null,
    //老师名称
    val teacherName: String? = null,
    //阅读任务字数要求
    var wordsCountRequest: String? = null,
    //已选学生集合
    var students: List<SetObjectReq.ListBean>? = null
) : Serializable
