// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.adaptation.model;

/** Text metrics in px: paddings, text size, line spacing. */
public class TextViewMetricModel {
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private final int textSize;
    private final float lineSpacingMult;
    private final int lineSpacingExtra;

    public TextViewMetricModel(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                               int textSize, float lineSpacingMult, int lineSpacingExtra) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.textSize = textSize;
        this.lineSpacingMult = lineSpacingMult;
        this.lineSpacingExtra = lineSpacingExtra;
    }

    public int getPaddingLeft() { return paddingLeft; }
    public int getPaddingTop() { return paddingTop; }
    public int getPaddingRight() { return paddingRight; }
    public int getPaddingBottom() { return paddingBottom; }
    public int getTextSize() { return textSize; }
    public float getLineSpacingMult() { return lineSpacingMult; }
    public int getLineSpacingExtra() { return lineSpacingExtra; }
}
