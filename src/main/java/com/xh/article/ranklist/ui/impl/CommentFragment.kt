/*
 * Shows a paged list of comments for one student and type, using the same paging as the article
 * list but with no local storage and no item click. initView reads the arguments and requests page
 * 0; the presenter returns each page to displayData, which appends it to mData. page rises only on
 * a received load-more page, and load-more stops when the list size reaches totalCount.
 */
package com.xh.article.ranklist.ui.impl

import com.xh.article.ranklist.adpater.CommentAdapter
import com.xh.article.ranklist.adpater.CommonListAdapter
import com.xh.article.ranklist.bean.CommentBean
import com.xh.article.ranklist.presenter.impl.CommentPresenter
import com.xh.article.ranklist.presenter.impl.CommonListPresenter

class CommentFragment :CommonListFragment<CommentBean, CommentBean.Data>(){
    var type = 1

    var page = 0

    lateinit var studentId:String


    override fun displayData(data: CommentBean?, isLoadMore: Boolean) {

        if (isLoadMore) {
            page++
        }
        // A null response adds nothing, but the list is still redrawn and page has already
        // advanced if this was a load-more.
        mData.addAll(data?.data ?: emptyList())
        val loadCount = mData.size

        // For example, with totalCount 15 the sizes go 10, then 15, and load-more is turned off
        // after the second page.
        if (loadCount == data?.totalCount) {
            mAdapter.setEnableLoadMore(false)
        }
        mAdapter.notifyDataSetChanged()

    }


    /**
     * Builds 50 entries for index 1 to 50, each numeric argument taking the loop index, as a Long
     * where the constructor needs one.
     */
    fun test():List<CommentBean.Data>{
        val result = mutableListOf<CommentBean.Data>()
        for (index in 1..50){
            val longIndex = index.toLong()
            result.add(CommentBean.Data("", "", index, "", "", "", index, index, "", longIndex, index, "", longIndex, "", "", index, "", "", index, longIndex, index, "", index))
        }
        return result
    }


    override fun getListAdapter(): CommonListAdapter<CommentBean.Data> {
        return CommentAdapter(mData)
    }

    override fun initView() {
        super.initView()
        // A missing "type" argument gives 1, the same as the field's starting value.
        type = arguments?.getInt("type",1)?:1

        studentId = arguments?.getString("student_id","")?:""

        requestData()
    }

    override fun initPresenter(): CommonListPresenter<CommentBean> {
        return CommentPresenter()
    }

    private fun requestData(isLoadMore: Boolean = false){
        val map: HashMap<String, Any> = hashMapOf(
            "type" to type,
            "studentId" to studentId,
            "page" to if (isLoadMore) page + 1 else page,
            "pageSize" to 10,
        )
        // isLoadMore travels with the request so the presenter can hand it back to displayData
        // unchanged.
        presenter.getData(map, CommentBean::class.java, isLoadMore)
    }

    override fun onLoadMoreRequested() {
        // page is raised only when the next page arrives, so after the initial page 0 the first
        // load-more asks for page 1, and a failed one is asked for again.
        requestData(true)
    }

    override fun getEnableLoadMore(): Boolean {
        return true
    }

}
