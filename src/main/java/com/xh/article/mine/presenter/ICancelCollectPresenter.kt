/*
 * Presenter contract for removing a Collectible from the collection.
 */
package com.xh.article.mine.presenter

import com.xh.article.article.bean.Collectible
import com.xh.xhcore.common.base.IBasePresenter

/**
 * 取消收藏
 */
interface ICancelCollectPresenter : IBasePresenter {
    fun cancelCollect(collectible: Collectible)
}
