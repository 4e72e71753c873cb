/*
 * Binds MeiwenLibraryFragment's recycler view, refresh layout, manager icon and direct-link layout
 * from the inflated view. Clicks on the manager icon and on the search text both go to
 * target.onItemClick through debouncing listeners. unbind nulls the fields and removes the
 * listeners; a second call throws IllegalStateException.
 */
package com.xh.article.main.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

/**
 * The view binding of MeiwenLibraryFragment, in the form ButterKnife generates.
 */
public class MeiwenLibraryFragment_ViewBinding implements Unbinder {

    private MeiwenLibraryFragment target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View clickView0;
    private View clickView1;

    public MeiwenLibraryFragment_ViewBinding(final MeiwenLibraryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh layout id comes from a different R class than the other views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivLibraryManager = Utils.findRequiredViewAsType(source, R.id.iv_library_manager, "field 'ivLibraryManager'", ImageView.class);
        target.llDirect = Utils.findRequiredViewAsType(source, R.id.ll_direct, "field 'llDirect'", LinearLayout.class);
        // The same view bound to ivLibraryManager also receives a click listener.
        view = Utils.findRequiredView(source, R.id.iv_library_manager, "method 'onItemClick'");
        clickView0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onItemClick'");
        clickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeiwenLibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the cleanup, so any repeated unbind fails at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.ivLibraryManager = null;
        target.llDirect = null;
        clickView0.setOnClickListener(null);
        clickView0 = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
    }
}
