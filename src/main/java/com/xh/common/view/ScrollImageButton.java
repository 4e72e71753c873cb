/*
 * Image button used as a drag handle that changes its parent view's height as the finger moves up
 * and down. On touch down it records the Y position and caches the parent view once. Each move
 * then sets the parent's height to its current height plus the drag distance, clamped between
 * minHeight and the screen height minus 300 px. The touch listener returns true for every event,
 * so the button takes all of its touches itself.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;

import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHScreenUtil;

public class ScrollImageButton extends ImageButton {
    private int lastViewHeight = -1;
    private View parentView;
    private float downY;
    /**
     * Pixels, set from dp by setMinHeight; stays 0 until that is called, leaving only the upper
     * clamp.
     */
    private int minHeight;

    /**
     * Uses the display density, e.g. 50 dp at density 2.0 becomes 100 px.
     */
    public void setMinHeight(float minHeight) {
        this.minHeight = dipToPX(getContext(), minHeight);
    }

    private static int dipToPX(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, context.getResources().getDisplayMetrics());
    }

    public ScrollImageButton(Context context) {
        this(context, null);

    }

    public ScrollImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(onTouchListener);
        // These padding values are raw pixels, not dp.
        this.setPadding(0, 10, 10, 0);
        this.setBackgroundDrawable(null);

    }


    private View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float moveY = event.getY();//拿到每次移动的Y坐标
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Event Y is relative to this button, so moveY - downY is the drag distance
                    // from where the finger first landed on it.
                    downY = event.getY();//获得按下时的Y坐标
                    if (parentView == null) {
                        //拿到父布局，准备对它进行操作
                        ViewParent parent = getParent();
                        if (parent instanceof View) {
                            parentView = (View) parent;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    XHLog.d(ScrollImageButton.class.getSimpleName(), "ACTION_MOVE ");
                    if (parentView != null) {
                        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                        // Example: parent height 600, down at y 20, move to y 50 gives 630.
                        layoutParams.height = (int) (parentView.getHeight() + moveY - downY);
                        lastViewHeight = layoutParams.height;//获得移动后的高度，做极限值处理。
                        XHLog.d(ScrollImageButton.class.getSimpleName(), "lastViewHeight = " + lastViewHeight);
                        XHLog.d(ScrollImageButton.class.getSimpleName(), "XHScreenUtil.getScreenHeight() - 300 = " + XHScreenUtil.getScreenHeight());
                        XHLog.d(ScrollImageButton.class.getSimpleName(), "minHeight = " + minHeight);
                        // With a 1920 px screen the upper bound is 1620, so 1700 becomes 1620; a
                        // value at or below minHeight becomes minHeight.
                        if (lastViewHeight > minHeight && lastViewHeight < XHScreenUtil.getScreenHeight() - 300) {
                            parentView.setLayoutParams(layoutParams);
                        } else if (lastViewHeight <= minHeight) {//小于设置的最小高度
                            layoutParams.height = minHeight;
                        } else if (lastViewHeight >= XHScreenUtil.getScreenHeight() - 300) {
                            layoutParams.height = XHScreenUtil.getScreenHeight() - 300;
                        }
                        parentView.setLayoutParams(layoutParams);
                    }
                    break;
                default:
                    break;
            }
            // Consuming every event means the button's own click handling never runs.
            return true;
        }
    };
}
