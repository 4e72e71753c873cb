// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.adaptation.model;

/** Margins in px; all 0 by default. */
public class TextViewLayoutParamsMetricModel {
    private int marginLeft, marginTop, marginRight, marginBottom;

    public TextViewLayoutParamsMetricModel() {
    }

    public int getMarginLeft() { return marginLeft; }
    public int getMarginTop() { return marginTop; }
    public int getMarginRight() { return marginRight; }
    public int getMarginBottom() { return marginBottom; }
}
