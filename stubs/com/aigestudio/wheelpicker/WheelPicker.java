// Stand-in for the WheelPicker library: a small working replacement with only the members this app calls.
// A vertical wheel of text items: dragging scrolls it, releasing snaps to the nearest item and reports it.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    /** 中间项上下各显示的条目数 */
    private static final int HALF_VISIBLE = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private float downY;
    private float scrollOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition >= this.data.size()) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** 直接选中，不回调 */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Returns the same value as getSelectedItemPosition here; the library keeps a separate current
     * position that follows the wheel while it scrolls.
     */
    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        }
        int w = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight * (HALF_VISIBLE * 2 + 1)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int shift = Math.round(scrollOffset / itemHeight);
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int position = selectedItemPosition - shift + i;
            if (position < 0 || position >= data.size()) continue;
            float y = centerY + (i * itemHeight) + (scrollOffset - shift * itemHeight);
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(data.get(position)), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = event.getY() - downY;
                invalidate();
                return true;
            // On release the wheel snaps at once to the nearest item and reports it in the same
            // event; unlike the library, this stub has no fling and no scroll animation.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = selectedItemPosition - Math.round(scrollOffset / itemHeight);
                setSelectedItemPosition(target);
                if (onItemSelectedListener != null && !data.isEmpty()) {
                    onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
