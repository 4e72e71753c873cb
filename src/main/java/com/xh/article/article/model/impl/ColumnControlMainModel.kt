/*
 * Loads the material control list screen's data. It fetches the official class list without
 * students and the control records keyed by an Int, each as a single network call that keeps no
 * local state.
 */
package com.xh.article.article.model.impl

import com.xh.article.article.contract.ColumnControlMainContract
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.ArticleLibraryApi
import com.xh.article.net.UserApi
import com.xh.article.net.dto.LibraryControlOutputDTO
import com.xh.article.net.params.ClassSearchParam
import com.xh.article.net.params.LibraryControlSearchParam
import io.reactivex.Single

/**
 * Describe:素材管控列表
 */
class ColumnControlMainModel : ColumnControlMainContract.Model {
    override fun loadClass(): Single<List<OfficialClazzEntity>> {
        // isOfficial = 1 and needStudents = false ask only for official classes without their
        // student lists, and lang is left null.
        return UserApi.getClassList(
            ClassSearchParam(
                needStudents = false,
                isOfficial = 1,
                lang = null
            )
        )
    }

    override fun loadControlData(param: LibraryControlSearchParam): Single<Map<Int, List<LibraryControlOutputDTO>>> {
        return ArticleLibraryApi.getLibraryControl(param)
    }

}
