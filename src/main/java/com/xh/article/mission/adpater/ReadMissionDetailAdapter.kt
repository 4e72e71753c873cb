/*
 * Binds one row per student in a read-mission detail list. Each row gets a 1-based index and an
 * alternating background, and its read status sets the status color and whether time values are
 * shown.
 */
package com.xh.article.mission.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.net.dto.TaskReadDTO
import com.xh.common.util.TimeUtil

class ReadMissionDetailAdapter : BaseQuickAdapter<TaskReadDTO.StuOutputDTO, BaseViewHolder>(R.layout.mission_item_read_detail) {
    override fun convert(helper: BaseViewHolder, item: TaskReadDTO.StuOutputDTO?) {
        item?.run {
            val mContext = helper.itemView.resources
            val index = helper.adapterPosition + 1
            helper.setText(R.id.tv_index, index.toString())
            // For example, adapter position 0 gives index 1, which is odd, so the row is white;
            // position 1 gives index 2, so it gets white_50.
            helper.setBackgroundRes(R.id.v_item, if (index and 0x1 == 1) R.color.white else R.color.white_50)
            helper.setText(R.id.tv_name, studentName ?: "")
            helper.setText(R.id.tv_class_name, className ?: "")
            helper.setText(R.id.tv_status, if (isRead()) "已读" else "未读")
            helper.setTextColor(R.id.tv_status, mContext.getColor(if (isRead()) R.color.color_666666 else R.color.color_A14645))
            // Unread rows show "--" for both the duration and the upload time.
            helper.setText(R.id.tv_use_time, if (isRead()) TimeUtil.getDurationTime(cumulativeTime_2) else "--")
            helper.setText(com.xh.aartunc.R.id.tv_time, if (isRead()) TimeUtil.getDayMinFromStr2(uploadTime_2) else "--")
        }
    }
}
