/*
 * Select popup whose items use the article item layout; once the window is created, the width is
 * fixed at 154 dp, converted to pixels.
 */
package com.xh.common.pop

import android.content.Context
import com.xh.aartunc.R
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.tingsd.commonui.popup.SelectSimplePopWindow
import com.xh.xhcore.common.util.DensityUtil

class ArticleSelectMorePop<T : SelectPopItem>(context: Context, items: List<T>) :
    SelectSimplePopWindow<T>(context, items) {

    init {
        setItemResId(R.layout.pop_item_select_article)
    }

    override fun onPopupWindowCreated() {
        super.onPopupWindowCreated()
        width = DensityUtil.dp2px(154f)
    }
}
