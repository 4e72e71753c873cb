/*
 * Shows an article for reading inside the nasv view, with a presenter that loads it from four
 * values taken from the launching intent's extras. When flag is 0 the page acts as a timed reading
 * task: the presenter starts counting on resume and clears on pause, and the bottom bar slides
 * with the header. After the article loads, a temporary clipboard delegate is bound for excerpts
 * and thoughts, a copy operation is added, and footnote taps open a dialog. Back presses reach the
 * presenter only when the clipboard delegate does not claim them, and the presenter's dialogs
 * either leave, submit, or resume counting.
 */
package com.xh.article.article.ui.impl

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import com.xh.article.R
import com.xh.article.article.presenter.impl.ReadArticleDetailPresenter
import com.xh.article.article.ui.IReadArticleDetailView
import com.xh.article.article.ui.IWritingView
import com.xh.article.bean.ColumnArticleEntity
import com.xh.article.clipboard.ITempClipboard
import com.xh.article.clipboard.TempClipboardAction
import com.xh.article.clipboard.TempClipboardDelegate
import com.xh.article.dialog.ArticleFootNotesDialog
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.constants.MarkStyle
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.help.SelectPopWindowHelper
import com.xh.common.help.ViewAnimHelper
import com.xh.common.util.RoutManager
import com.xh.common.view.article.OperationHelper
import com.xh.common.view.article.RichTextHelper
import com.xh.common.view.article.call.ArticleControllerCall
import com.xh.common.view.article.tag.FootNotes
import com.xh.common.widget.MarkInputDialog
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.view.TipDialogHelper
import com.xh.view.XHAlertDialog
import com.xh.xhcore.common.base.IBaseView
import com.xh.xhcore.common.util.DensityUtil

import java.util.EnumSet

import kotlinx.android.synthetic.main.activity_read_article_detail.*
import org.greenrobot.eventbus.EventBus

