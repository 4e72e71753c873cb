/*
 * Holds a text selection as public mutable fields: start index, end index and the selected string.
 */
package com.xh.common.util;

/**
 * 文本选择辅助：保存选中区间与内容
 */
public class SelectableTextHelper {

    /**
     * 选中信息：[mStart, mEnd) 与选中的文字
     */
    public static class SelectionInfo {
        public int mStart;
        public int mEnd;
        public String mSelectionContent;
    }
}
