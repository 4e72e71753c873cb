/*
 * Reserves a gap below each RecyclerView item and fills it with a solid colored bar. One of three
 * constructors sets the paint color and bar height; getItemOffsets then pushes each following item
 * down by that height, and onDraw paints the bar in the gap. Bars span the list's width inside its
 * horizontal padding.
 */
package com.xh.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.aartunc.R;

/**
 * 创建简单的分隔条
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    //分隔条画笔
    private Paint dividerPaint = new Paint();
    //分隔条高度
    private int dividerHeight;

    public SimpleDividerDecoration(Context context) {
        dividerPaint.setColor(context.getResources().getColor(R.color.gray_5));
        dividerHeight = context.getResources().getDimensionPixelSize(com.xh.view.R.dimen.dp_6);
    }

    public SimpleDividerDecoration(Context context, int dividerHeightResId, int dividerColorResId) {
        dividerPaint.setColor(context.getResources().getColor(dividerColorResId));
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightResId);
    }

    /**
     * dividerHeight is already in pixels here, unlike the constructors that read a dimension
     * resource.
     */
    public SimpleDividerDecoration(Context context,int dividerHeight){
        dividerPaint.setColor(context.getResources().getColor(R.color.color_divider));
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets this bottom offset.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops at childCount - 1, so the last attached child's gap stays unpainted; with zero or
        // one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            canvas.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
