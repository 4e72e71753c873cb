/*
 * Builds an empty-state view for a RecyclerView. builder must run first: it inflates the layout
 * and finds the image and retry text, which start hidden. setBackGround and setRetryTitle then
 * reveal those parts, and showView returns the inflated view for the caller to attach.
 */
package com.xh.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.aartunc.R;
import com.xh.common.util.AppUtils;

public class StateView extends View {
    private View mEmptyView;
    private ImageView mIvEmpty;
    private TextView mTvRetry;
    private Activity activity;

    public StateView(Context context) {
        super(context);
    }

    public StateView builder(RecyclerView parent) {
        // Inflated with the current activity's inflater; the RecyclerView's parent supplies layout
        // params, but the view is not attached.
        mEmptyView = AppUtils.getCurrentActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) parent.getParent(), false);
        initStateView(mEmptyView);
        return this;
    }

    private void initStateView(View emptyView) {
        mIvEmpty = emptyView.findViewById(R.id.iv_empty);
        mTvRetry = emptyView.findViewById(R.id.tv_retry);
        //默认隐藏
        mIvEmpty.setVisibility(GONE);
        mTvRetry.setVisibility(GONE);
    }

    public View showView() {
        return mEmptyView;
    }

    public StateView setBackGround(int res) {
        mIvEmpty.setVisibility(VISIBLE);
        mIvEmpty.setBackgroundResource(res);
        return this;
    }

    public StateView setRetryTitle(String retry) {
        // Null or empty text leaves the retry text hidden.
        if (!TextUtils.isEmpty(retry)) {
            mTvRetry.setVisibility(VISIBLE);
            mTvRetry.setText(retry);
        }
        return this;
    }
}
