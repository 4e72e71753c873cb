/*
 * Binds a PopupSettingActivity's views to its fields and click handler. The constructor looks up
 * three required views under a root view, stores the ImageView in svInstructions, and sends clicks
 * on all three to target.onItemClick through debouncing listeners. Each view is also kept in its
 * own field so that unbind can detach its listener later. Call unbind at most once per binding.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class PopupSettingActivity_ViewBinding implements Unbinder {
    private PopupSettingActivity target;

    private View view2131296914;
    private View view2131296385;
    private View view2131296397;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set when this runs.
     */
    public PopupSettingActivity_ViewBinding(PopupSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PopupSettingActivity_ViewBinding(final PopupSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string
        // becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.sv_instructions, "field 'svInstructions' and method 'onItemClick'");
        target.svInstructions = Utils.castView(view, R.id.sv_instructions, "field 'svInstructions'", ImageView.class);
        view2131296914 = view;
        // The debouncing listener drops rapid repeat taps before calling onItemClick, which tells
        // the three views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_action_parent, "method 'onItemClick'");
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onItemClick'");
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PopupSettingActivity target = this.target;
        // Because target is set to null just below, a second unbind call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svInstructions = null;

        // Clearing each listener drops the anonymous class's reference to the activity, so a held
        // view no longer keeps target alive.
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
    }
}
