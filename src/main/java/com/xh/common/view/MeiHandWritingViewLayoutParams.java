/*
 * RelativeLayout params whose setMargins decides the margins itself instead of using the caller's
 * values. When TextViewAdaptationUtil.isNoteCreatedNewVersion() is true, left and right come from
 * its redundant-space getters, and top and bottom are kept. Otherwise all four come from the
 * stored metric model. That model is a default-constructed TextViewLayoutParamsMetricModel until
 * it is replaced through the chained setter.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.adaptation.model.TextViewLayoutParamsMetricModel;

public class MeiHandWritingViewLayoutParams extends RelativeLayout.LayoutParams {
    private TextViewLayoutParamsMetricModel oldVersionTextViewLayoutParamsMetricModel = new TextViewLayoutParamsMetricModel();

    public MeiHandWritingViewLayoutParams(int width, int height) {
        super(width, height);
    }

    public MeiHandWritingViewLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * This returns this for chaining and does not reapply margins. Call setMargins after it for
     * the new model to take effect in the old-version branch.
     */
    public MeiHandWritingViewLayoutParams setOldVersionTextViewLayoutParamsMetricModel(TextViewLayoutParamsMetricModel oldVersionTextViewLayoutParamsMetricModel) {
        this.oldVersionTextViewLayoutParamsMetricModel = oldVersionTextViewLayoutParamsMetricModel;
        return this;
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            super.setMargins(TextViewAdaptationUtil.getRedundantSpaceLeft(), top, TextViewAdaptationUtil.getRedundantSpaceRight(), bottom);
        } else {
            super.setMargins(oldVersionTextViewLayoutParamsMetricModel.getMarginLeft(), oldVersionTextViewLayoutParamsMetricModel.getMarginTop(), oldVersionTextViewLayoutParamsMetricModel.getMarginRight(), oldVersionTextViewLayoutParamsMetricModel.getMarginBottom());
        }
    }
}
