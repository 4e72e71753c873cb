/*
 * A DividerItemDecoration whose one-argument constructor picks vertical orientation; otherwise it
 * passes straight to the superclass.
 */
package com.xh.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线，默认纵向
 */
public class RecyclerItemDecoration extends DividerItemDecoration {

    public RecyclerItemDecoration(Context context) {
        this(context, VERTICAL);
    }

    public RecyclerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
