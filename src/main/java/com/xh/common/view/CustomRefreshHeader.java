/*
 * A RefreshHeaderView subclass that adds no behaviour; its three constructors only forward to the
 * matching superclass constructors, so it can be named in layouts under this package.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xh.tingsd.commonui.smartrefresh.RefreshHeaderView;

public class CustomRefreshHeader extends RefreshHeaderView {
    public CustomRefreshHeader(Context context) {
        super(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
