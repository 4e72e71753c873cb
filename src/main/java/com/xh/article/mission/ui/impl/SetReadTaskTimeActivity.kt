/*
 * Lets the user set a reading duration for each listed article, choose a rate multiplier and a
 * hand-over date, and then publish. initView asks the presenter to read the intent extras, labels
 * the four fixed date tiles, sets the multiplier to 1 and selects the first tile. showReadTaskList
 * is the view callback that fills the list. Clicks go through addSnakeClickListener into
 * onViewClick. Choosing a date clears every tile with resetHandover and then marks one with
 * setSelectedView, which also reports the date to the presenter. The header's right button hands
 * the adapter's custom cost map to the presenter, and assignSuccess closes the screen.
 */
package com.xh.article.mission.ui.impl

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.xh.aartunc.R
import com.xh.article.mission.adpater.SetReadTaskTimeAdapter
import com.xh.article.mission.bean.OriginalInfo
import com.xh.article.mission.presenter.impl.SetReadTaskTimePresenter
import com.xh.article.mission.ui.ISetReadTaskTimeView
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.util.DialogManager
import com.xh.common.util.OnClickHelper
import com.xh.common.widget.DateWheelPickerDialog
import com.xh.common.widget.RecyclerLinearItemDecoration
import com.xh.common.widget.TaskSetTimeCostDialog
import com.xh.tingsd.commoncore.help.MessageHelper
import kotlinx.android.synthetic.main.activity_set_read_task_time.*
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SetReadTaskTimeActivity : BaseHeaderActivity<ISetReadTaskTimeView, SetReadTaskTimePresenter>(), ISetReadTaskTimeView {

    companion object {
        /**
         * 正在选择的日期
         * 默认第一个
         */
        private const val HAND_INDEX_0 = 0
        private const val HAND_INDEX_1 = 1
        private const val HAND_INDEX_2 = 2
        private const val HAND_INDEX_3 = 3
        /**
         * The fifth tile. It is only selectable after the picker has confirmed a date, and the
         * presenter then receives customDiffDays rather than this index.
         */
        private const val HAND_INDEX_CUSTOM = 4
    }

    /**
     * Day offset returned by the date picker. It stays 0 until a custom date is confirmed.
     */
    private var customDiffDays = 0

    /**
     * Prints at most one decimal digit, so 0.3f gives "0.3" and 1f gives "1".
     */
    private val mMultipleFormat = DecimalFormat("0.#")

    private val mReadTaskAdapter by lazy {
        SetReadTaskTimeAdapter().apply {
            setOnItemChildClickListener { _, view, i ->
                val item = getItem(i)
                if (item != null) {
                    when(view.id) {
                        R.id.tv_custom_estimate_cost -> {
                            // Opens the dialog with the user's earlier value for this item,
                            // otherwise the item's costTime, otherwise 0. For example, costTime
                            // 120 with no custom entry opens at 120 seconds.
                            val cost = customEstimateCost[item] ?: item.costTime ?: 0
                            chooseEstimateCost(item, cost.toInt())
                        }
                    }
                }
            }
        }
    }

    override fun initPresenter(): SetReadTaskTimePresenter {
        return SetReadTaskTimePresenter()
    }

    override fun initView() {
        super.initView()
        presenter?.getTaskBean(intent?.extras)
        showRightView("发布")
        initHandOver()
        updateMultiple(1f)
        choiceHandOverDate(HAND_INDEX_0)
    }

    /**
     * 选择阅读时长
     */
    fun chooseEstimateCost(info: OriginalInfo, cost: Int) {
        // A confirmed value of 0 or less leaves the adapter's custom costs unchanged and only
        // shows a toast.
        val dialog = TaskSetTimeCostDialog()
        dialog.setInitSeconds(cost)
        dialog.onConfirmClicked = {
            if (it > 0) {
                mReadTaskAdapter.updateCustomEstimateCost(info, it)
            } else {
                showToast("阅读时长必须大于0")
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 显示已选择列表
     */
    override fun showReadTaskList(taskList: List<OriginalInfo>) {
        // The auto-measuring layout manager and disabled nested scrolling let the list size itself
        // to its rows instead of scrolling on its own.
        rv_read_task.layoutManager = object : LinearLayoutManager(this) {
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }
        rv_read_task.isNestedScrollingEnabled = false
        rv_read_task.adapter = mReadTaskAdapter
        mReadTaskAdapter.setNewData(taskList)
        // Adds the divider only once, so calling this again does not stack more dividers.
        if (rv_read_task.itemDecorationCount == 0) {
            val drawable = ContextCompat.getDrawable(this, com.xh.article.R.drawable.common_list_divider)
            rv_read_task.addItemDecoration(RecyclerLinearItemDecoration(drawable))
        }
    }

    /**
     * 设置 addSnakeClickListener 点击监听
     */
    override fun addListener() {
        super.addListener()
        addSnakeClickListener(intArrayOf(
                R.id.ll_index0_today,
                R.id.ll_index1_tomorrow,
                R.id.ll_index2,
                R.id.ll_index3,
                R.id.ll_index4_custom,
                com.xh.article.R.id.tv_add_custom_time,
                R.id.tv_multiple
        ))
    }

    // 头部按钮点击事件
    override fun onRightView() {
        // Only the custom costs are sent here. The date has already reached the presenter through
        // setHandOverDate.
        presenter?.handOverReadTask(mReadTaskAdapter.customEstimateCost)
    }

    /**
     * 点击事件
     * @param v 被点击的view
     * @param viewId 资源id
     */
    override fun onViewClick(v: View, viewId: Int) {
        super.onViewClick(v, viewId)
        when (viewId) {
            R.id.ll_index0_today -> choiceHandOverDate(HAND_INDEX_0)
            R.id.ll_index1_tomorrow -> choiceHandOverDate(HAND_INDEX_1)
            R.id.ll_index2 -> choiceHandOverDate(HAND_INDEX_2)
            R.id.ll_index3 -> choiceHandOverDate(HAND_INDEX_3)
            R.id.ll_index4_custom -> choiceHandOverDate(HAND_INDEX_CUSTOM)
            com.xh.article.R.id.tv_add_custom_time -> showDatePicker()

            R.id.tv_multiple -> {
                // Builds ten choices from 0.1 to 1.0 as i * 0.1f.
                val list = arrayListOf<Float>()
                for (i in 1 .. 10) {
                    list.add(i * 0.1f)
                }
                DialogManager.showSimplePicker(
                        this@SetReadTaskTimeActivity,
                        "倍率选择", list,
                        {
                            try {
                                mMultipleFormat.format(it)
                            } catch (e: Throwable) {
                                "1"
                            }
                        },
                        {
                            updateMultiple(it)
                        },
                        {
                            val multiple = mReadTaskAdapter.getMultiple()
                            // Preselects the wheel row whose value equals the adapter's current
                            // multiplier.
                            it.wheelPicker.selectedItemPosition = list.indexOf(multiple)
                        }
                )
            }
        }
    }

    /**
     * Updates the label and the adapter together, so the text shown always matches the value the
     * adapter uses.
     */
    private fun updateMultiple(multiple: Float) {
        tv_multiple.text = mMultipleFormat.format(multiple)
        mReadTaskAdapter.updateCustomEstimateMultiple(multiple)
    }

    /**
     * 初始化交稿日期选择
     */
    private fun initHandOver() {
        // Only the four fixed tiles get their labels from the presenter. The custom tile is
        // labelled when a picked date is confirmed.
        tv_index0_today.text = presenter.getWeek(HAND_INDEX_0)
        tv_index1_tomorrow.text = presenter.getWeek(HAND_INDEX_1)
        tv_index2.text = presenter.getWeek(HAND_INDEX_2)
        tv_index3.text = presenter.getWeek(HAND_INDEX_3)
        tv_index0_today_info.text = presenter.select()
        tv_index1_tomorrow_info.text = presenter.select1()
        tv_index2_info.text = presenter.select2()
        tv_index3_info.text = presenter.select3()
    }

    /**
     * 交稿日期选择
     */
    private fun choiceHandOverDate(postion: Int) {
        // Cases 0 to 3 all do the same thing. Only the custom case depends on whether a date has
        // already been picked.
        when (postion) {
            HAND_INDEX_0 -> {
                resetHandover()//重置原视图
                setSelectedView(postion)//设置选中状态
            }
            HAND_INDEX_1 -> {
                resetHandover()//重置原视图
                setSelectedView(postion)//设置选中状态
            }
            HAND_INDEX_2 -> {
                resetHandover()//重置原视图
                setSelectedView(postion)//设置选中状态
            }
            HAND_INDEX_3 -> {
                resetHandover()//重置原视图
                setSelectedView(postion)//设置选中状态
            }
            HAND_INDEX_CUSTOM -> {
                // The info label is hidden until the picker confirms a date, so its visibility
                // shows whether a custom date exists.
                if (tv_index4_custom_info.visibility != View.VISIBLE) {
                    // 未设置则打开选择日期弹窗
                    showDatePicker()
                }
                else {
                    // 已设置自定义日期
                    resetHandover()//重置原视图
                    setSelectedView(postion)//设置选中状态
                }
            }
        }
    }

    //重置交稿日期选择
    private fun resetHandover() {
        ll_index0_today.isSelected = false
        ll_index1_tomorrow.isSelected = false
        ll_index2.isSelected = false
        ll_index3.isSelected = false
        ll_index4_custom.isSelected = false
    }

    //设置选中状态
    private fun setSelectedView(postion: Int) {
        // The presenter first receives the tile index itself. For the custom tile a second call
        // replaces it, so a date picked 9 days ahead gives setHandOverDate(4) and then
        // setHandOverDate(9).
        presenter?.setHandOverDate(postion)
        when (postion) {
            HAND_INDEX_0 -> ll_index0_today.isSelected = true
            HAND_INDEX_1 -> ll_index1_tomorrow.isSelected = true
            HAND_INDEX_2 -> ll_index2.isSelected = true
            HAND_INDEX_3 -> ll_index3.isSelected = true
            HAND_INDEX_CUSTOM -> {
                ll_index4_custom.isSelected = true
                presenter?.setHandOverDate(customDiffDays)
            }
        }
    }

    private fun showDatePicker() {
        // The custom tile and the add button both lead here, so a second call within 1000 ms is
        // ignored.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return
        }
        DialogManager.showDatePicker(this@SetReadTaskTimeActivity, object : DateWheelPickerDialog.OnClickListener {
            override fun onConfirm(diffDays: Int, date: Date) {
                // The offset is stored and the info label shown before choiceHandOverDate runs.
                // That makes the call take its "already set" branch instead of opening the picker
                // again.
                customDiffDays = diffDays
                tv_index4_custom_info.visibility = View.VISIBLE
                try {
                    val weekDayByDate = presenter?.getWeekDayByDate(date) ?: ""
                    tv_index4_custom.text = weekDayByDate
                    // Month and day only, for example "03-07". Any exception from formatting or
                    // the presenter is only logged, and the tile is still selected.
                    val format = SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)
                    tv_index4_custom_info.text = format
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Selects the custom tile, which sends customDiffDays to the presenter.
                choiceHandOverDate(HAND_INDEX_CUSTOM)
            }

            override fun onCancel() {
            }
        })
    }

    override fun getLayoutResId(): Int {
        return com.xh.article.R.layout.activity_set_read_task_time
    }

    /**
     * Presenter callback after a successful publish. It shows a toast and closes the activity.
     */
    override fun assignSuccess() {
        MessageHelper.showToast("发布成功")
        finish()
    }
}
