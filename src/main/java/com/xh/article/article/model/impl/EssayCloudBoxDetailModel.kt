/*
 * Updates an article's cloud mailbox setting through the article API and returns the server's
 * string result as a Single.
 */
package com.xh.article.article.model.impl

import com.xh.article.article.contract.EssayCloudBoxDetailContract
import com.xh.article.net.ArticleApi
import com.xh.article.net.params.ArticleCloudMailboxUpdateParam
import io.reactivex.Single

class EssayCloudBoxDetailModel : EssayCloudBoxDetailContract.Model {
    override fun changeCloudMailbox(param: ArticleCloudMailboxUpdateParam): Single<String> =
        ArticleApi.changeCloudMailbox(param)

}
