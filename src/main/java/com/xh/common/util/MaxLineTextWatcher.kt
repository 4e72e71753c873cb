/*
 * Keeps an EditText within maxLines. Before each change the current text is snapshotted. After a
 * change that did not shorten the text, the line count is checked. When the count is over the
 * limit, the callback is told, the snapshot is restored and the cursor moves to the end.
 */
package com.xh.common.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaxLineTextWatcher(private val editText: EditText, val maxLines: Int) : TextWatcher {
    var onLineCountLimited: ((lineCount: Int, maxLines: Int) -> Unit)? = null

    var old: CharSequence? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // The snapshot is taken before every edit, so it always holds the last text that was
        // accepted.
        old = s?.subSequence(0, s.length)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Shorter text is accepted with no line check.
            if (it.length < (old?.length ?: 0)) {
                // 减少
                return
            }
            val runnable = RestoreTextRunnable(old)
            // lineCount needs a built layout, so the check is posted to run later when there is
            // none yet.
            if (editText.layout == null) {
                // just in case
                editText.post(runnable)
            } else {
                runnable.run()
            }
        }
    }

    private inner class RestoreTextRunnable(val old: CharSequence?) : Runnable {
        override fun run() {
            val watcher = this@MaxLineTextWatcher

            val lineCount = editText.lineCount
            if (lineCount > maxLines) {
                try {
                    onLineCountLimited?.invoke(lineCount, maxLines)
                    // The watcher is detached during setText so that restoring the text does not
                    // re-enter afterTextChanged, and it is attached again afterwards. For example,
                    // with maxLines 3, a paste that makes 4 lines calls back with (4, 3) and then
                    // reverts the text.
                    editText.removeTextChangedListener(watcher)
                    editText.setText(old)
                    editText.setSelection(editText.text?.length ?: 0)
                    editText.addTextChangedListener(watcher)
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
    }
}
