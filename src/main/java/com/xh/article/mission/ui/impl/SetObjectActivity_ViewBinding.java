/*
 * Binds SetObjectActivity's text and list fields and connects the tv_back and tv_next views to its
 * onItemClick method. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given source view. The click views are kept in fields so that
 * unbind can remove their listeners. unbind nulls the activity fields and the click views and may
 * run only once.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class SetObjectActivity_ViewBinding  implements Unbinder {
    private SetObjectActivity target;
    private View tvBackView;
    private View tvNextView;

    public SetObjectActivity_ViewBinding(SetObjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetObjectActivity_ViewBinding(final SetObjectActivity target, View source) {
        this.target = target;
        target.tvSelectedObject = Utils.findRequiredViewAsType(source, R.id.tv_selected_object, "field 'tvSelectedObject'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        tvBackView = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
        // Both buttons share onItemClick, which switches on the view id. The debouncing wrapper
        // drops taps that come in too fast, on top of the activity's own 1000 ms check for
        // tv_next.
        tvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onItemClick'");
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetObjectActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvSelectedObject = null;
        target.mRecyclerView = null;
        // Removing the listeners drops their references to the activity along with the views.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
