/*
 * Enumerates the actions a temporary clipboard can offer, each turning collected text into a mark
 * through the presenter and saving it. Each action builds the mark with its own style, hands it to
 * transform so the caller can adjust fields, and only then saves, so changes made in transform
 * reach the request.
 */
package com.xh.article.clipboard

import com.xh.article.bean.MarkEntity
import com.xh.common.constants.MarkStyle

enum class TempClipboardAction(val desc: String) {

    WRITE_THOUGHTS("写感想") {
        override fun doAction(presenter: TempClipboardPresenter, content: CharSequence, transform: (MarkEntity) -> Unit) {
            val mark = presenter.toMark(content = content, markStyle = MarkStyle.COLOR_G)
            transform.invoke(mark)
            presenter.saveMark(mark)
        }
    },
    EXCERPT("摘录") {
        override fun doAction(
            presenter: TempClipboardPresenter,
            content: CharSequence,
            transform: (MarkEntity) -> Unit
        ) {
            val mark = presenter.toMark(content = content, markStyle = MarkStyle.LINE)
            transform.invoke(mark)
            presenter.saveMark(mark)
        }
    };

    abstract fun doAction(
        presenter: TempClipboardPresenter,
        content: CharSequence,
        transform: (MarkEntity) -> Unit
    )

}
