/*
 * Sends a material control status update to the library API and returns the server's string reply
 * as a Single.
 */
package com.xh.article.article.model.impl

import com.xh.article.article.contract.ColumnControlTabContract
import com.xh.article.net.ArticleLibraryApi
import com.xh.article.net.params.LibraryControlUpdateParam
import io.reactivex.Single

/**
 * Describe:素材管控
 */
class ColumnControlTabModel : ColumnControlTabContract.Model {
    override fun changeStatus(param: LibraryControlUpdateParam): Single<String> {
        return ArticleLibraryApi.updateLibraryControl(param)
    }

}
