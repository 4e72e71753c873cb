/*
 * Shows a paged list of articles for one student and type. initView reads the arguments and sends
 * the first query through requestData to the presenter, whose result returns in displayData.
 * displayData saves the articles through DBUtil, appends them to the shared mData list, advances
 * page on load-more and stops load-more once the list reaches totalCount. Tapping a row opens that
 * article's detail.
 */
package com.xh.article.ranklist.ui.impl

import com.xh.article.article.bean.ArticleEntity
import com.xh.article.ranklist.adpater.ArticleAdapter
import com.xh.article.ranklist.adpater.CommonListAdapter
import com.xh.article.ranklist.bean.ArticleBean
import com.xh.article.ranklist.presenter.impl.ArticlePresenter
import com.xh.article.ranklist.presenter.impl.CommonListPresenter
import com.xh.common.db.DBUtil
import com.xh.common.util.RoutManager

class ArticleFragment :CommonListFragment<ArticleBean, ArticleEntity>(){
    var type = 0

    var page = 0

    lateinit var studentId:String


    override fun displayData(data: ArticleBean?, isLoadMore: Boolean) {

        data?.data?.let {
            // The page is stored before it is appended, and nothing is stored when the response or
            // its data is null.
            DBUtil.getArticleEntityService().insertOrUpdate(it)
        }

        if (isLoadMore) {
            // page only advances when a load-more page arrives, so it always names the last page
            // received.
            page++
        }
        mData.addAll(data?.data ?: emptyList())
        val loadCount = mData.size

        // With totalCount 23 and pages of 10, sizes go 10, 20, 23, and load-more is turned off
        // after the third page.
        if (loadCount == data?.totalCount) {
            mAdapter.setEnableLoadMore(false)
        }
        mAdapter.notifyDataSetChanged()

    }

    override fun getListAdapter(): CommonListAdapter<ArticleEntity> {
        return ArticleAdapter(mData)
    }

    override fun initView() {
        super.initView()
        // Falls back to 1 when there are no arguments or no "type" entry.
        type = arguments?.getInt("type",1)?:1

        studentId = arguments?.getString("student_id","")?:""

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mData[position]
            RoutManager.toArticleDetail(bean.id,bean.title,false,bean.taskId)
        }
        requestData()
    }

    override fun initPresenter(): CommonListPresenter<ArticleBean> {
        return ArticlePresenter()
    }

    override fun onLoadMoreRequested() {
        requestData(true)
    }

    private fun requestData(isLoadMore:Boolean = false){
        val map: HashMap<String, Any> = hashMapOf(
            "type" to type,
            "studentId" to studentId,
            "page" to if (isLoadMore) page + 1 else page,
            "pageSize" to 10,
        )
        presenter.getData(map, ArticleBean::class.java,isLoadMore)
    }

    override fun getEnableLoadMore(): Boolean {
        return true
    }

}
