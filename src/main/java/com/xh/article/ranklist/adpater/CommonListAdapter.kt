/*
 * Shared base that lets list adapters pass only a row layout and data to BaseQuickAdapter.
 */
package com.xh.article.ranklist.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class CommonListAdapter<R1>(
    layoutId: Int,
    data: List<R1>
) :
    BaseQuickAdapter<R1, BaseViewHolder>(layoutId, data)
