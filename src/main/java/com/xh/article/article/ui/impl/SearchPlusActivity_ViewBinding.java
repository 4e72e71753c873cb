/*
 * Binds views found under a root view to fields of SearchPlusActivity and sends clicks on five
 * views to its onItemClick(View) method. That method tells the sources apart by id. Each click
 * source is kept in a field so unbind can detach its listener. The layout must contain every id
 * used here, because each lookup throws when a view is missing or has the wrong type. unbind nulls
 * the activity's bound fields, and a second call throws.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class SearchPlusActivity_ViewBinding implements Unbinder{

    private SearchPlusActivity target;

    private View view7f090509;
    private View view7f0901a4;
    private View view7f090427;
    private View view7f0901d4;
    private View view7f090507;

    public SearchPlusActivity_ViewBinding(SearchPlusActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchPlusActivity_ViewBinding(final SearchPlusActivity target, View source) {
        this.target = target;

        View view;
        target.tvCriteria = Utils.findRequiredViewAsType(source, R.id.tv_criteria, "field 'tvCriteria'", TextView.class);
        // tvSearchScope is both a field and a click source, so it is found once, cast, kept for
        // unbind and given a listener. mIvDelete follows the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_search_scope, "field 'tvSearchScope' and method 'onItemClick'");
        target.tvSearchScope = Utils.castView(view, R.id.tv_search_scope, "field 'tvSearchScope'", TextView.class);
        view7f090509 = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a double
        // tap opens a popup or runs a search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the View overload of onItemClick, not the adapter-row overload that has
                // the same name.
                target.onItemClick(clicked);
            }
        });
        target.ivCriteria = Utils.findRequiredViewAsType(source, R.id.iv_criteria, "field 'ivCriteria'", ImageView.class);
        target.ivScopeArror = Utils.findRequiredViewAsType(source, R.id.iv_pulldown, "field 'ivScopeArror'", ImageView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'mIvDelete' and method 'onItemClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete_search, "field 'mIvDelete'", ImageView.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.llHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_history_container, "field 'llHistoryContainer'", LinearLayout.class);
        target.flResultContainer = Utils.findRequiredViewAsType(source, R.id.fl_result_container, "field 'flResultContainer'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // tv_back comes from a different R class than the other ids, so that id must also be
        // present in this layout.
        view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        // layout_criteria and tv_search have no activity field, so these view fields are the only
        // references unbind can use to clear their listeners.
        view = Utils.findRequiredView(source, R.id.layout_criteria, "method 'onItemClick'");
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onItemClick'");
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPlusActivity target = this.target;
        // Makes unbind single-use: a second call throws here instead of failing on the view fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCriteria = null;
        target.tvSearchScope = null;
        target.ivCriteria = null;
        target.ivScopeArror = null;
        target.etSearchContent = null;
        target.mIvDelete = null;
        target.recyclerView = null;
        target.recyclerViewHistory = null;
        target.llHistoryContainer = null;
        target.flResultContainer = null;
        target.mRefreshLayout = null;

        // The anonymous listeners hold the activity, so detaching them stops a view that outlives
        // the binding from keeping the activity alive.
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
    }
}
