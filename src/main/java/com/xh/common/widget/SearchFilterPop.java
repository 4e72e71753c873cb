/*
 * Popup menu of search-filter choices that reports the picked option to a listener and then
 * closes. The constructor sets the layout, the animation, outside-touch behavior and a 112dp
 * width. When the popup's view is created, initView wires the option rows and hides the inputer
 * row for article searches. Each row click maps to a numeric criType plus its display string.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHLog;

public class SearchFilterPop extends BasePopup implements View.OnClickListener {

    private static final String TAG = "SearchFilterPop";

    /**
     * Read in initView. The two-argument constructor assigns it only after this(context) returns,
     * so it shapes the layout only if the content view is created after that point.
     */
    private boolean isArticleSearch = false;

    private ClickListener mListener;

    /**
     * Returns the popup for chaining; without a listener, clicks are logged and the popup still
     * closes.
     */
    public BasePopup setListener(ClickListener mListener) {
        this.mListener = mListener;
        return this;
    }



    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public SearchFilterPop(Context context) {
        super(context);
        setContentView(R.layout.pop_search_filter);
        setAnimationStyle(R.style.ScopePopAnim);
        setFocusAndOutsideEnable(true);
        setWidth(XHDensityUtil.dp2px(112f));
    }

    public SearchFilterPop(Context context, boolean isArticleSearch) {
        this(context);
        this.isArticleSearch = isArticleSearch;
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        contentView.findViewById(R.id.tv_filter_title).setOnClickListener(this);
        contentView.findViewById(R.id.tv_filter_author).setOnClickListener(this);
        // For article searches the inputer row is hidden and gets no listener, so only title and
        // author can be chosen.
        if (isArticleSearch) {
            contentView.findViewById(R.id.tv_filter_inputer).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.tv_filter_inputer).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // criType codes are title 1, author 4 and inputer 3; the string passed with each is that
        // row's label resource.
        switch (v.getId()) {
            case R.id.tv_filter_title:
                if (mListener != null) {
                    mListener.onClick(this, v, 1, CommonUtil.getString(R.string.search_filter_title));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_filter_author:
                if (mListener != null) {
                    mListener.onClick(this, v, 4, CommonUtil.getString(R.string.search_filter_author));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_filter_inputer:
                if (mListener != null) {
                    mListener.onClick(this, v, 3, CommonUtil.getString(R.string.search_filter_inputer));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;

            default:
                break;
        }
        // Dismisses after every click, including ids not matched above.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ClickListener {
        void onClick(BasePopup popup, View v, int criType, String filterName);
    }


}
