/*
 * Binds a list of strings to rows and makes each row's tv_content clickable. The row's background
 * depends on its position: a list with one item gets the single-item drawable. In a longer list,
 * the first row gets the top drawable, the last row the bottom drawable, and every row between
 * them the center drawable.
 */
package com.xh.common.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.xhcore.R;

import java.util.List;

public class PopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupWindowAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers tv_content for BaseQuickAdapter's item-child click callback, so taps on the
        // text reach the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_content);
        int position = helper.getAdapterPosition();
        // For example, with 3 items, position 0 gets bg_up, 1 gets bg_center and 2 gets bg_down.
        // With 2 items there is no center row.
        if (mData.size() > 1) {
            if (position == 0) {
                helper.setBackgroundRes(R.id.tv_content, com.xh.aartunc.R.drawable.bg_up_selector);
            } else if (position == mData.size() - 1) {
                helper.setBackgroundRes(R.id.tv_content, com.xh.aartunc.R.drawable.bg_down_selector);
            } else {
                helper.setBackgroundRes(R.id.tv_content, com.xh.aartunc.R.drawable.bg_center_selector);
            }
        } else {
            helper.setBackgroundRes(R.id.tv_content, com.xh.aartunc.R.drawable.bg_one_selector);
        }
        helper.setText(R.id.tv_content, item);
    }
}
