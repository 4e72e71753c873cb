package com.xh.common.base

import com.xh.xhcore.common.base.IBaseView
import java.util.ArrayList

/**
 * 列表 v
 */
interface IBaseListView<M> : IBaseView {

    /**
     * 数据加载成功
     *
     * @param list 数据
     */
    fun dataLoadSuccess(list: ArrayList<M>, autoFinish: Boolean = true)

    /**
     * 数据加载失败
     *
     * @param errorMsg 　错误信息
     */
    fun dataLoadFailure(errorMsg: String, autoFinish: Boolean = true)

    /**
     * 数据轮播加载成功
     *
     * @param list 数据
     */
    fun dataLoadTurningSuccess(list: ArrayList<M>, first: Boolean)

    /**
     * 数据轮播加载失败
     *
     * @param first 　是否是第一次加载
     */
    fun dataLoadTurningFailure(first: Boolean)
}
