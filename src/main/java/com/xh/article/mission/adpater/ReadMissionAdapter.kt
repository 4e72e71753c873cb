/*
 * Binds read-mission rows, each inside a swipe layout, and turns child clicks into CallBack calls.
 * The adapter sets itself as its own child click listener when it is created. A shared
 * SwipeManager tracks every row's swipe layout so that opening one row closes the others. Rows
 * that are not isNormal cannot swipe and ignore taps on their info areas, but delete and recovery
 * taps still go through. Rapid repeat clicks are dropped before the item is looked up.
 */
package com.xh.article.mission.adpater

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.mine.adapter.SwipeManager
import com.xh.article.net.dto.TaskReadDTO
import com.xh.common.util.OnClickHelper
import com.xh.common.util.TimeUtil
import com.xh.common.view.SwipeItemLayout

class ReadMissionAdapter(val callBack: CallBack) : BaseQuickAdapter<TaskReadDTO.ListOutputDTO, BaseViewHolder>(R.layout.mission_activity_item_read_list),
    BaseQuickAdapter.OnItemChildClickListener {

    init {
        onItemChildClickListener = this
    }

    /**
     * Lazy, so a single manager is created on the first bind and shared by every row.
     */
    val swipeManager by lazy {
        SwipeManager()
    }

    override fun convert(helper: BaseViewHolder, item: TaskReadDTO.ListOutputDTO?) {
        item?.run {
            helper.setText(R.id.tv_name, originalName ?: "")
            // A null handover time leaves only the label prefix.
            helper.setText(com.xh.aartunc.R.id.tv_time, "上交时间：${handOverTime?.run { TimeUtil.formatTime(toLong()) } ?: ""}")
            val handIn = handInNum ?: 0
            val total = totalNum ?: 0
            helper.setText(R.id.tv_hand_in_num, handIn.toString())
            helper.setText(R.id.tv_total_num, "/$total")
            // A row is complete when hand-ins reach the total; if both counts are null, 0 >= 0
            // marks it complete.
            val isComplete = handIn >= total
            // setGone shows the view when its flag is true, so exactly one of the two blocks is
            // visible.
            helper.setGone(R.id.ll_no_complete, !isComplete)
            helper.setGone(com.xh.aartunc.R.id.ll_complete, isComplete)

            val sil = helper.getView<SwipeItemLayout>(R.id.sil)
            // Swiping and info clicks both depend on isNormal, so an abnormal row can neither open
            // the delete menu nor reach the detail callbacks.
            sil.setSwipeEnable(isNormal())
            // 交由swipeManager管理，以便展开时关闭其他Item
            swipeManager.add(sil)
            sil.setSwipeListener(object : SwipeItemLayout.SwipeListener {
                override fun onSwipeOpen(view: SwipeItemLayout) {
                    // 当前Item展开，关闭其他Item
                    swipeManager.closeOther(view)
                }

                override fun onSwipeClose(view: SwipeItemLayout) {

                }
            })

            // The recovery container is shown only for recoverable items, and its text is the same
            // for every item.
            helper.setGone(R.id.v_recovery_container, isRecover())
                .setText(R.id.tv_recovery_info, "今天22:00之前可恢复")
            helper.addOnClickListener(R.id.right_menu, R.id.tv_recovery,R.id.ll_mission_info, R.id.ll_mission_hand_in_info)
            val llMissionInfo = helper.getView<View>(R.id.ll_mission_info)
            llMissionInfo.isClickable = this.isNormal()
            val llMissionHandInInfo = helper.getView<View>(R.id.ll_mission_hand_in_info)
            llMissionHandInInfo.isClickable = this.isNormal()
        }
    }

    /**
     * 按钮点击监听
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //快速点击拦截
        if (OnClickHelper.isFastDoubleClick()) return

        // The as? cast gives null for any other item type, and the click is then ignored.
        val item = adapter.getItem(position) as? TaskReadDTO.ListOutputDTO
        item?.run {
            view.run {
                when (this.id) {
                    R.id.ll_mission_info -> {   //任务信息,文章详情
                        if (item.isNormal()) {
                            callBack.onArticleDetail(item, position)
                        }
                    }
                    R.id.ll_mission_hand_in_info -> {   //上交信息
                        if (item.isNormal()) {
                            callBack.onItem(item, position)
                        }
                    }
                    R.id.right_menu -> {    //移入回收站
                        // 关闭展开的侧滑菜单
                        val sil = adapter.getViewByPosition(recyclerView, position, R.id.sil)
                        // The open menu is closed before the delete callback, so the row is not
                        // left expanded.
                        if (sil is SwipeItemLayout && sil.isOpen) {
                            sil.close()
                        }
                        callBack.onDelete(item, position)
                    }
                    R.id.tv_recovery -> {   //恢复
                        callBack.onRecover(item, position)
                    }
                }
            }
        }
    }

    interface CallBack {
        fun onItem(item: TaskReadDTO.ListOutputDTO, position: Int)
        fun onDelete(item: TaskReadDTO.ListOutputDTO, position: Int)
        fun onRecover(item: TaskReadDTO.ListOutputDTO, position: Int)
        fun onArticleDetail(item: TaskReadDTO.ListOutputDTO, position: Int)
    }
}
