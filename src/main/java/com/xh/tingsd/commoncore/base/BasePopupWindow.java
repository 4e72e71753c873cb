/*
 * Wraps a PopupWindow built from chained settings and placed relative to an anchor view. Setters
 * store values in fields. createPopup runs the onPopupWindowCreated hook, then copies those fields
 * into a new PopupWindow, and showAtAnchorView calls createPopup first if no popup exists yet.
 * Placement comes from the measured content size and is passed to showAsDropDown as offsets.
 * Optional dimming puts a translucent layer on a view overlay at show time. The dismiss listener
 * removes it, then calls the user listener and onPopupWindowDismiss in that order.
 */
package com.xh.tingsd.commoncore.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * PopupWindow 封装: 链式配置, createPopup 后按锚点位置显示。
 * yGravity: 0 居中, 1 锚点上方, 2 锚点下方, 3 与锚点顶部对齐, 4 与锚点底部对齐;
 * xGravity: 0 居中, 1 锚点左侧, 2 锚点右侧, 3 与锚点左边对齐, 4 与锚点右边对齐。
 */
public class BasePopupWindow {
    private final Context context;
    private PopupWindow popupWindow;
    /**
     * A subclass may set this in onPopupWindowCreated; otherwise createPopup inflates layoutId
     * when it is nonzero.
     */
    protected View mContentView;
    private int layoutId;
    protected int mAnimationStyle = -1;
    /**
     * May be a pixel size, MATCH_PARENT or WRAP_CONTENT; showAtAnchorView resolves each case
     * differently when positioning.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean backgroundDimEnable;
    private ViewGroup dimView;
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    public BasePopupWindow(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * 可获取焦点并且点击外部关闭
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePopupWindow> T setFocusAndOutsideEnable(boolean enable) {
        // Only stores the flags, so an already created popup keeps its old values until
        // createPopup runs again; the generic return is an unchecked cast of this.
        this.focusable = enable;
        this.outsideTouchable = enable;
        return (T) this;
    }

    public BasePopupWindow setFocusable(boolean focusable) {
        this.focusable = focusable;
        // Also applied to a live popup, unlike animation style, which only takes effect on the
        // next createPopup.
        if (popupWindow != null) popupWindow.setFocusable(focusable);
        return this;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public BasePopupWindow setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        if (popupWindow != null) popupWindow.setOutsideTouchable(outsideTouchable);
        return this;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public BasePopupWindow setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        this.width = width;
        if (popupWindow != null) popupWindow.setWidth(width);
        return this;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 显示时让dimView(默认是锚点所在窗口的根布局)变暗
     */
    public BasePopupWindow setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public BasePopupWindow setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public BasePopupWindow setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * 创建PopupWindow, 之后才能显示
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePopupWindow> T createPopup() {
        onPopupWindowCreated();
        if (mContentView == null && layoutId != 0) {
            // Inflated without a parent, so the layout root's layout_ attributes are dropped and
            // the size comes from width and height.
            mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(mContentView, width, height);
        // A transparent background drawable lets the window handle outside-touch dismissal without
        // painting anything.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        if (mAnimationStyle != -1) {
            popupWindow.setAnimationStyle(mAnimationStyle);
        }
        // The listener field is read at dismiss time, so a listener set after createPopup still
        // runs; the dim layer is cleared first.
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            onPopupWindowDismiss();
        });
        onPopupWindowViewCreated(mContentView);
        return (T) this;
    }

    /**
     * 创建前调用, 子类在此修改宽度、动画等配置
     */
    protected void onPopupWindowCreated() {
    }

    protected void onPopupWindowViewCreated(View contentView) {
    }

    protected void onPopupWindowDismiss() {
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        // Measured with unspecified specs so the content reports its natural size, which the
        // offsets below use.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A positive width is used as is, MATCH_PARENT takes the anchor's root view width, and
        // WRAP_CONTENT uses the measured width; height is always the measured one.
        int w = width > 0 ? width : (width == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getWidth() : mContentView.getMeasuredWidth());
        int h = mContentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int offX;
        // Example: a 200x60 anchor and 100x80 content with xGravity 0 gives offX (200-100)/2 = 50,
        // centring the popup horizontally.
        switch (xGravity) {
            case 1: offX = -w; break;
            case 2: offX = aw; break;
            case 3: offX = 0; break;
            case 4: offX = aw - w; break;
            default: offX = (aw - w) / 2; break;
        }
        // showAsDropDown 以锚点左下角为原点
        int offY;
        // For centring, the popup top must sit at anchor top plus (ah-h)/2, which measured from
        // the anchor's bottom edge is -(ah+h)/2; with ah 60 and h 80 that is -70.
        switch (yGravity) {
            case 1: offY = -(ah + h); break;
            case 2: offY = 0; break;
            case 3: offY = -ah; break;
            case 4: offY = -h; break;
            default: offY = -(ah + h) / 2; break;
        }
        applyDim(anchor);
        // x and y are extra offsets added on top of the gravity offsets.
        popupWindow.showAsDropDown(anchor, offX + x, offY + y);
    }

    /**
     * createPopup 之后才有值
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Overlay owner dimmed by the last show; set only when dimming is enabled, reset on dismiss.
     */
    private ViewGroup dimTarget;

    private void applyDim(View anchor) {
        if (!backgroundDimEnable) {
            return;
        }
        dimTarget = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // Bounds use the target's size at show time, so the layer does not follow later resizes;
        // alpha 127 of 255 is about half opacity.
        dim.setBounds(0, 0, dimTarget.getWidth(), dimTarget.getHeight());
        dim.setAlpha(127);
        ViewGroupOverlay overlay = dimTarget.getOverlay();
        overlay.add(dim);
    }

    private void clearDim() {
        if (dimTarget != null) {
            // Clearing removes every drawable on that overlay, not only the dim layer added here.
            dimTarget.getOverlay().clear();
            dimTarget = null;
        }
    }
}
