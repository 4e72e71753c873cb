/*
 * Binds each SerialTagEntity to a draggable list row by writing its tag name into the row's tv_tag
 * text view.
 */
package com.xh.article.main.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.SerialTagEntity;

import java.util.List;

public class SerialTagAdapter extends BaseItemDraggableAdapter<SerialTagEntity, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public SerialTagAdapter(int layoutResId, List<SerialTagEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SerialTagEntity item) {
        // TextUtils.isEmpty treats both null and "" as empty, so a tag without a name shows a
        // fixed placeholder label instead of a blank row.
        helper.setText(R.id.tv_tag, TextUtils.isEmpty(item.getTagName()) ? "空标签" : item.getTagName());
    }
}
