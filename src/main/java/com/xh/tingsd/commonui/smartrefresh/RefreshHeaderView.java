/*
 * Text-only pull-to-refresh header for the refresh layout: a centred grey TextView whose prompt
 * follows each new state, one text for release-to-refresh, one while refreshing and the idle
 * prompt for any other state. Only newState decides the text. The one- and two-argument
 * constructors chain to the three-argument one with defStyleAttr 0.
 */
package com.xh.tingsd.commonui.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新头: 按状态显示提示文字
 */
public class RefreshHeaderView extends LinearLayout implements RefreshHeader {
    private final TextView textView;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Only top and bottom padding are set, so the header is the text height plus 32dp,
        // truncated to whole pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setText("下拉刷新");
        addView(textView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The text is reset on every change, so after refreshing ends the idle pull prompt shows
        // again.
        switch (newState) {
            case ReleaseToRefresh:
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
                textView.setText("正在刷新...");
                break;
            default:
                textView.setText("下拉刷新");
                break;
        }
    }
}
