/*
 * Toggles a search bar between a collapsed normal view and an input view, which holds a text field
 * and a delete control, and reports typed text to a listener. Clicking the normal view calls
 * showInput(true), and clicking the delete control calls showNormal(). Each of these first asks
 * callBack.onModelChange whether to switch, then swaps visibility, shows or hides the soft
 * keyboard through updateKb, and calls onModelChange again with the new mode. Text edits reach
 * callBack.onSearch only while model is true.
 */
package com.xh.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.xh.aartunc.R
import com.xh.tingsd.commoncore.call.OnShakeClickListener
import com.xh.tingsd.commoncore.help.MessageHelper

/**
 * 简单搜索 View
 */
class SearchSimpleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val searchNormalView: View

    val searchWorkView: View

    val searchDelView: View

    val searchInputEt: EditText

    //当前模式，true 为输入模式，默认普通模式
    var model: Boolean = false

    /**
     * With no callBack set, showInput and showNormal always return false and the mode never
     * changes.
     */
    var callBack: CallBack? = null

    init {
        View.inflate(context, R.layout.view_search_simple, this)
        searchNormalView = findViewById(R.id.ll_search_normal)
        searchWorkView = findViewById(R.id.ll_search_work)
        searchDelView = findViewById(R.id.fl_search_del)
        searchInputEt = findViewById(R.id.et_search_input)

        // A tap opens input mode with the keyboard; the onShakeClick path only shows a toast and
        // does not switch modes.
        searchNormalView.setOnClickListener(object : OnShakeClickListener() {
            override fun onViewClick(v: View) {
                showInput(true)
            }

            override fun onShakeClick(v: View) {
                MessageHelper.showToast("请勿频繁操作")
            }
        })

        searchDelView.setOnClickListener(object : OnShakeClickListener() {
            override fun onViewClick(v: View) {
                showNormal()
            }

            override fun onShakeClick(v: View) {
                MessageHelper.showToast("请勿频繁操作")
            }
        })
        searchInputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Because showNormal sets model to false before clearing the field, that clearing
                // edit is not reported as a search.
                if (model && s != null) {
                    callBack?.onSearch(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Returns true only if callBack.onModelChange(false) returns true. The callback is then called
     * a second time with false after the view has switched, so it receives both the request and
     * the completed change.
     */
    fun showNormal(): Boolean {
        if (callBack?.onModelChange(false) == true) {
            model = false
            searchNormalView.visibility = View.VISIBLE
            searchWorkView.visibility = View.GONE
            searchInputEt.setText("")
            updateKb(false)
            callBack?.onModelChange(model)
            return true
        } else {
            return false
        }
    }

    /**
     * Same flow as showNormal, but the typed text is kept. If autoKb is false, updateKb(false)
     * clears focus and hides the keyboard instead of showing it.
     */
    fun showInput(autoKb: Boolean): Boolean {
        if (callBack?.onModelChange(true) == true) {
            model = true
            searchNormalView.visibility = View.GONE
            searchWorkView.visibility = View.VISIBLE
            updateKb(autoKb)
            callBack?.onModelChange(model)
            return true
        } else {
            return false
        }
    }

    /**
     * 处理键盘
     */
    fun updateKb(show: Boolean) {
        if (show) {
            searchInputEt.isFocusableInTouchMode = true
            searchInputEt.requestFocus()
            // Places the cursor after the last character, for example at index 5 for "hello".
            searchInputEt.setSelection(searchInputEt.text.length)
            // The show request runs 100 ms later, after the focus request above; any exception is
            // only printed.
            searchInputEt.postDelayed(object : Runnable {
                override fun run() {
                    try {
                        val imm = searchInputEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(searchInputEt, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 100)
        } else {
            searchInputEt.clearFocus()
            try {
                val imm = searchInputEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding goes through the field's window token, so it acts on the window the field
                // is attached to.
                imm.hideSoftInputFromWindow(searchInputEt.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface CallBack {

        fun onSearch(input: String)

        /**
         * Its result gates the switch in showInput and showNormal; the return value of the second
         * call, made after the switch, is ignored.
         */
        fun onModelChange(input: Boolean): Boolean
    }
}
