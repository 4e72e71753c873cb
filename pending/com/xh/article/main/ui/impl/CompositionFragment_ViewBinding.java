/*
 * Binds a CompositionFragment to its inflated view with ButterKnife. The constructor looks up the
 * title, filter, uncorrected-count container and count views by id and stores them in the
 * fragment's fields. It also routes clicks on the filter and correct views to the fragment's
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.xh.article.main.ui.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.common.view.SuperTextView;
import com.xh.xhcore.R;

public class CompositionFragment_ViewBinding implements Unbinder {

    private CompositionFragment target;

    /**
     * These two views are kept only so unbind can detach their click listeners. The correct view
     * has no field of its own on the fragment.
     */
    private View tvFilterView;
    private View tvCorrectView;

    public CompositionFragment_ViewBinding(final CompositionFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The filter view is both a field and a click source, so it is found once as a plain View
        // and then cast. That same reference is reused for the listener.
        View view = Utils.findRequiredView(source, com.xh.article.R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, com.xh.article.R.id.tv_filter, "field 'tvFilter'", SuperTextView.class);
        tvFilterView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlUncorrect = Utils.findRequiredViewAsType(source, com.xh.article.R.id.rl_uncorrect, "field 'rlUncorrect'", RelativeLayout.class);
        target.tvUncorrectNum = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_uncorrect_num, "field 'tvUncorrectNum'", TextView.class);
        view = Utils.findRequiredView(source, com.xh.article.R.id.tv_correct, "method 'onViewClicked'");
        tvCorrectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CompositionFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call already set
        // the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvFilter = null;
        target.rlUncorrect = null;
        target.tvUncorrectNum = null;

        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        tvCorrectView.setOnClickListener(null);
        tvCorrectView = null;
    }
}
