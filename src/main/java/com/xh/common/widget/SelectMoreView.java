/*
 * A title-bar dropdown trigger made of a label and an arrow icon in a right-aligned horizontal
 * row. After setAdapter, each click asks the adapter for a popup and passes it to showPop, which
 * callers may also call directly. The arrow points up while a popup is open and is set back by the
 * popup's dismiss callback.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xh.aartunc.R;
import com.xh.tingsd.commoncore.base.BasePopupWindow;
import com.xh.tingsd.commonui.popup.SelectPopItem;
import com.xh.tingsd.commonui.popup.SelectSimplePopWindow;

/**
 * 标题栏的下拉选择: 文字加箭头; 设置Adapter后点击时取它的弹窗显示在下方(或由调用方showPop), 弹窗打开时箭头朝上
 */
public class SelectMoreView extends LinearLayout {

    private final TextView tvLabel;
    private final ImageView ivArrow;

    public SelectMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        tvLabel = new TextView(context);
        // Label text is 18 sp.
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(tvLabel);
        ivArrow = new ImageView(context);
        addView(ivArrow);
        // Starts in the closed state, arrow down.
        updateLabel(false);
    }

    /**
     * 点击回调里比较的id (即本view的id)
     */
    public int clickId() {
        // Equal to getId, so View.NO_ID when no id was set.
        return getId();
    }

    public void setText(CharSequence text) {
        tvLabel.setText(text);
    }

    /**
     * 箭头: 展开时朝上
     */
    public void updateLabel(boolean open) {
        ivArrow.setImageResource(open ? R.mipmap.expand_top : R.mipmap.expand_down);
    }

    public void setAdapter(Adapter adapter) {
        // The adapter is asked on every click, so it can hand back a new popup, or null to show
        // nothing.
        setOnClickListener(v -> showPop(adapter.getPop()));
    }

    /**
     * 在下方显示弹窗, 关闭时箭头复原
     */
    public void showPop(BasePopupWindow pop) {
        if (pop == null) {
            return;
        }
        // The arrow flips before showing and returns to down only through the dismiss callback set
        // next.
        updateLabel(true);
        pop.setOnDismissListener(() -> updateLabel(false));
        pop.showAtAnchorView(this, 2, 4);
    }

    /**
     * 每次点击时提供弹窗
     */
    public interface Adapter {
        SelectSimplePopWindow<SelectPopItem> getPop();
    }
}
