/*
 * Connects seven controls of StuManagementFragment to its onItemClick. Each control is found as a
 * required view under the given root, kept in its own field, and given a debouncing listener that
 * passes the clicked view on. The fragment's switch on the view id then chooses the action. unbind
 * removes all seven listeners and clears the fields and target; a second call throws.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class StuManagementFragment_ViewBinding implements Unbinder {
    private StuManagementFragment target;

    private View view2131297166;
    private View view2131296365;
    private View view2131296993;
    private View view2131297225;
    private View view2131297080;
    private View view2131297134;
    private View view2131297069;

    /**
     * This is the only constructor, so the caller must pass the fragment's inflated root as
     * source.
     */
    public StuManagementFragment_ViewBinding(final StuManagementFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from that root, so every listed id must
        // exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.stu_select_status_ll, "method 'onItemClick'");
        view2131297166 = view;
        // The library's debouncing drops rapid repeat taps before the fragment applies its own 500
        // ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_selected_cancel_tv, "method 'onItemClick'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reverse_select_tv, "method 'onItemClick'");
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_add_reduce_tv, "method 'onItemClick'");
        view2131297225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_tran_set_tv, "method 'onItemClick'");
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.speak_limit_tv, "method 'onItemClick'");
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_student_tv, "method 'onItemClick'");
        view2131297069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StuManagementFragment target = this.target;
        // Because target is cleared on the next line, a repeated unbind fails here instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener releases the anonymous class's reference to the fragment before
        // the view field is nulled.
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131297069.setOnClickListener(null);
        view2131297069 = null;
    }
}
