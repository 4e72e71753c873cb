/*
 * A text view that sets its own text size, padding, line spacing, color and full-size
 * RelativeLayout params when constructed, and sets them all again each time text goes through
 * setAdaptationText. init runs TextViewAdaptationUtil.doTextViewAdaptation only when
 * isNoteCreatedNewVersion() is true, but it always stores an older-style metric model. String text
 * passed to setText has its hyphen characters rewritten by HyphenCharReplaceUtil first; any other
 * CharSequence is passed on unchanged. The nested layout params class uses the same version check
 * to choose its margins.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.xh.aartunc.R;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.adaptation.AdaptationTextView;
import com.xh.xhcore.common.adaptation.HyphenCharReplaceUtil;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.adaptation.model.TextViewLayoutParamsMetricModel;
import com.xh.xhcore.common.adaptation.model.TextViewMetricModel;
import com.xh.xhcore.common.util.XHLog;

public class MeiAdaptationTextView extends AdaptationTextView {

    private static final String TAG = "MeiAdaptationTextView";

    public MeiAdaptationTextView(Context context) {
        super(context);
        init();
    }

    public MeiAdaptationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeiAdaptationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            TextViewAdaptationUtil.doTextViewAdaptation(this);
        }

        // The seven values go through DisplayUtil.dp2px with this view's context, so the model
        // holds converted values rather than the raw numbers used in the calls below.
        setOldVersionTextViewMetricModel(new TextViewMetricModel(DisplayUtil.dp2px(getContext(), 34), DisplayUtil.dp2px(getContext(), 10), DisplayUtil.dp2px(getContext(), 34), DisplayUtil.dp2px(getContext(), 60), DisplayUtil.dp2px(getContext(), 24), 1.0f, DisplayUtil.dp2px(getContext(), 24)));

        MeiLayoutParams params = new MeiLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // MeiLayoutParams overrides setMargins, so these zeros never reach the params as given.
        // With the new-version check true, left and right are replaced by the redundant-space
        // values. Otherwise all four come from a freshly built default metric model.
        params.setMargins(0, 0, 0, 0);
        setLayoutParams(params);

        // setTextSize(int) uses TextView's default unit, scaled pixels. setPadding takes raw
        // pixels. setLineSpacing adds 24 pixels of extra space to each line and keeps the
        // multiplier at 1.0.
        setTextSize(24);
        setPadding(34, 10, 34, 60);
        setLineSpacing(24, 1.0f);
        setTextColor(getResources().getColor(R.color.black_dark));
    }

    public void setAdaptationText(CharSequence charSequence) {
        // init runs in full again, so layout params, padding, spacing and color are reset on every
        // call, replacing any changes made after construction.
        init();
        setText(charSequence);
        XHLog.d(TAG, "setAdaptationText");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView.setText(CharSequence) also ends in this two-argument override, so plain setText
        // calls get the rewrite too. Only a String is rewritten; a Spanned or other CharSequence
        // keeps its exact characters and spans.
        if (text instanceof String) {
            super.setText(HyphenCharReplaceUtil.replaceHyphenChar(((String) text)), type);
        } else {
            super.setText(text, type);
        }
    }

    /**
     * This is an inner class rather than a static one, so each instance is tied to an enclosing
     * MeiAdaptationTextView.
     */
    class MeiLayoutParams extends RelativeLayout.LayoutParams {

        private TextViewLayoutParamsMetricModel oldVersionTextViewLayoutParamsMetricModel = new TextViewLayoutParamsMetricModel();

        public MeiLayoutParams(int width, int height) {
            super(width, height);
        }

        public MeiLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public MeiLayoutParams setOldVersionTextViewLayoutParamsMetricModel(TextViewLayoutParamsMetricModel oldVersionTextViewLayoutParamsMetricModel) {
            this.oldVersionTextViewLayoutParamsMetricModel = oldVersionTextViewLayoutParamsMetricModel;
            return this;
        }

        @Override
        public void setMargins(int left, int top, int right, int bottom) {
            // New version: left and right come from TextViewAdaptationUtil, and top and bottom are
            // kept from the caller. Old version: all four margins come from the stored model, and
            // the caller's arguments are ignored.
            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                super.setMargins(TextViewAdaptationUtil.getRedundantSpaceLeft(), top, TextViewAdaptationUtil.getRedundantSpaceRight(), bottom);
            } else {
                super.setMargins(oldVersionTextViewLayoutParamsMetricModel.getMarginLeft(), oldVersionTextViewLayoutParamsMetricModel.getMarginTop(), oldVersionTextViewLayoutParamsMetricModel.getMarginRight(), oldVersionTextViewLayoutParamsMetricModel.getMarginBottom());
            }
        }
    }

}
