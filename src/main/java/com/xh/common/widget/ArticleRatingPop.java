/*
 * Shows a popup of four rating filters and reports the tapped one to a listener. initView attaches
 * this popup as the click handler of the four views, and onClick maps each view id to a level
 * value from 0 to 3 plus its display text. Nothing is stored, so each opening starts without a
 * remembered choice.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHLog;

public class ArticleRatingPop extends BasePopup implements View.OnClickListener{
    private static final String TAG = "ArticleRatingPop";

    public interface ClickListener {
        void onClick(BasePopup basePopup, View view, int levelVal, String levelText);
    }

    private ClickListener mListener;

    public ArticleRatingPop setListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public ArticleRatingPop(Context context) {
        super(context);
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);

        initView(contentView);
    }

    /**
     * Only these four views are wired, so onClick sees no other ids.
     */
    private void initView(View view) {
        view.findViewById(R.id.tv_article_rating_all).setOnClickListener(this);
        view.findViewById(R.id.tv_article_rating_corrected).setOnClickListener(this);
        view.findViewById(R.id.tv_article_rating_good).setOnClickListener(this);
        view.findViewById(R.id.tv_article_rating_excellent).setOnClickListener(this);
    }

    /**
     * Maps views to levels in order: all 0, corrected 1, good 2, excellent 3; the text comes from
     * string resources, so it follows the app's language.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_article_rating_all:
                // A missing listener is only logged; the popup still closes below.
                if (mListener != null) {
                    mListener.onClick(this, v, 0, CommonUtil.getString(R.string.article_rating_all));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }

                break;

            case R.id.tv_article_rating_corrected:
                if (mListener != null) {
                    mListener.onClick(this, v, 1, CommonUtil.getString(R.string.article_rating_corrected));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }

                break;

            case R.id.tv_article_rating_good:
                if (mListener != null) {
                    mListener.onClick(this, v, 2, CommonUtil.getString(R.string.article_rating_good));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;

            case R.id.tv_article_rating_excellent:
                if (mListener != null) {
                    mListener.onClick(this, v, 3, CommonUtil.getString(R.string.article_rating_excellent));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }

                break;
        }

        // Runs for every click handled here, whether or not a listener was set, so a tap always
        // closes the popup before the tracking call.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
