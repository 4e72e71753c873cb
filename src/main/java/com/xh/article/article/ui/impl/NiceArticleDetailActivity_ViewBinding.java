/*
 * Binds views found under a root view to fields of NiceArticleDetailActivity and routes clicks on
 * five of those views to its onViewClicked method. Every click source is kept in its own field so
 * that unbind can detach the listener later. The field lookups throw if an id is missing or has
 * the wrong type, so the layout must contain every id used here. unbind nulls the activity's bound
 * fields and listeners, and it can run only once.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;
import com.xh.common.view.SuperTextView;
import com.xh.common.view.article.NiceArticleShowView;
import com.xh.common.view.article.NiceMaterialView;

public class NiceArticleDetailActivity_ViewBinding implements Unbinder {
    private NiceArticleDetailActivity target;

    private View view7f09041e;
    private View view7f0904e2;
    private View view7f09041f;
    private View view7f090427;
    private View view7f0904ba;

    public NiceArticleDetailActivity_ViewBinding(NiceArticleDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws an IllegalStateException when the id is not under source, and the
     * quoted text names the field or method for the error message.
     */
    public NiceArticleDetailActivity_ViewBinding(final NiceArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rlOperateContainer = Utils.findRequiredViewAsType(source, R.id.rl_operate_container, "field 'rlOperateContainer'", LinearLayout.class);
        // tvAssignment is both a field and a click source, so the view is found once, cast to its
        // field type, kept for unbind and then given a listener.
        view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_assignment, "field 'tvAssignment' and method 'onViewClicked'");
        target.tvAssignment = Utils.castView(view, com.xh.aartunc.R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        view7f09041e = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five listeners forward to the same onViewClicked, which has to tell the
                // sources apart by the clicked view.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quote_count, "field 'tvQuoteCount' and method 'onViewClicked'");
        target.tvQuoteCount = Utils.castView(view, R.id.tv_quote_count, "field 'tvQuoteCount'", SuperTextView.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvToolBartitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvToolBartitle'", TextView.class);
        // llHeader is bound as a plain View, so no type check is made for it.
        target.llHeader = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_header, "field 'llHeader'");
        view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_assignment_read, "field 'tvAssignRead' and method 'onViewClicked'");
        target.tvAssignRead = Utils.castView(view, com.xh.aartunc.R.id.tv_assignment_read, "field 'tvAssignRead'", TextView.class);
        view7f09041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NiceArticleShowView.class);
        target.nmv = Utils.findRequiredViewAsType(source, R.id.nmv, "field 'nmv'", NiceMaterialView.class);
        // tv_back and tv_more have no activity field, so the view fields here are the only
        // references unbind can use to clear their listeners.
        view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onViewClicked'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        view7f0904ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NiceArticleDetailActivity target = this.target;
        // Makes unbind single-use: a second call throws here instead of failing on the view fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlOperateContainer = null;
        target.tvAssignment = null;
        target.tvQuoteCount = null;
        target.tvToolBartitle = null;
        target.llHeader = null;
        target.tvAssignRead = null;
        target.nsv = null;
        target.nmv = null;

        // The anonymous listeners hold the activity, so they are detached here. This stops a view
        // that outlives the binding from keeping the activity alive.
        view7f09041e.setOnClickListener(null);
        view7f09041e = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f0904ba.setOnClickListener(null);
        view7f0904ba = null;
    }
}
