/*
 * Paged list presenter over locally stored essay drafts. Each page is read from the local database
 * on the IO scheduler. publish and saveCloudBox both reject a null item, check the title and the
 * content length against a length config, and then send a request. On success, the local draft is
 * deleted and the view refreshes that list position. Failures only hide the progress dialog and
 * show a toast, so the draft stays in local storage.
 */
package com.xh.article.article.presenter.impl

import android.os.Bundle
import android.text.TextUtils
import com.xh.article.article.bean.MyEssayEntiy
import com.xh.article.article.help.MyEssayEntiyServiceHelper
import com.xh.article.article.model.impl.MyEssaysModel
import com.xh.article.article.model.impl.WriteEssayModel
import com.xh.article.article.ui.IMoodEssayContract
import com.xh.article.bean.request.ArticleInputRequest
import com.xh.common.base.BaseListPresenter
import com.xh.common.constants.WriteLengthConfig
import com.xh.common.db.DBUtil
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.http.CallBack
import com.xh.common.util.AppUtils
import com.xh.common.util.CommonUtil
import com.xh.common.util.UserInfoUtil
import com.xh.tingsd.commoncore.help.MessageHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MoodEssayPresenter : BaseListPresenter<IMoodEssayContract.View, MyEssayEntiy>(), IMoodEssayContract.Presenter {

    /**
     * Built on first use; the limits depend on whether the current user is a student.
     */
    private val mLengthConfig: WriteLengthConfig by lazy {
        WriteLengthConfig(UserInfoUtil.isStudent(), 2)
    }

    /**
     * Called by the list base for each page; the database read runs off the main thread.
     */
    protected override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<MyEssayEntiy>> {
        return Single.fromCallable {
            this.getLocalData(currentPage)
        }.subscribeOn(Schedulers.io())
    }

    private fun getLocalData(mCurrentPage: Int): ArrayList<MyEssayEntiy> {
        val data = ArrayList<MyEssayEntiy>()
        // A null result becomes an empty page rather than an error.
        val localList: List<MyEssayEntiy>? = MyEssayEntiyServiceHelper.loadLocal(mCurrentPage)
        if (localList != null) {
            data.addAll(localList)
        }
        return data
    }

    private val model: MyEssaysModel by lazy { MyEssaysModel() }
    /**
     * @param item 数据
     * @param position 下标
     */
    override fun publish(item: MyEssayEntiy?, position: Int) {
        if (item == null) {
            MessageHelper.showToast("数据异常")
            return
        }

        // Null title or content is treated as empty, so validate rejects a missing title instead
        // of the code failing on null.
        val title: String = item.title ?: ""
        val content: String = item.content ?: ""

        if (!validate(title, content)) {
            return
        }
        val request = ArticleInputRequest()
        request.articleId = item.id
        request.title = title
        request.content = content
        request.articleType = item.articleType
        request.writingTime = item.writingTime
        // Publishing always sends displayRange 0 and keeps the item's own articleType.
        request.displayRange = 0
        request.taskId = item.taskId
        AppUtils.showProgress()
        model.saveAndPublish(request, object : CallBack<String> {
            override fun onSuccess(result: String?) {
                AppUtils.hideProgress()
                val taskId = item.taskId
                // Only task articles post the two EventBus events, so listeners for task state
                // learn that the task was submitted.
                if (!TextUtils.isEmpty(taskId)) {
                    val data = Bundle()
                    data.putString("taskId", taskId)
                    EventBus.getDefault().post(MessageEvent(data, "TASK_PUBLISHED"))
                    EventBus.getDefault().post(MessageEvent("SUBMIT_TASK_ARTILCE"))
                }
                // The local copy is removed before the row is refreshed, so the refreshed item no
                // longer shows the draft.
                cleanTmpData(item.id)
                mView?.notifyItem(position)
            }

            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.hideProgress()
                // The error code and message are joined with no separator in the toast.
                MessageHelper.showToast(code.toString() + msg)
            }
        })

    }

    override fun saveCloudBox(item: MyEssayEntiy?, position: Int) {
        if (item == null) {
            MessageHelper.showToast("数据异常")
            return
        }
        // Checked before validate, so task or non-draft articles get the save-box toast even when
        // their content is also invalid.
        if (!checkSaveBox(item.taskId, item.id))
            return

        val title: String = item.title ?: ""
        val content: String = item.content ?: ""

        if (!validate(title, content)) {
            return
        }

        val request = ArticleInputRequest()
        request.title = title
        request.content = content
        request.articleId = item.id
        // Cloud-box saves force articleType 2 and isAppreciation 0, whatever the item carries.
        request.articleType = 2
        request.taskId = item.taskId
        request.isAppreciation = 0
        request.writingTime = item.writingTime

        AppUtils.showProgress()
        writeModel.saveServer(request, object : CallBack<String> {
            override fun onSuccess(result: String?) {
                cleanTmpData(item.id)
                AppUtils.hideProgress()
                mView?.notifyItem(position)
            }

            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.hideProgress()
                MessageHelper.showToast(code.toString() + msg)
            }
        })

    }

    /**
     * 校验数据[false 不合法；true 合法]
     */
    private fun checkSaveBox(taskId: String, articleId: String): Boolean {
        // Only unsent drafts qualify: no taskId and an id starting with "tmp_id". An empty taskId
        // passes.
        if (!TextUtils.isEmpty(taskId)) {
            MessageHelper.showToast("任务文章不支持存云信箱")
            return false
        }
        if (!articleId.startsWith("tmp_id")) {
            MessageHelper.showToast("待修改文章不支持存云信箱")
            return false
        }
        return true
    }


    private fun validate(title: String, content: String): Boolean {
        if (TextUtils.isEmpty(title)) {
            MessageHelper.showToast("文章标题内容不能为空，请输入标题内容。")
            return false
        }

        // Content length comes from CommonUtil.getCharLength, compared with the config's minimum.
        // A length equal to minLength passes.
        if (TextUtils.isEmpty(title) || CommonUtil.getCharLength(content) < mLengthConfig.minLength) {
            MessageHelper.showToast("内容不足最少字符数限制，请再多写些吧！")
            return false
        }

        // A length equal to maxLength passes; only lengths above it are rejected.
        if (CommonUtil.getCharLength(content) > mLengthConfig.maxLength) {
            MessageHelper.showToast("内容超最多字符数限制啦！请精简内容再发表吧！")
            return false
        }

        return true
    }

    override fun cleanTmpData(articleId: String?) {
        // Exceptions from the delete are caught and printed, so a failed cleanup does not disturb
        // the success callback that called it.
        try {
            // A null or empty id skips the database call entirely.
            if (!TextUtils.isEmpty(articleId)) {
                DBUtil.getMyEssayEntiyService().deleteById(articleId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Created lazily; only saveCloudBox uses it, while publish goes through model.
     */
    private val writeModel: WriteEssayModel by lazy { WriteEssayModel() }
}
