// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.adaptation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.xh.xhcore.common.adaptation.model.TextViewMetricModel;

/**
 * Text view whose size, line spacing and padding follow the note's version: a new-version note
 * uses TextViewAdaptationUtil's metrics, an old-version note the model set here, whatever the
 * caller passes to setTextSize, setLineSpacing or setPadding.
 */
public class AdaptationTextView extends AppCompatTextView {
    private TextViewMetricModel oldVersionModel;

    public AdaptationTextView(Context context) {
        super(context);
    }

    public AdaptationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOldVersionTextViewMetricModel(TextViewMetricModel model) {
        oldVersionModel = model;
    }

    private boolean useModel() {
        return !TextViewAdaptationUtil.isNoteCreatedNewVersion() && oldVersionModel != null;
    }

    @Override
    public void setTextSize(float size) {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextViewAdaptationUtil.getTextSizeInPixel(size));
        } else if (useModel()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldVersionModel.getTextSize());
        } else {
            super.setTextSize(size);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            super.setLineSpacing(TextViewAdaptationUtil.dpSpToPxForcePrecision(add), mult);
        } else if (useModel()) {
            super.setLineSpacing(oldVersionModel.getLineSpacingExtra(), oldVersionModel.getLineSpacingMult());
        } else {
            super.setLineSpacing(add, mult);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            super.setPadding((int) TextViewAdaptationUtil.getPadding(left), (int) TextViewAdaptationUtil.getPadding(top),
                    (int) TextViewAdaptationUtil.getPadding(right), (int) TextViewAdaptationUtil.getPadding(bottom));
        } else if (useModel()) {
            super.setPadding(oldVersionModel.getPaddingLeft(), oldVersionModel.getPaddingTop(),
                    oldVersionModel.getPaddingRight(), oldVersionModel.getPaddingBottom());
        } else {
            super.setPadding(left, top, right, bottom);
        }
    }
}
