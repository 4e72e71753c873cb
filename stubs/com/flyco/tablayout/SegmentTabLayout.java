// Stand-in for the FlycoTabLayout library: a small working replacement with only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** 分段标签：一行文字标签，选中项高亮 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty titles give no tabs here, while Flyco throws IllegalStateException for null or empty
     * titles.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, newTitle(titles[i]));
        }
        setCurrentTab(Math.min(getCurrentTab(), Math.max(0, titles.length - 1)));
    }

    @Override
    void onTabStyle(View tab, boolean selected) {
        TextView tv = (TextView) tab;
        tv.setTextColor(selected ? 0xFFFFFFFF : SELECTED_COLOR);
        tv.setBackgroundColor(selected ? SELECTED_COLOR : 0);
    }
}
