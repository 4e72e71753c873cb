/*
 * A popup base on BasePopupWindow whose setters return BasePopup so calls chain, and which draws
 * its own background dim. With dimming on, showAtAnchorView adds a black drawable, its alpha taken
 * from dimValue, to the overlay of the anchor's root view before showing; onPopupWindowDismiss
 * clears that overlay and forgets the root. An anchor passed at show time is used instead of the
 * one stored by setAnchorView.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.xh.tingsd.commoncore.base.BasePopupWindow;

import java.util.List;

/**
 * 弹窗基类: 在BasePopupWindow上链式配置(返回BasePopup), 背景变暗程度可设
 */
public class BasePopup extends BasePopupWindow {

    private View anchorView;
    private boolean dimEnable;
    /**
     * Dim strength from 0 to 1, 0.5 by default.
     */
    private float dimValue = 0.5f;
    private ViewGroup dimTarget;

    public BasePopup(Context context) {
        super(context);
    }

    @Override
    public BasePopup setContentView(int layoutId) {
        super.setContentView(layoutId);
        return this;
    }

    @Override
    public BasePopup setAnimationStyle(int animationStyle) {
        super.setAnimationStyle(animationStyle);
        return this;
    }

    @Override
    public BasePopup setWidth(int width) {
        super.setWidth(width);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BasePopup setFocusAndOutsideEnable(boolean enable) {
        super.setFocusAndOutsideEnable(enable);
        return this;
    }

    /**
     * 锚点, 显示时未另给锚点则用它
     */
    public BasePopup setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    @Override
    public BasePopup setBackgroundDimEnable(boolean enable) {
        // Only records the flag for showAtAnchorView; the superclass method is not called.
        this.dimEnable = enable;
        return this;
    }

    /**
     * 变暗程度 0~1
     */
    public BasePopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    /**
     * 列表类弹窗重写以接收数据
     */
    public BasePopup setData(List<String> data) {
        // Returns itself without using the data unless a subclass overrides it.
        return this;
    }

    @Override
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        // With dimming on, one of the two anchors must be non-null, as its root view is read.
        View target = anchor != null ? anchor : anchorView;
        if (dimEnable) {
            dimTarget = (ViewGroup) target.getRootView();
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            // Bounds use the root's size at show time and do not follow later resizes.
            dim.setBounds(0, 0, dimTarget.getWidth(), dimTarget.getHeight());
            // e.g. 0.5 gives alpha 127 after the int cast.
            dim.setAlpha((int) (255 * dimValue));
            dimTarget.getOverlay().add(dim);
        }
        super.showAtAnchorView(target, yGravity, xGravity, x, y);
    }

    @Override
    protected void onPopupWindowDismiss() {
        super.onPopupWindowDismiss();
        if (dimTarget != null) {
            // clear removes every drawable from the root's overlay, and dropping the reference
            // stops a second dismiss from clearing again.
            dimTarget.getOverlay().clear();
            dimTarget = null;
        }
    }
}
