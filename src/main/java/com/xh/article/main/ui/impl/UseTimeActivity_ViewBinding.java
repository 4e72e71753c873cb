/*
 * Connects UseTimeActivity's view fields to views looked up by id under a source view, and
 * forwards clicks on the exit label to onItemClick. The one-argument constructor uses the window's
 * decor view as that source. unbind nulls the fields and detaches the click listener, and it can
 * succeed only once.
 */
package com.xh.article.main.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class UseTimeActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null until unbind. Its null state is how a second unbind is detected.
     */
    private UseTimeActivity target;

    /**
     * This is kept so unbind can remove the click listener it set.
     */
    private View viewRestTimeExit;

    public UseTimeActivity_ViewBinding(UseTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UseTimeActivity_ViewBinding(final UseTimeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field in that error.
        target.rlTimeManageContainer = Utils.findRequiredViewAsType(source, R.id.rl_time_manage_container, "field 'rlTimeManageContainer'", RelativeLayout.class);
        target.mIvRest = Utils.findRequiredViewAsType(source, R.id.iv_rest_tip, "field 'mIvRest'", ImageView.class);
        target.mTvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest_tip, "field 'mTvRest'", TextView.class);
        target.mTvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_use_time_range, "field 'mTvTimeRange'", TextView.class);
        // The exit label is fetched untyped first because the same view serves both as a field and
        // as a click source. castView then checks its type.
        view = Utils.findRequiredView(source, R.id.tv_rest_time_exit, "field 'mTvExit' and method 'onItemClick'");
        target.mTvExit = Utils.castView(view, R.id.tv_rest_time_exit, "field 'mTvExit'", TextView.class);
        viewRestTimeExit = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onItemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.mTvUndoCount = Utils.findRequiredViewAsType(source, R.id.tv_undo_count, "field 'mTvUndoCount'", TextView.class);
        target.mTvUndoCount2 = Utils.findRequiredViewAsType(source, R.id.tv_undo_count2, "field 'mTvUndoCount2'", TextView.class);
        target.mLlTimeover = Utils.findRequiredViewAsType(source, R.id.ll_timeover, "field 'mLlTimeover'", LinearLayout.class);
        target.mIvRestTip2 = Utils.findRequiredViewAsType(source, R.id.iv_rest_tip2, "field 'mIvRestTip2'", ImageView.class);
    }

    @Override
    public void unbind() {
        UseTimeActivity target = this.target;
        // A second call fails here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTimeManageContainer = null;
        target.mIvRest = null;
        target.mTvRest = null;
        target.mTvTimeRange = null;
        target.mTvExit = null;
        target.mTvUndoCount = null;
        target.mTvUndoCount2 = null;
        target.mLlTimeover = null;
        target.mIvRestTip2 = null;

        // The listener is removed before the reference is dropped, so the label no longer calls
        // into the unbound activity.
        viewRestTimeExit.setOnClickListener(null);
        viewRestTimeExit = null;
    }
}
