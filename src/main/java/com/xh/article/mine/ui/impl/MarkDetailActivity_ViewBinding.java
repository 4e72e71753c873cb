/*
 * Binds MarkDetailActivity's six text fields to its layout with ButterKnife and routes taps on the
 * back view to onViewClick. unbind clears the fields and detaches that listener.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class MarkDetailActivity_ViewBinding implements Unbinder {
    private MarkDetailActivity target;

    private View view2131297319;

    /**
     * Activity form that looks views up from the window's decor view, so the content view must
     * already be set.
     */
    public MarkDetailActivity_ViewBinding(MarkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MarkDetailActivity_ViewBinding(final MarkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.myThought = Utils.findRequiredViewAsType(source, R.id.my_thought, "field 'myThought'", TextView.class);
        target.originalTitle1 = Utils.findRequiredViewAsType(source, R.id.original_title1, "field 'originalTitle1'", TextView.class);
        target.originalTitle2 = Utils.findRequiredViewAsType(source, R.id.original_title2, "field 'originalTitle2'", TextView.class);
        target.quote = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quote'", TextView.class);
        // The back view is looked up only to attach the click handler. It is kept in a field so
        // unbind can remove the listener and drop the reference.
        view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onViewClick'");
        view2131297319 = view;
        // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double
        // tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MarkDetailActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.time = null;
        target.myThought = null;
        target.originalTitle1 = null;
        target.originalTitle2 = null;
        target.quote = null;

        view2131297319.setOnClickListener(null);
        view2131297319 = null;
    }
}