class ReadArticleDetailActivity : BaseHeaderActivity<IReadArticleDetailView, ReadArticleDetailPresenter>(),
    IReadArticleDetailView, IWritingView, ArticleControllerCall, ITempClipboard {

    /**
     * Read from the "flag" extra, default 0; 0 turns on the timing calls in onPause, onResume and
     * onModeChange, and any other value makes shouldRememberTime return true.
     */
    private var flag = 0
    /**
     * Taken from extras and passed unchanged to the presenter; nothing in this class updates it.
     */
    private var costTime = 0
    /**
     * Both ids stay empty strings when the extras or their keys are missing.
     */
    private var taskId = ""
    private var articleId = ""

    override fun initPresenter(): ReadArticleDetailPresenter {
        return ReadArticleDetailPresenter()
    }

    override fun initView() {
        handleBundle()
        // handleBundle must run first, since the load uses the fields it fills.
        presenter?.loadArticleDetail(flag, costTime, taskId, articleId)
        // Lets the article view call back into this activity, which is what triggers onModeChange
        // and onImgClick.
        nasv.setControllerCall(this)
    }

    override fun addListener() {
        super.addListener()
        addSnakeClickListener(
            com.xh.aartunc.R.id.include_header_back,
            com.xh.aartunc.R.id.include_header_more,
            com.xh.aartunc.R.id.tv_article_submit
        )
    }

    override fun onViewClick(v: View, viewId: Int) {
        when (viewId) {
            com.xh.aartunc.R.id.include_header_back -> {
                onBackPressed()
            }
            com.xh.aartunc.R.id.include_header_more -> {
                presenter?.onMoreItemClick(flag,taskId, articleId,0)
            }
            com.xh.aartunc.R.id.tv_article_submit -> {
                submitReadData()
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the page closes only through finish, reached via
        // finisSelfPage or a dialog action.
        if(!shouldInterceptBackPress()) {
            presenter?.onBackPressed(flag, taskId, costTime)
        }
    }

    override fun showPopView(list: List<SelectPopItem>) {
        // The picked item is forwarded with the current article and task ids, and the popup sits
        // under the header's more button, shifted 24dp to the left.
        SelectPopWindowHelper.createArticleOpera(this, list) {
            presenter?.onPopItemClick(it, articleId, taskId, 0)
        }.showAtAnchorView(include_header_more,2,4, -DensityUtil.dp2px(24f),0)
    }

    override fun showBottomUi() {
        cons_read_bottom.visibility = View.VISIBLE
    }

    override fun showReadArticleCostTime(time: String) {
        tv_article_time.text = time
    }

    override fun hideBottomUi() {
        cons_read_bottom.visibility = View.GONE
    }


    override fun finisSelfPage() {
        finish()
    }

    override fun readArticleLoadSuccess(columnArticleInfo: ColumnArticleEntity) {
        columnArticleInfo ?: return
        // The activity is both the context and the view for the delegate, and the window's decor
        // view is the parent; only excerpt and write-thoughts actions are offered.
        bind(
            supportFragmentManager,
            this,
            this,
            window.decorView,
            articleId,
            columnArticleInfo.title,
            EnumSet.of(TempClipboardAction.EXCERPT, TempClipboardAction.WRITE_THOUGHTS)
        )
        presenter?.initBottomUi(flag, costTime, taskId)
        val operations = mutableListOf<OperationHelper.Item>()
        // The single operation copies the selection to the temporary clipboard, and its completion
        // callback is left empty.
        operations.add(
            OperationHelper.newCopyToTempClipboard(this) {
                // do nothing
            }
        )
        nasv.setOperationItem(operations)
        nasv.setOnFootNotesClick(object : FootNotes.OnFootNotesClick {
            override fun onClick(span: FootNotes.TagFootNotesSpan) {
                // Each tap shows a dialog listing only the tapped footnote's data.
                ArticleFootNotesDialog()
                    .setData(arrayListOf(span.data))
                    .show(supportFragmentManager)
            }
        })
        // Content loads last, after the operations and the footnote listener are attached.
        nasv.load(columnArticleInfo)
    }
    override fun submitEnabled() {
        // Enabled and clickable are always set together, so the submit button's look and behaviour
        // match.
        tv_article_submit.isEnabled = true
        tv_article_submit.isClickable = true
    }

    override fun submitNoEnabled() {
        tv_article_submit.isEnabled = false
        tv_article_submit.isClickable = false
    }

    override fun showArticleReadDialog() {
        val property = XHAlertDialog.DialogProperty(
            "你还没完成阅读，是否确定要离开？",
            "提示",
            "", "继续阅读",
            "确定并返回", false
        )
        // Confirming leaves without submitting, while staying restarts the presenter's counting
        // with the same costTime and taskId.
        TipDialogHelper.show(this@ReadArticleDetailActivity, property, object : XHAlertDialog.DialogActionListener {
            override fun onPositiveAction(dialog: Dialog?) {
                dialog?.dismiss()
                finisSelfPage()
            }

            override fun onNegativeAction(dialog: Dialog?) {
                dialog?.dismiss()
                presenter?.startCountTime(costTime, taskId)
            }

            override fun onReportAction(dialog: Dialog?) {
            }

        })
    }

    override fun showArticleReadDoneDialog() {
        val property = XHAlertDialog.DialogProperty(
            "你已完成阅读，是否要提交阅读数据？",
            "提示",
            "", "继续阅读",
            "提交并返回", false
        )
        TipDialogHelper.show(this@ReadArticleDetailActivity, property, object : XHAlertDialog.DialogActionListener {
            override fun onPositiveAction(dialog: Dialog?) {
                dialog?.dismiss()
                // Submitting does not close the page here, because readTaskSubmitSuccess only
                // shows a toast and posts an event.
                submitReadData()
            }

            override fun onNegativeAction(dialog: Dialog?) {
                dialog?.dismiss()
                presenter?.startCountTime(costTime, taskId)
            }

            override fun onReportAction(dialog: Dialog?) {
            }

        })
    }


    override fun onPause() {
        super.onPause()
        // For timed tasks the presenter's counting for this task is cleared on every pause, and
        // onResume starts it again.
        if (flag == 0) {
            presenter?.clear(taskId)
        }
        // The article view is released only when the activity is finishing, so a page that is
        // merely paused keeps its state.
        if (isFinishing) {
            nasv?.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (flag == 0)
            presenter?.startCountTime(costTime, taskId)
    }

    override fun readTaskSubmitSuccess() {
        MessageHelper.showToast("阅读任务提交成功")
        // Other screens subscribed on the default EventBus receive the TASK_PUBLISHED message.
        EventBus.getDefault().post(MessageEvent("TASK_PUBLISHED"))
    }

    override fun showErrorMsg(msg: String) {
        MessageHelper.showToast(msg)
    }

    override fun openWriteActivity() {
        RoutManager.toWrite(1, articleId, "", "")
    }

    override fun saveMarkSuccess() {
        // The mark dialog is closed before the toast, and the field is cleared so a later show
        // starts fresh.
        hideMarkInputDialog()
        MessageHelper.showToast("保存成功")
    }

    //获取到跳转
    private fun handleBundle() {
        // Without extras, all four fields keep their defaults and the load runs with flag 0.
        intent?.extras?.let {
            flag = it.getInt("flag", 0)
            costTime = it.getInt("costTime", 0)
            taskId = it.getString("taskId", "")
            articleId = it.getString("articleId", "")
        }
    }

    private fun submitReadData() {
        presenter?.submitReadTask(taskId,costTime)
    }

    override fun getLayoutResId(): Int = R.layout.activity_read_article_detail


    override fun onModeChange(read: Boolean) {
        super.onModeChange(read)
        // The header moves by 70dp in BOTTOM_TO_TOP mode, with !read as the toggle, while the
        // bottom bar moves in the opposite direction, and only for timed tasks.
        ViewAnimHelper.translationY(ViewAnimHelper.TranslationYModel.BOTTOM_TO_TOP, !read, headerView, DensityUtil.dp2px(70f).toFloat(), 200)
        if (flag == 0) {
            ViewAnimHelper.translationY(
                ViewAnimHelper.TranslationYModel.TOP_TO_BOTTOM,
                !read,
                cons_read_bottom,
                DensityUtil.dp2px(70f).toFloat(),
                200
            )
        }
    }

    override fun onImgClick(src: String?) {
        RichTextHelper.lookImg(src, supportFragmentManager)
    }

    //显示添加标记的对话框
    private fun showMarkInputDialog(markContent:String,startIndex:Int, endIndex:Int){
        // Any earlier mark dialog is dismissed first, so markInputDialog always refers to the one
        // on screen.
        hideMarkInputDialog()
        markInputDialog = MarkInputDialog.getInstance().apply {
            setListener(object : MarkInputDialog.OnClickListener {

                override fun onConfirmClick(view: View, inputContent: String) {
                    // The entered note is saved with the selected text, its start and end indices
                    // and the COLOR_G style.
                    presenter?.saveMark(markContent,inputContent,MarkStyle.COLOR_G, startIndex, endIndex)
                }
                override fun onCancleClick(inputContent: String) {
                }
            })
                .setOutCancel(true)
                .setShowBottom(true)
                .setDimAmount(0.5f)
                .isCancelable = true
            // An exception from show is caught and ignored, and markInputDialog still holds the
            // new instance.
            try {
                show(supportFragmentManager)
            } catch (e: Exception) {
            }
        }
    }

    private var markInputDialog: MarkInputDialog? = null

    //隐藏标记的对话框
    private fun hideMarkInputDialog() {
        markInputDialog?.dismiss()
        markInputDialog = null
    }

    override fun shouldRememberTime(): Boolean {
        return flag != 0
    }

    // region 摘抄与感想
    private val tempClipboardDelegate = TempClipboardDelegate()
    override fun appendSelection(selection: OperationHelper.Selection) {
        tempClipboardDelegate.appendSelection(selection)
    }

    override fun bind(
        fm: FragmentManager,
        context: Context,
        view: IBaseView,
        parent: View,
        id: String,
        title: String,
        actions: Set<TempClipboardAction>
    ) {
        tempClipboardDelegate.bind(fm, context, view, parent, id, title, actions)
    }

    override fun enableCopyToClipboard(enabled: Boolean) {
        tempClipboardDelegate.enableCopyToClipboard(enabled)
    }

    override fun shouldInterceptBackPress(): Boolean {
        return tempClipboardDelegate.shouldInterceptBackPress()
    }

// endregion

}
