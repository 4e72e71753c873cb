/*
 * Single-choice popup over a list of SelectPopItem. onPopupWindowCreated builds one row per item
 * in a vertical white LinearLayout inside a ScrollView, writes the name into the row's first
 * TextView and marks as selected the row whose id equals the selected id. A click dismisses the
 * popup and then passes that item to the callback. itemResId and selectId are read while rows are
 * built, so they must be set before then; the callback is read at click time.
 */
package com.xh.tingsd.commonui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xh.tingsd.commoncore.base.BasePopupWindow;
import com.xh.tingsd.commoncore.call.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表弹窗: 每项用 setItemResId 的布局(其中第一个 TextView 显示文字), 当前选中项 selected,
 * 点击后关闭并回调
 */
public class SelectSimplePopWindow<T extends SelectPopItem> extends BasePopupWindow {
    private final List<T> items;
    private int itemResId;
    private String selectId;
    private Action<T> callBack;

    public SelectSimplePopWindow(Context context, List<T> items) {
        super(context);
        // The list is kept as passed, not copied; null becomes an empty list, which yields a popup
        // with no rows.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public SelectSimplePopWindow<T> setItemResId(int itemResId) {
        this.itemResId = itemResId;
        return this;
    }

    public SelectSimplePopWindow<T> setSelect(String selectId) {
        this.selectId = selectId;
        return this;
    }

    public SelectSimplePopWindow<T> setCallBack(Action<T> callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onPopupWindowCreated() {
        super.onPopupWindowCreated();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (T item : items) {
            View itemView = createItemView(list);
            TextView tv = findTextView(itemView);
            if (tv != null) {
                tv.setText(item.getName());
            }
            // A null selectId marks nothing, even an item whose id is also null, since
            // TextUtils.equals treats two nulls as equal.
            itemView.setSelected(selectId != null && TextUtils.equals(selectId, item.getId()));
            itemView.setOnClickListener(v -> {
                // The popup is dismissed first, so the callback runs with it already closed.
                dismiss();
                if (callBack != null) {
                    callBack.apply(item);
                }
            });
            list.addView(itemView);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        mContentView = scrollView;
    }

    private View createItemView(ViewGroup parent) {
        // Zero means no layout was set, so a plain TextView row is built instead.
        if (itemResId != 0) {
            return LayoutInflater.from(getContext()).inflate(itemResId, parent, false);
        }
        TextView tv = new TextView(getContext());
        // 16dp on the sides and half of that above and below; at density 2.0 that is 32px and
        // 16px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
        tv.setPadding(padding, padding / 2, padding, padding / 2);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        return tv;
    }

    private static TextView findTextView(View view) {
        // Depth-first, parent before children: the row itself if it is a TextView, else the first
        // TextView found in child order. A row with none shows no text.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
