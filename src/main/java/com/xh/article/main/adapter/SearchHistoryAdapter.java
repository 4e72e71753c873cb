/*
 * Binds each search-history entry's key text into a layout chosen by the caller, and routes taps
 * on that text to the adapter's child-click listener.
 */
package com.xh.article.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.SearchHistoryEntity;

import java.util.List;

/**
 * 说明：搜索历史的adapter
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, List<SearchHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchHistoryEntity item) {
        baseViewHolder.setText(R.id.tv_search_history, item.getMKey());
        baseViewHolder.addOnClickListener(R.id.tv_search_history);
    }
}
