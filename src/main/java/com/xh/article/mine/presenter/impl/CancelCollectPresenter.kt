/*
 * Checks the collectible's id, sends the un-collect request, then marks the item uncollected and
 * notifies the view.
 */
package com.xh.article.mine.presenter.impl

import com.appgole.analytics.EventService
import com.xh.article.article.bean.Collectible
import com.xh.article.mine.presenter.ICancelCollectPresenter
import com.xh.article.mine.ui.ICancelCollectView
import com.xh.common.http.requests.CollectService
import com.xh.tingsd.commoncore.base.BasePresenter
import io.reactivex.functions.Consumer

/**
 * 取消收藏
 */
class CancelCollectPresenter : BasePresenter<ICancelCollectView>(), ICancelCollectPresenter {
    override fun cancelCollect(collectible: Collectible) {
        // A blank id stops before any request is made: the user sees a toast and a custom event
        // with the bean is logged.
        if (collectible.idForCollect().isBlank()) {
            mView?.showToast("暂时无法取消该收藏")
            EventService.customEvent(2, "取消收藏, id is blank. bean = $collectible")
            return
        }
        val unCollectSingle = CollectService.unCollectResouce(collectible.resourceTypeForCollect(), collectible.idForCollect())
        autoRequest(unCollectSingle, Consumer {
            // The flag changes only once autoRequest delivers the result, so the view receives the
            // updated object.
            collectible.isCollected = false
            mView?.cancelSuccess(collectible)
        })
    }
}
