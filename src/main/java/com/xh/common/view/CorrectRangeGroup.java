/*
 * Collects CorrectRangeView tags and routes each one's click to a single outer listener. The group
 * changes no selection itself; the outer listener decides, and reset clears the selection of every
 * added view.
 */
package com.xh.common.view;

import com.xh.common.view.CorrectRangeView.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 做互斥选择使用
 */
public class CorrectRangeGroup implements CorrectRangeView.OnSelectListener {
    OnSelectListener mOnSelectListener;
    List<CorrectRangeView> mViewList;
    public CorrectRangeGroup(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Registering the group as the view's listener replaces any listener set before, and a view
     * already in the list is not added twice.
     */
    public void add(CorrectRangeView correctRangeView) {
        if (mViewList == null) {
            mViewList = new ArrayList<>();
            correctRangeView.setOnSelectListener(this);
            mViewList.add(correctRangeView);
        } else if (!mViewList.contains(correctRangeView)) {
            correctRangeView.setOnSelectListener(this);
            mViewList.add(correctRangeView);
        }
    }

    public void reset() {
        if (mViewList != null) {
            for (CorrectRangeView correctRangeView : mViewList) {
                correctRangeView.setSelected(false);
            }
        }
    }

    @Override
    public void onSelect(CorrectRangeView correctRangeView, boolean select) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(correctRangeView, select);
        }
    }

    /**
     * 根据value选择第一个匹配的tag
     * @param value
     */
    public void setSelect(int value) {
        // Finds the first view whose value equals the argument and reports it to the outer
        // listener with select false, as a click on an unselected view would. It does not call
        // setSelected.
        if (mViewList != null) {
            for (CorrectRangeView correctRangeView : mViewList) {
                if (correctRangeView.getValue() == value) {
                    onSelect(correctRangeView,false);
                    break;
                }
            }
        }
    }
}
