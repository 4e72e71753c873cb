// Stand-in for the FlycoTabLayout library: the row of tabs shared by the three tab layouts of this replacement.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** 横向排列的标签：点击切换、高亮当前项并回调 */
abstract class TabStrip extends LinearLayout {
    /**
     * All three layouts use these fixed colors, while Flyco takes its text colors from the tl_ XML
     * attributes, which nothing here reads.
     */
    static final int SELECTED_COLOR = Color.parseColor("#333333");
    static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private OnTabSelectListener listener;
    private int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            onTabStyle(getChildAt(i), i == currentTab);
        }
    }

    void addTab(final int position, View tab) {
        tab.setOnClickListener(v -> onTabClick(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    TextView newTitle(CharSequence title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        return tv;
    }

    /** 按选中状态更新一个标签的样式 */
    abstract void onTabStyle(View tab, boolean selected);
}
