/*
 * Text-only load-more footer for the refresh layout: a centred grey TextView whose prompt follows
 * the layout's state, one text for release-to-load, one while loading and the idle prompt for any
 * other state. setNoMoreData fixes the text on the no-more prompt and stops state changes from
 * replacing it until the flag is cleared.
 */
package com.xh.tingsd.commonui.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 上拉加载尾: 按状态显示提示文字, 没有更多数据时显示"没有更多了"
 */
public class LoadMoreView extends LinearLayout implements RefreshFooter {
    private final TextView textView;
    private boolean noMoreData;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Vertical padding only, 16dp above and below, converted to pixels and truncated.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setText("上拉加载更多");
        addView(textView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Clearing the flag restores the idle prompt, not a text for the current state.
        textView.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // While the flag is set, every state change is ignored so the no-more text stays.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                textView.setText("释放立即加载");
                break;
            case Loading:
                textView.setText("正在加载...");
                break;
            // Any state other than the two above falls back to the idle prompt.
            default:
                textView.setText("上拉加载更多");
                break;
        }
    }
}
