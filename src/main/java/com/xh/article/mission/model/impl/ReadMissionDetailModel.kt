/*
 * Detail model that passes the search parameter straight to TaskApi.getReadDetail and returns that
 * Single of student records unchanged, with no caching or mapping.
 */
package com.xh.article.mission.model.impl

import com.xh.article.mission.contract.ReadMissionDetailContract
import com.xh.article.net.TaskApi
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams

import io.reactivex.Single

import java.util.ArrayList

class ReadMissionDetailModel : ReadMissionDetailContract.Model {
    override fun loadData(param: ReadMissionParams.DetailSearchParam): Single<ArrayList<TaskReadDTO.StuOutputDTO>> =
        TaskApi.getReadDetail(param)
}
