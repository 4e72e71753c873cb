/*
 * Presenter for an article screen that can also be a timed reading task, where flag 0 means task
 * mode. loadArticleDetail stores the article in columnInfo, which saveMark and the collect calls
 * then use. Reading time is counted in seconds by an RxJava interval in the time field and added
 * to a per-task total kept in ConstTimeDataHelper. Submit becomes enabled once that total reaches
 * costTime. clear must run before the stored total is read, so the live seconds are folded in
 * first; submitReadTask and onBackPressed both do this.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.model.impl.NiceArticleDetailModel
import com.xh.article.article.presenter.IReadArticleDetailPresenter
import com.xh.article.article.ui.IReadArticleDetailView
import com.xh.article.bean.ColumnArticleEntity
import com.xh.article.bean.MarkEntity
import com.xh.article.net.ArticleOperateApi
import com.xh.article.net.TaskApi
import com.xh.common.base.XHApplication
import com.xh.common.constants.MarkStyle
import com.xh.common.http.CallBack
import com.xh.common.http.requests.ArticleService
import com.xh.common.http.requests.CollectService
import com.xh.common.util.AppUtils
import com.xh.common.util.ConstTimeDataHelper
import com.xh.common.util.RoutManager
import com.xh.common.util.TimeUtil
import com.xh.tingsd.commoncore.base.BasePresenter
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.view.ToastUtil
import com.xh.xhcore.common.http.XHRequestCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class ReadArticleDetailPresenter : BasePresenter<IReadArticleDetailView>(), IReadArticleDetailPresenter {

    /*阅读计时变量*/
    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }
    //当前阅读时间
    private var time = 0L

    /**
     * Used only for the check that decides whether the writing page may open.
     */
    private val mModel: NiceArticleDetailModel by lazy { NiceArticleDetailModel() }

    /**
     * Null until loadArticleDetail succeeds; until then saveMark does nothing and the collect
     * calls send 100 as the type.
     */
    private var columnInfo: ColumnArticleEntity? = null

    /**
     * Sets the submit state from the stored total alone, since no live seconds are counted yet at
     * this point.
     */
    override fun initBottomUi(flag: Int, costTime: Int, taskId: String) {
        when (flag) {
            0 -> {
                mView?.run {
                    showBottomUi()
                    val durationTime = TimeUtil.getDurationTime(costTime.toLong())
                    showReadArticleCostTime(durationTime)
                }

                //初始化提交按钮状态
                buildSubmitUi(getReadTime(taskId), costTime)
            }
            else -> {
                mView?.hideBottomUi()
            }
        }
    }

    /**
     * On failure the page is closed after the toast. On success columnInfo is replaced even by a
     * null result, but the view is told only when it is non-null.
     */
    override fun loadArticleDetail(flag: Int, costTime: Int, taskId: String, articleId: String) {
        ArticleService.getNiceArticleDetail(articleId, object : CallBack<ColumnArticleEntity> {
            override fun onSuccess(result: ColumnArticleEntity?) {
                columnInfo = result
                result?.let { mView?.readArticleLoadSuccess(it) }
            }

            override fun onFail(code: Int, msg: String, httpMsg: String?) {
                ToastUtil.showShort(XHApplication.getXHApplication(), msg)
                mView?.finisSelfPage()
            }
        })
    }

    /**
     * The stored total is reset to 0 only when the submit succeeds; on failure the page closes and
     * the saved seconds stay for later. Example: 40 stored plus 25 live gives 65 sent.
     */
    override fun submitReadTask(taskId: String, costTime: Int) {
        clear(taskId)
        val readTime = getReadTime(taskId)
        autoRequest(TaskApi.taskReadSubmit(taskId, readTime), Consumer {
            //清空时间
            ConstTimeDataHelper.saveArticleReadTime(taskId, 0)
            mView?.run {
                readTaskSubmitSuccess()
                finisSelfPage()
            }
        }, Consumer { mView?.finisSelfPage() })
    }

    /**
     * Outside task mode the page just closes; in task mode counting stops and the time is saved
     * before the check. Example: constTime 60 and total 45 shows the "still reading" dialog, and a
     * total of 60 shows the done dialog.
     */
    override fun onBackPressed(flag: Int, taskId: String, constTime: Int) {
        if (flag != 0) {
            mView?.finisSelfPage()
        } else {
            clear(taskId)
            val readTime = getReadTime(taskId)
            if (checkHasRemainTime(readTime, constTime))
                mView?.showArticleReadDialog() else {
                mView?.showArticleReadDoneDialog()
            }
        }
    }

    /**
     * readTime is captured once here, so each tick computes stored plus live. Example: readTime 50
     * and costTime 60 gives 60 on the tenth tick, which enables submit.
     */
    override fun startCountTime(costTime: Int, taskId: String) {
        time = 0L
        val readTime = getReadTime(taskId)
        // Interval emits 0 after the first second, so one is added; five seconds in, time is 5.
        disposable.add(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    time = it + 1
                    //更新UI
                    buildSubmitUi(readTime + time.toInt(), costTime)
                })
    }


    /**
     * The interval is stopped before saving so no later tick changes time. Resetting time to 0
     * keeps a second clear from adding the same seconds again.
     */
    override fun clear(taskId: String) {
        disposable.clear()

        //保存阅读时间
        val readTime = getReadTime(taskId)
        ConstTimeDataHelper.saveArticleReadTime(taskId, readTime + time.toInt())

        time = 0
    }

    /**
     * Only a result of 1 counts as collected; null or any other value shows the "collect" item
     * instead.
     */
    override fun onMoreItemClick(flag: Int, taskId: String, articleId: String, resType: Int) {
        //查询当前是否收藏
        ArticleService.checkCollectStatus(articleId, object : CallBack<Int> {
            override fun onSuccess(result: Int?) {
                val isCollected = result == 1
                mView?.showPopView(buildSelectPopItemInfo(flag, isCollected))
            }

            override fun onFail(code: Int, msg: String, httpMsg: String) {
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }
        })
    }

    /**
     * The ids match those made in buildSelectPopItemInfo; a null item or an unknown id does
     * nothing.
     */
    override fun onPopItemClick(info: SelectPopItem?, articleId: String, taskId: String, resType: Int) {
        when (info?.id) {
            "1" -> collectionArticle(articleId)
            "2" -> openWriteAppActivity(articleId)
            "3" -> viewWriteAppActivity(articleId)
            "4" -> cancelCollection(articleId)
        }
    }

    //保存笔记
    override fun saveMark(content: String, idea: String, markStyle: MarkStyle,
                          startIndex: Int, endIndex: Int) {
        //文章信息未加载时不保存笔记
        val info = columnInfo ?: return
        // The mark is tied to the article through questionId and title from columnInfo.
        val entity = MarkEntity()
        entity.content = content
        entity.idea = idea
        entity.markStyle = markStyle.stypeValue
        entity.startIndex = startIndex
        entity.endIndex = endIndex
        entity.resourcesId = info.questionId
        entity.resourcesTitle = info.title

        autoRequest(ArticleOperateApi.saveMark(entity), Consumer {
            mView?.saveMarkSuccess()
        })
    }


    private fun collectionArticle(articleId: String) {
        AppUtils.showProgress()
        // Progress is hidden in both the success and failure callbacks, so the spinner from the
        // line above always ends.
        CollectService.collectResouce(columnInfo?.questionUserType ?: 100, articleId, object : CallBack<String> {
            override fun onSuccess(result: String?) {
                AppUtils.hideProgress()
                AppUtils.showToast("收藏成功")
            }

            override fun onFail(code: Int, msg: String, httpMsg: String) {
                AppUtils.hideProgress()
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }
        })
    }


    /**
     * The response is parsed as JSON. Only a boolean body of true opens the writer, otherwise msg
     * is shown. Malformed JSON is printed and leaves the view unchanged.
     */
    private fun openWriteAppActivity(articleId: String) {
        mModel.whetherAppreciate(articleId, null, object : CallBack<String> {
            override fun onSuccess(result: String?) {
                try {
                    val json = JSONObject(result)
                    val body = json.optBoolean("body")
                    val msg = json.optString("msg")
                    //body为true 可以去写，否则提示错误信息
                    if (body == true) {
                        mView?.openWriteActivity()
                    } else {
                        mView?.showErrorMsg(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFail(code: Int, msg: String, httpMsg: String) {
                AppUtils.hideProgress()
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }
        })
    }

    private fun viewWriteAppActivity(articleId: String) {
        RoutManager.toAllQuotes(articleId)
    }

    private fun cancelCollection(articleId: String) {
        AppUtils.showProgress()
        // This call uses the HttpCallBack form, so failures give only code and msg, and the toast
        // shows msg alone.
        CollectService.unCollectResouce(columnInfo?.questionUserType ?: 100, articleId, object : XHRequestCallBack.HttpCallBack<String>() {
            override fun success(s: String?) {
                AppUtils.hideProgress()
                AppUtils.showToast("取消成功")
            }

            override fun failed(code: Int, msg: String) {
                AppUtils.hideProgress()
                AppUtils.showToast("msg \n$msg")
            }
        })
    }


    /**
     * Returns the seconds saved for this task by clear, not counting any live seconds still in
     * time.
     */
    private fun getReadTime(taskId: String): Int {
        return ConstTimeDataHelper.getArticleReadTime(taskId)
    }


    //根据阅读时间设置提交按钮状态
    private fun buildSubmitUi(readTime: Int, costTime: Int) {
        // Example: readTime 59 and costTime 60 keeps submit disabled, and 60 enables it.
        if (readTime >= costTime)
            mView?.submitEnabled() else {
            mView?.submitNoEnabled()
        }

    }

    // 创建条目
    private fun buildSelectPopItemInfo(flag: Int, isCollected: Boolean): MutableList<SelectPopItem> {
        // The list holds one item, collect or uncollect, or three in task mode, where the two
        // appreciation items are added after it.
        val dataList = ArrayList<SelectPopItem>()

        if (isCollected)
            dataList.add(SelectPopItem("取消收藏", "4"))
        else
            dataList.add(SelectPopItem("收藏", "1"))

        if (flag == 0) {
            dataList.add(SelectPopItem("写赏析", "2"))
            dataList.add(SelectPopItem("查看赏析", "3"))
        }
        return dataList
    }


    //判断当前是否还有剩余时间
    private fun checkHasRemainTime(time: Int, constTime: Int): Boolean {
        // The comparison is strict, so a total equal to constTime counts as finished.
        return time < constTime
    }

}
