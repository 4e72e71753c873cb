/*
 * Edits one existing essay. The entity arrives as an intent extra and is handed to the presenter,
 * and the presenter's onLoadUpdateSuccess callback fills the title and content editors. Text
 * watchers on both editors re-run the length checks after every change, which enables or disables
 * the header save button and refreshes the content counter. A save tap checks again and sends the
 * trimmed title and the raw content to the presenter, and its updateSuccess or onErrorWithFinish
 * callback closes the screen.
 */
package com.xh.article.article.ui.impl

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.xh.article.R
import com.xh.article.article.bean.MyEssayEntiy
import com.xh.article.article.contract.EssayCloudBoxDetailContract
import com.xh.article.article.presenter.impl.EssayCloudBoxDetailPresenter
import com.xh.article.article.ui.IWritingView
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.constants.WriteLengthConfig
import com.xh.common.util.CommonUtil
import com.xh.common.util.SimpleTextWatcher
import com.xh.common.util.UserInfoUtil
import com.xh.common.view.editor.WriteEditor
import com.xh.tingsd.commoncore.help.AppHelper
import com.xh.tingsd.commoncore.help.MessageHelper

class EssayCloudBoxDetailAct : BaseHeaderActivity<EssayCloudBoxDetailContract.View, EssayCloudBoxDetailPresenter>(), EssayCloudBoxDetailContract.View, IWritingView {

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun starUpdate(context: Context, entity: MyEssayEntiy) {
            val intent = AppHelper.createIntent(context, EssayCloudBoxDetailAct::class.java)
            intent.putExtra(DATA, entity)
            context.startActivity(intent)
        }
    }

    private val TITLE_MIN = 1
    private val TITLE_MAX = 15
    private val contentLengthConfig by lazy { WriteLengthConfig(UserInfoUtil.isStudent(), 2) }
    /**
     * This is built during construction, so it forces contentLengthConfig, and its
     * UserInfoUtil.isStudent call, at that point rather than on first use.
     */
    private val SUB_END = "${contentLengthConfig.minLength}-${contentLengthConfig.maxLength}"

    override fun initPresenter() = EssayCloudBoxDetailPresenter()

    override fun initView() {
        super.initView()
        // The entity must reach the presenter before loadData asks it to load.
        initData()
        presenter.loadData()
    }

    private fun initData() {
        val intent = this.intent
        if (intent != null) {
            presenter.initData(intent.getSerializableExtra(DATA) as? MyEssayEntiy)
        }
    }

    override fun addListener() {
        super.addListener()
        addSnakeClickListener(findViewById<FrameLayout>(R.id.flHeaderSave))
    }

    override fun onLoadUpdateSuccess(entity: MyEssayEntiy) {
        changeTitle("修改随笔")
        findViewById<TextView>(R.id.tvSubTitle).text = SUB_END
        findViewById<EditText>(R.id.etTitle).setText(entity.title)
        findViewById<WriteEditor>(R.id.etContent).setText(entity.content)
        // The watchers are attached after the text is set, so filling the editors does not fire
        // them; updateSubTitle is called by hand to show the loaded content's count.
        initContentView()
        updateSubTitle()
    }

    override fun updateSuccess() {
        MessageHelper.showToast("修改成功")
        finish()
    }

    override fun onErrorWithFinish(msg: String) {
        msg?.let { MessageHelper.showToast(it) }
        finish()
    }

    private fun getTitleText(): String {
        // The title is trimmed, so leading and trailing spaces neither count toward TITLE_MIN or
        // TITLE_MAX nor get saved.
        return findViewById<EditText>(R.id.etTitle).text?.toString()?.trim() ?: ""
    }

    private fun getTitleLength(): Int {
        return getTitleText().length
    }

    private fun getContentText(): String {
        return findViewById<WriteEditor>(R.id.etContent).text?.toString() ?: ""
    }

    private fun getContentLength(): Int {
        // The content is not trimmed, and its length comes from CommonUtil.getCharLength rather
        // than String.length; the counter and the range check both use that measure.
        return CommonUtil.getCharLength(getContentText())
    }

    internal fun updateSubTitle() {
        val len = getContentLength()
        // An empty editor shows no number: length 0 gives "/" followed by SUB_END, and length 25
        // gives "25/" followed by SUB_END.
        val numText = if (len < 1) "" else len.toString()
        findViewById<TextView>(R.id.tvSubTitle).text = "$numText/$SUB_END"
        val maxLength = contentLengthConfig.maxLength
        // The text watcher calls this after each change, so the toast repeats for every edit while
        // the content stays over the limit.
        if (len > maxLength) {
            MessageHelper.showToast("最多输入${maxLength}个字")
        }
    }

    private val titleWatcher by lazy {
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkCanSave()
            }
        }
    }

    private val textWatcher by lazy {
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkCanSave()
                updateSubTitle()
            }
        }
    }

    private fun initContentView() {
        CommonUtil.purifyEdit(findViewById(R.id.etTitle), TITLE_MAX, true, titleWatcher)
        CommonUtil.purifyEdit(
            findViewById(R.id.etContent),
            contentLengthConfig.maxLength,
            false,
            textWatcher,
            true
        )
    }

    internal fun checkCanSave(): String? {
        // The title is checked first, and the content only when the title passes. The returned
        // message names the first failing field, and the button is enabled only when both fields
        // pass.
        val err = checkTitle() ?: checkContent()
        findViewById<TextView>(R.id.tvHeaderSave).isEnabled = (err == null)
        return err
    }

    private fun checkTitle(): String? {
        return checkInput("标题", getTitleLength(), TITLE_MIN, TITLE_MAX)
    }

    private fun checkContent(): String? {
        return checkInput(
            "内容", getContentLength(), contentLengthConfig.minLength,
            contentLengthConfig.maxLength
        )
    }

    private fun checkInput(msg: String, inputLength: Int, minNum: Int, maxNum: Int): String? {
        // Both bounds are inclusive: with TITLE_MIN 1 and TITLE_MAX 15, a 15-character title
        // passes and a 16-character title yields "标题输入范围:1-15".
        if (minNum <= inputLength && maxNum >= inputLength) {
            return null
        }
        return "${msg}输入范围:$minNum-$maxNum"
    }

    private fun save() {
        // The check runs again even though the click handler requires an enabled button, so the
        // presenter only receives text that is in range.
        val err = checkCanSave()
        if (err == null) {
            presenter.update(getTitleText(), getContentText())
        } else {
            MessageHelper.showToast(err)
        }
    }

    override fun onViewClick(v: View, id: Int) {
        super.onViewClick(v, id)
        if (id == com.xh.aartunc.R.id.flHeaderSave && findViewById<TextView>(R.id.tvHeaderSave).isEnabled) {
            save()
        }
    }

    override fun shouldRememberTime() = false

    override fun getLayoutResId() = R.layout.activity_article_essay_cloud_box_detail

    override fun onBackPressed() {
        // 屏蔽返回
    }


}
