/*
 * Shows footnote entries as a bottom-anchored, full-width list that slides up from the bottom and
 * closes on any tap on the sheet or outside it. The caller supplies entries through setData before
 * the dialog's view is built, because the lazily created adapter takes the list it finds at that
 * moment. Each row shows its entry as its index and content joined by a dot.
 */
package com.xh.article.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R
import com.xh.common.view.article.tag.FootNotes
import com.xh.tingsd.commoncore.base.BaseDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ArticleFootNotesDialog : com.xh.tingsd.commoncore.base.BaseDialog() {
    override fun initConfiguration(configuration: BaseDialog.Configuration?) {
        super.initConfiguration(configuration)
        configuration?.apply {
            setGravity(Gravity.BOTTOM)
            setClearBehind(true)
            fullWidth()
            animFromBottom()
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Must be called before initView runs: the adapter is created lazily there and keeps the list
     * it received, so a later call only changes the field.
     */
    fun setData(data: MutableList<FootNotes.Entity>): ArticleFootNotesDialog {
        this.data = data
        return this
    }

    private var data: MutableList<FootNotes.Entity> = mutableListOf()

    override fun initView(view: View) {
        // A tap anywhere on the sheet's root view closes it.
        view.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val rcv = view.findViewById<RecyclerView>(R.id.rcv)
        rcv.apply {
            layoutManager = LinearLayoutManager(context)
            // A transparent divider only adds dp_24 of empty space between rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.TRANSPARENT).sizeResId(com.xh.article.R.dimen.dp_24).build())
            adapter = rcvAdapter
        }
    }

    private val rcvAdapter by lazy {
        object : BaseQuickAdapter<FootNotes.Entity, BaseViewHolder>(com.xh.article.R.layout.item_dialog_foot_notes, data) {
            override fun convert(helper: BaseViewHolder, item: FootNotes.Entity?) {
                item?.let {
                    // An entry with index 3 and content "See note" shows as "3.See note"; null
                    // entries leave the row's text unset.
                    helper.setText(com.xh.article.R.id.text, "${it.index}.${it.content}")
                }
            }

        }
    }

    override fun getLayoutResId(): Int {
        return com.xh.article.R.layout.dialog_foot_notes
    }

    override fun init() {

    }
}
