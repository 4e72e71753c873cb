/*
 * A NumberPicker that restyles its inner EditText as children are added, giving the number field
 * the main color and 24sp text. Each addView overload calls the super method first and then
 * updateView, so a child is styled once it has joined the hierarchy.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.xh.aartunc.R;

public class ModifyTextColorNumberPick extends NumberPicker {

    public ModifyTextColorNumberPick(Context context) {
        super(context);
    }

    public ModifyTextColorNumberPick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyTextColorNumberPick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * Children that are not an EditText are left unchanged. The color is read from the child's own
     * resources.
     */
    public void updateView(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTextColor(view.getResources().getColor(R.color.colorMain));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }
}
