/*
 * A popup for picking one of three school levels. A tap on an option stores its code, 1, 2 or 3,
 * under "key_library_grade" through XHSPUtil, passes the code and its label to the listener if one
 * is set, and then closes the popup. The layout is set in the constructor, and the option views
 * are wired when BasePopup reports the content view as created.
 */
package com.xh.common.widget;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.view.SuperTextView;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * 年级选择
 */
public class GradePop extends BasePopup implements View.OnClickListener {

    private static final String TAG = "GradePop";

    private OnClickListener listener;

    public GradePop(Context context) {
        super(context);
        setContentView(R.layout.pop_grade_select);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public GradePop setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onPopupWindowViewCreated(View contentView) {
        super.onPopupWindowViewCreated(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        contentView.findViewById(R.id.ll_primary);
        SuperTextView tvPrimary = contentView.findViewById(R.id.tv_primary);
        tvPrimary.setOnClickListener(this);
        contentView.findViewById(R.id.ll_junior_middle);
        SuperTextView tvJuniorMiddle = contentView.findViewById(R.id.tv_junior_middle);
        tvJuniorMiddle.setOnClickListener(this);
        contentView.findViewById(R.id.ll_high);
        SuperTextView tvHigh = contentView.findViewById(R.id.tv_high);
        tvHigh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses the popup, even one that matches no option. The grade is stored
        // before the listener is called.
        int id = v.getId();
        if (id == R.id.tv_primary) {
            XHLog.d(TAG, "小学");
            XHSPUtil.put("key_library_grade", 1);
            if (listener != null) {
                listener.onClick(this, v, 1, "小学");
            }
        } else if (id == R.id.tv_junior_middle) {
            XHLog.d(TAG, "初中");
            XHSPUtil.put("key_library_grade", 2);
            if (listener != null) {
                listener.onClick(this, v, 2, "初中");
            }
        } else if (id == R.id.tv_high) {
            XHLog.d(TAG, "高中");
            XHSPUtil.put("key_library_grade", 3);
            if (listener != null) {
                listener.onClick(this, v, 3, "高中");
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position carries the stored grade code, 1 to 3, and key carries its display label.
     */
    public interface OnClickListener {
        void onClick(BasePopup pop, View v, int position, String key);
    }
}
