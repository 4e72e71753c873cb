// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
// Long-pressing the text selects the phrase under the finger, highlights it, shows two draggable cursor handles and,
// above the selection, the operation view that the caller supplies.
package com.daltezo.text.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PowerTextSelectableHelper {
    /** 选中短语的分隔符 */
    private static final String SEPARATORS = "，。！？；：、,.!?;:\n \u3000\uFFFC";

    private final TextView mTextView;
    private final View mOperateView;
    private final int mCursorHandleColor;
    private final int mSelectedColor;
    private final int mOperateOffsetY;
    private final PopupWindow mOperateWindow;
    private final CursorHandle mStartHandle;
    private final CursorHandle mEndHandle;
    private final SelectionInfo mSelectionInfo = new SelectionInfo();
    private BackgroundColorSpan mSpan;
    private float mTouchX;
    private float mTouchY;

    /** 当前选中的区间与内容 */
    public static class SelectionInfo {
        public int mStart;
        public int mEnd;
        public CharSequence mSelectionContent;
    }

    public static class Builder {
        private final TextView mTextView;
        private final View mOperateView;
        private int mCursorHandleColor = 0xFF15C27B;
        private int mSelectedColor = 0xFFAFE1F4;
        private float mOperateOffsetYInDp;
        private boolean mConsumeClickListener;

        public Builder(TextView textView, View operateView) {
            mTextView = textView;
            mOperateView = operateView;
        }

        public Builder setCursorHandleColor(int color) {
            mCursorHandleColor = color;
            return this;
        }

        public Builder setSelectedColor(int color) {
            mSelectedColor = color;
            return this;
        }

        /** 操作栏相对选区上方的纵向偏移 */
        public Builder setOperateOffsetYInDp(float offsetY) {
            mOperateOffsetYInDp = offsetY;
            return this;
        }

        /** 为 true 时由本控件接管 TextView 的点击：点击即取消选择 */
        public Builder setConsumeClickListener(boolean consume) {
            mConsumeClickListener = consume;
            return this;
        }

        public PowerTextSelectableHelper build() {
            return new PowerTextSelectableHelper(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private PowerTextSelectableHelper(Builder builder) {
        mTextView = builder.mTextView;
        mOperateView = builder.mOperateView;
        mCursorHandleColor = builder.mCursorHandleColor;
        mSelectedColor = builder.mSelectedColor;
        Context context = mTextView.getContext();
        mOperateOffsetY = (int) (builder.mOperateOffsetYInDp * context.getResources().getDisplayMetrics().density);
        mOperateWindow = new PopupWindow(mOperateView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mStartHandle = new CursorHandle(context, true);
        mEndHandle = new CursorHandle(context, false);

        mTextView.setOnTouchListener((v, event) -> {
            mTouchX = event.getX();
            mTouchY = event.getY();
            return false;
        });
        mTextView.setOnLongClickListener(v -> {
            selectAt((int) mTouchX, (int) mTouchY);
            return true;
        });
        if (builder.mConsumeClickListener) {
            mTextView.setOnClickListener(v -> {
                resetSelectionInfo();
                hideSelectView();
            });
        }
    }

    public SelectionInfo getSelectionInfo() {
        return mSelectionInfo;
    }

    public boolean isOperateShown() {
        return mOperateWindow.isShowing();
    }

    /** 收起操作栏与游标，去掉高亮（选区信息保留） */
    public void hideSelectView() {
        mOperateWindow.dismiss();
        mStartHandle.dismiss();
        mEndHandle.dismiss();
        removeHighlight();
    }

    /** 清空选区信息与高亮 */
    public void resetSelectionInfo() {
        mSelectionInfo.mStart = 0;
        mSelectionInfo.mEnd = 0;
        mSelectionInfo.mSelectionContent = null;
        removeHighlight();
    }

    public void destroy() {
        resetSelectionInfo();
        hideSelectView();
        mTextView.setOnTouchListener(null);
        mTextView.setOnLongClickListener(null);
    }

    /** 选中 (x, y) 处所在的短语（两侧以标点、空白为界） */
    private void selectAt(int x, int y) {
        CharSequence text = mTextView.getText();
        if (text.length() == 0) return;
        int offset = Math.min(mTextView.getOffsetForPosition(x, y), text.length() - 1);
        int start = offset;
        int end = offset;
        while (start > 0 && SEPARATORS.indexOf(text.charAt(start - 1)) < 0) start--;
        while (end < text.length() && SEPARATORS.indexOf(text.charAt(end)) < 0) end++;
        if (end == start) end = start + 1;
        select(start, end);
    }

    private void select(int start, int end) {
        if (!(mTextView.getText() instanceof Spannable)) {
            mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        }
        Spannable text = (Spannable) mTextView.getText();
        removeHighlight();
        mSpan = new BackgroundColorSpan(mSelectedColor);
        text.setSpan(mSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectionInfo.mStart = start;
        mSelectionInfo.mEnd = end;
        mSelectionInfo.mSelectionContent = text.subSequence(start, end).toString();
        showSelectView();
    }

    private void removeHighlight() {
        if (mSpan != null && mTextView.getText() instanceof Spannable) {
            ((Spannable) mTextView.getText()).removeSpan(mSpan);
        }
        mSpan = null;
    }

    private void showSelectView() {
        Layout layout = mTextView.getLayout();
        if (layout == null || mTextView.getWindowToken() == null) return;
        int[] location = new int[2];
        mTextView.getLocationInWindow(location);
        int left = location[0] + mTextView.getTotalPaddingLeft();
        int top = location[1] + mTextView.getTotalPaddingTop() - mTextView.getScrollY();
        int start = mSelectionInfo.mStart;
        int end = mSelectionInfo.mEnd;

        mOperateView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int opX = Math.max(0, left + (int) layout.getPrimaryHorizontal(start));
        int opY = Math.max(0, top + layout.getLineTop(layout.getLineForOffset(start)) - mOperateView.getMeasuredHeight() + mOperateOffsetY);
        showOrUpdate(mOperateWindow, opX, opY, -1, -1);

        mStartHandle.showAt(left + (int) layout.getPrimaryHorizontal(start),
                top + layout.getLineBottom(layout.getLineForOffset(start)));
        mEndHandle.showAt(left + (int) layout.getPrimaryHorizontal(end),
                top + layout.getLineBottom(layout.getLineForOffset(end)));
    }

    private void showOrUpdate(PopupWindow window, int x, int y, int w, int h) {
        if (window.isShowing()) {
            window.update(x, y, w, h);
        } else {
            window.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /** 拖动以调整选区一端的圆形游标 */
    private class CursorHandle extends View {
        private final PopupWindow mWindow;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean mIsStart;
        private final int mRadius;

        CursorHandle(Context context, boolean isStart) {
            super(context);
            mIsStart = isStart;
            mRadius = (int) (8 * context.getResources().getDisplayMetrics().density);
            mPaint.setColor(mCursorHandleColor);
            mWindow = new PopupWindow(this, mRadius * 2, mRadius * 2);
        }

        void showAt(int x, int y) {
            showOrUpdate(mWindow, x - mRadius, y, mRadius * 2, mRadius * 2);
        }

        void dismiss() {
            mWindow.dismiss();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE) return true;
            int[] location = new int[2];
            mTextView.getLocationOnScreen(location);
            int offset = mTextView.getOffsetForPosition(event.getRawX() - location[0],
                    event.getRawY() - location[1] - mRadius * 2);
            int start = mSelectionInfo.mStart;
            int end = mSelectionInfo.mEnd;
            if (mIsStart) start = offset; else end = offset;
            if (start != end) {
                select(Math.min(start, end), Math.max(start, end));
            }
            return true;
        }
    }
}
