/*
 * Builds the task-related HTTP requests and returns each one as an RxJava Single that yields the
 * parsed response. Paths are private constants, and several carry %s placeholders filled by the
 * arguments passed after the path. The student calls add the current user id from UserInfoUtil
 * themselves. The read and operate calls take prepared parameter objects instead.
 */
package com.xh.article.net

import com.google.gson.reflect.TypeToken
import com.xh.article.article.bean.ArticleEntity
import com.xh.article.bean.StudentWorkEntity
import com.xh.article.mission.bean.BubbleInfo
import com.xh.article.mission.bean.ReadTaskInfo
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.article.net.params.TaskOperateParam
import com.xh.common.util.UserInfoUtil
import com.xh.tingsd.commoncore.http.base.HTTPRequest

import io.reactivex.Single

/**
 * 任务相关接口
 */
object TaskApi {

    private const val TASK_ASSIGN = "/api/v1/task/assign"
    private const val TASK_STU_LIST = "/api/v1/task/stu/new/list"
    private const val TASK_STU_COMPLETE_LIST = "/api/v1/task/stu/completed/list"
    private const val TASK_STU_BUBBLE_COUNT = "/api/v1/task/stu/bubbles/count"
    private const val TASK_READ_LIST = "/api/v1/task/read/list"
    private const val TASK_READ_DETAIL = "/api/v1/task/read/tea/detail"
    /**
     * Has three placeholders, filled in order by task id, user id and operation type in
     * operateTask.
     */
    private const val TASK_DE_RE = "/api/v1/task/%s/user/%s/type/%s"
    private const val TASK_READ_SUBMIT = "/api/v1/task/read/submit"
    /**
     * Has one placeholder, filled by the task id in studentTaskDetail.
     */
    private const val TASK_STUDENT_DETAIL = "/api/v1/taskAssignment/%s"

    /**
     * 精读布置作业
     */
    fun taskAssign(info: ReadTaskInfo): Single<String> {
        // The whole ReadTaskInfo is passed as the request data, and the reply is read as a plain
        // String.
        return HTTPRequest.sendPost(TASK_ASSIGN)
                .setData(info)
                .send(String::class.java)
    }

    /** 学生新平台新作业列表id */
    fun taskStudentNewList(currentPage: Int, pageSize: Int, userType: Int): Single<ArrayList<StudentWorkEntity>> {
        // Every value is converted to a string, so the map is String to String throughout. page
        // and pageSize are passed through unchanged, with no range check.
        val map = hashMapOf("userId" to UserInfoUtil.getUserId().toString(),
                "userType" to userType.toString(),
                "page" to currentPage.toString(),
                "pageSize" to pageSize.toString())
        // A TypeToken keeps the ArrayList element type at runtime so the reply can be parsed into
        // StudentWorkEntity items. The read endpoints use sendList with the element class instead.
        val type = object : TypeToken<ArrayList<StudentWorkEntity>>() {}.type
        return HTTPRequest.sendGet(TASK_STU_LIST)
                .setData(map)
                .send(type)
    }

    /** 学生新平台已完成列表 */
    fun taskStudentCompleteList(page: Int, pageSize: Int): Single<ArrayList<ArticleEntity>> {
        val map = hashMapOf("userId" to UserInfoUtil.getUserId().toString(),
                "page" to page.toString(),
                "pageSize" to pageSize.toString())
        val type = object : TypeToken<ArrayList<ArticleEntity>>() {}.type
        return HTTPRequest.sendGet(TASK_STU_COMPLETE_LIST)
                .setData(map)
                .send(type)
    }

    /** 学生气泡数据 */
    fun taskStudentBubbleCount(): Single<BubbleInfo> {
        // Only the user id is sent, and the reply maps to a single BubbleInfo.
        val map = hashMapOf("userId" to UserInfoUtil.getUserId().toString())
        return HTTPRequest.sendGet(TASK_STU_BUBBLE_COUNT)
                .setData(map)
                .send(BubbleInfo::class.java)
    }

    /** 读作业列表 */
    fun getReadList(param: ReadMissionParams.ListSearchParam): Single<ArrayList<TaskReadDTO.ListOutputDTO>> {
        return HTTPRequest.sendGet(TASK_READ_LIST)
                .setData(param)
                .sendList(TaskReadDTO.ListOutputDTO::class.java)
    }

    /** 读作业详情 */
    fun getReadDetail(param: ReadMissionParams.DetailSearchParam): Single<ArrayList<TaskReadDTO.StuOutputDTO>> {
        return HTTPRequest.sendGet(TASK_READ_DETAIL)
                .setData(param)
                .sendList(TaskReadDTO.StuOutputDTO::class.java)
    }

    /** 按操作类型处理任务 */
    fun operateTask(param: TaskOperateParam): Single<String> {
        // Sends no body; all three values travel in the path.
        return HTTPRequest.sendPatch(TASK_DE_RE, param.taskId, param.userId, param.operateType)
                .send(String::class.java)
    }

    /** 提交读作业 */
    fun taskReadSubmit(taskId: String, time: Int): Single<String> {
        // The time argument is sent under the name cumulativeTime.
        val param = hashMapOf("userId" to UserInfoUtil.getUserId().toString(),
                "taskId" to taskId,
                "cumulativeTime" to time.toString())
        return HTTPRequest.sendPost(TASK_READ_SUBMIT)
                .setData(param)
                .send(String::class.java)
    }

    /** 学生任务详情 */
    fun studentTaskDetail(taskId: String): Single<StudentWorkEntity> {
        return HTTPRequest.sendGet(TASK_STUDENT_DETAIL, taskId)
                .send(StudentWorkEntity::class.java)
    }

}
