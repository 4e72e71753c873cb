/*
 * Holds one ReadTaskInfo taken from a Bundle and prepares it for assignment: getWeek labels a day
 * from today to three days ahead and caches that day's date, setHandOverDate records the chosen
 * interval, and handOverReadTask applies per-item cost times and submits the request. getTaskBean
 * must run first, because every later call reads the lateinit request. A failed submit puts the
 * earlier cost times back.
 */
package com.xh.article.mission.presenter.impl

import android.os.Bundle
import com.xh.article.mission.bean.OriginalInfo
import com.xh.article.mission.bean.ReadTaskInfo
import com.xh.article.mission.presenter.ISetReadTaskTimePresenter
import com.xh.article.mission.ui.ISetReadTaskTimeView
import com.xh.article.net.TaskApi
import com.xh.common.evenbus.event.MessageEvent
import com.xh.tingsd.commoncore.base.BasePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SetReadTaskTimePresenter : BasePresenter<ISetReadTaskTimeView>(), ISetReadTaskTimePresenter {

    private lateinit var mSetObjectReq: ReadTaskInfo

    fun getTaskBean(bundle: Bundle?) {
        // The cast is to a non-null type, so a null bundle or a missing "READ_TASK" entry throws
        // here.
        mSetObjectReq = bundle?.getSerializable("READ_TASK") as ReadTaskInfo
        mView?.showReadTaskList(mSetObjectReq.originals ?: emptyList())
    }

    /**
     * Suffix n holds the day at offset n from today: its "MM-dd" text and its 22:00 local time in
     * milliseconds.
     */
    private var pTime: String = ""
    private var pTime1: String = ""
    private var pTime2: String = ""
    private var pTime3: String = ""
    private var pTimeMS: Long = 0
    private var pTimeMS1: Long = 0
    private var pTimeMS2: Long = 0
    private var pTimeMS3: Long = 0

    /**
     * 获取周几
     */
    override fun getWeek(dayOffset: Int): String {
        val sdf = SimpleDateFormat("MM-dd", Locale.CHINA)
        val date = Date(System.currentTimeMillis())
        val calendar: Calendar = Calendar.getInstance() // 获得一个日历的实例
        calendar.time = date
        // Pins the time to 22:00:00.000 on the chosen day.
        calendar.set(Calendar.HOUR_OF_DAY, 22) //24 小时制 //规定这个时间
        calendar.set(Calendar.MINUTE, 0) // 分
        calendar.set(Calendar.SECOND, 0) //秒
        calendar.set(Calendar.MILLISECOND, 0)//毫秒
        if (dayOffset == 0) {
            this.pTime = sdf.format(calendar.time)
            pTimeMS = calendar.time.time
            this.pTime = select()
        }
        if (dayOffset == 1) {
            // Adding to DAY_OF_MONTH rolls over into the next month, e.g. 31 January plus 1 gives
            // "02-01".
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            this.pTime1 = sdf.format(calendar.time)
            pTimeMS1 = calendar.time.time
            this.pTime1 = select1()
        }
        if (dayOffset == 2) {
            calendar.add(Calendar.DAY_OF_MONTH, 2)
            this.pTime2 = sdf.format(calendar.time)
            pTimeMS2 = calendar.time.time
            this.pTime2 = select2()
        }
        if (dayOffset == 3) {
            calendar.add(Calendar.DAY_OF_MONTH, 3)
            this.pTime3 = sdf.format(calendar.time)
            pTimeMS3 = calendar.time.time
            this.pTime3 = select3()
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). An offset outside 0..3 leaves the
        // calendar on today, so it gets today's weekday.
        var str = "周"
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            str += "日"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            str += "一"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            str += "二"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            str += "三"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            str += "四"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            str += "五"
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            str += "六"
        }
        // Offsets 0 and 1 replace the weekday with today or tomorrow. For example, on a Friday,
        // offset 2 returns "周日".
        if (dayOffset == 1) {
            str = "明天"
        }
        if (dayOffset == 0) {
            str = "今天"
        }
        return str
    }

    /**
     * 显示时间
     */
    fun select(): String {
        return pTime
    }

    fun select1(): String {
        return pTime1
    }

    fun select2(): String {
        return pTime2
    }

    fun select3(): String {
        return pTime3
    }

    /**
     * 选择时间后回调
     */
    fun setHandOverDate(handOverTimeInterval: Int) {
        // Only changes the request in memory; the next handOverReadTask sends it.
        mSetObjectReq.handOverTimeInterval = handOverTimeInterval
    }

     /**
     * 判断选中的日期是周几
     */
    fun getWeekDayByDate(date: Date?): String {
        val weekDays = arrayOf(
                "日", "一", "二", "三", "四", "五", "六")
        val cal: Calendar = Calendar.getInstance(Locale.getDefault())
        cal.time = date
        // DAY_OF_WEEK 1..7 becomes index 0..6, e.g. Wednesday (4) gives "周三".
        var w = cal.get(Calendar.DAY_OF_WEEK) - 1 //指示一个星期中的某天。
        if (w < 0) w = 0
        return "周" + weekDays[w]
    }

    override fun handOverReadTask(customCost: Map<OriginalInfo, Int>) {
        // Snapshot of the current costs, with null stored as 0, used to restore them on failure.
        val class2Cost = HashMap<OriginalInfo, Int>()
        mSetObjectReq.originals?.forEach { class2Cost[it] = it.costTime ?: 0 }

        changeCostTime(customCost)

        // An error restores the snapshot, which turns any earlier null cost into 0.
        autoRequest(TaskApi.taskAssign(mSetObjectReq),
                success = {
                    EventBus.getDefault().post(MessageEvent("SAVE_TASK_SUCCESS"))
                    mView?.assignSuccess()
                },
                error = {
                    changeCostTime(class2Cost)
                }
        )
    }

    /**
     * Items missing from the map keep their own cost, and a null cost becomes 0. For example, the
     * map {A: 30} applied to A(10) and B(null) gives A 30 and B 0.
     */
    private fun changeCostTime(cost: Map<OriginalInfo, Int>) {
        mSetObjectReq.originals?.forEach {
            var time = cost[it]
            if (time == null) {
                time = it.costTime?:0
            }
            it.costTime = time
        }
    }

}
