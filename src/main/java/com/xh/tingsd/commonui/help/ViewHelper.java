/*
 * Static helpers for list and view setup: a vertical list layout, scrolling to the first item,
 * turning an expand arrow and a blank footer of a dp height. Each method acts only on what it is
 * given and keeps no state.
 */
package com.xh.tingsd.commonui.help;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHelper {

    /**
     * 竖直列表
     */
    public static void initRv(Context context, RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * 回到列表顶部
     */
    public static void RcvScrollToPosition(RecyclerView rv) {
        if (rv != null) {
            rv.scrollToPosition(0);
        }
    }

    /**
     * 展开/收起箭头: 打开时旋转180度
     */
    public static void updateSwOpen(View label, boolean open, boolean anim) {
        if (label == null) {
            return;
        }
        float rotation = open ? 180f : 0f;
        if (anim) {
            // Both paths set an absolute angle, so repeated calls with the same open value stay at
            // 180 or 0 instead of turning further.
            label.animate().rotation(rotation).setDuration(200).start();
        } else {
            label.setRotation(rotation);
        }
    }

    /**
     * 列表底部留白, 高度单位dp
     */
    public static View createFooterView(Context context, int heightDp) {
        View view = new View(context);
        // The float is truncated: 24dp at density 2.0 gives 48px, 15dp at density 1.5 gives 22.5
        // and so 22px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
