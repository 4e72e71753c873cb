/*
 * Popup menu of search scopes that reports the chosen scope to a listener and then closes itself.
 * The constructor sets the layout, the animation, outside-touch behavior and a 112dp width. Once
 * the content view exists, initView attaches this class as the click handler for the three scope
 * rows. onClick turns the tapped row into a scope code and a label.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHLog;

public class SearchScopePop extends BasePopup implements View.OnClickListener {

    private static final String TAG = "SearchScopePop";

    private ClickListener mListener;

    /**
     * Returns the popup for chaining; a null listener only causes a log line.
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
    public SearchScopePop(Context context) {
        super(context);
        setContentView(R.layout.pop_search_scope);
        setAnimationStyle(R.style.ScopePopAnim);
        setFocusAndOutsideEnable(true);
        setWidth(XHDensityUtil.dp2px(112f));
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        contentView.findViewById(R.id.tv_scope_xhLibrary).setOnClickListener(this);
        contentView.findViewById(R.id.tv_scope_material).setOnClickListener(this);
        contentView.findViewById(R.id.tv_scope_myLibrary).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Scope codes sent as criType are xhLibrary 100, material 110 and myLibrary 120, each
        // passed with its label string.
        switch (v.getId()) {
            case R.id.tv_scope_xhLibrary:
                if (mListener != null) {
                    mListener.onClick(this, v, 100, CommonUtil.getString(R.string.search_scope_xhLibrary));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_scope_material:
                if (mListener != null) {
                    mListener.onClick(this, v, 110, CommonUtil.getString(R.string.search_scope_material));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;
            case R.id.tv_scope_myLibrary:
                if (mListener != null) {
                    mListener.onClick(this, v, 120, CommonUtil.getString(R.string.search_scope_myLibrary));
                } else {
                    XHLog.e(TAG, "LevelClickListener is null when call onClick()");
                }
                break;

            default:
                break;
        }
        // Runs for every click, so the popup closes whether or not a listener was set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Has the same callback shape as SearchFilterPop's listener but is a separate type, so the two
     * listeners are not interchangeable.
     */
    public interface ClickListener {
        void onClick(BasePopup popup, View v, int criType, String filterName);
    }


}
