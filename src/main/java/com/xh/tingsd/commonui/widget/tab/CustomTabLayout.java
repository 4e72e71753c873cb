/*
 * Horizontal row of tabs, one child per adapter item, kept in step with an optional ViewPager.
 * setAdapter inflates the tabs, and updateTabs rebinds each through the adapter's convert, telling
 * it whether that index is currentTab. A tab click moves the pager when the pager has that page,
 * and the page listener then selects the tab; otherwise the click selects directly. currentTab is
 * the only selection state, and both paths change it through select.
 */
package com.xh.tingsd.commonui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 横向标签栏: 标签由 BaseTabAdapter 生成, 点击切换 ViewPager 页面, 翻页时更新选中标签
 */
public class CustomTabLayout<T> extends LinearLayout {
    private int selectedTextColor = 0xFF333333;
    private int unselectedTextColor = 0xFF999999;
    private ViewPager viewPager;
    private BaseTabAdapter<T> adapter;
    private int currentTab;

    /**
     * Kept as a field so setViewPager can remove this same instance from a previous pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getUnselectedTextColor() {
        return unselectedTextColor;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setViewPager(ViewPager viewPager) {
        // The old pager loses the listener, so its page changes no longer move the selection.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // viewPager must not be null. currentTab is read from the pager so the tabs start out
        // matching the page it shows.
        viewPager.addOnPageChangeListener(pageListener);
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    public BaseTabAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTabAdapter<T> adapter) {
        this.adapter = adapter;
        // A full rebuild; currentTab is kept, so when it lies past the new tab count no tab is
        // drawn as selected.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.setTabLayout(this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<T> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            View tab = inflater.inflate(adapter.getLayoutId(data.get(i)), this, false);
            tab.setOnClickListener(v -> {
                // Example: with a pager of 3 pages, clicking tab index 4 skips the pager and calls
                // select(4).
                if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            addView(tab);
        }
        updateTabs();
    }

    /**
     * 适配器数据变化: 数量不变时重新绑定已有标签, 否则重建
     */
    public void notifyDataChanged() {
        if (adapter == null) {
            return;
        }
        // With an equal count the existing tabs are reused, so getLayoutId is not asked again for
        // the new items.
        if (getChildCount() != adapter.getData().size()) {
            setAdapter(adapter);
        } else {
            updateTabs();
        }
    }

    private void select(int position) {
        currentTab = position;
        updateTabs();
    }

    private void updateTabs() {
        if (adapter == null) {
            return;
        }
        List<T> data = adapter.getData();
        // Bounded by both counts, so a mismatch between children and data never reads past either.
        for (int i = 0; i < getChildCount() && i < data.size(); i++) {
            adapter.convert(getChildAt(i), data.get(i), i, i == currentTab, this);
        }
    }
}
