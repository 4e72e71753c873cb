/*
 * Names mark styles with int codes, and the codes repeat (for example, LINE and ACTION_TYPE_MARK
 * are both 1), so a code alone cannot identify one constant.
 */
package com.xh.common.constants;

/**
 * 标记方式
 */
public enum MarkStyle {
	/**
	 * 作文标记类型
	 */
	ACTION_TYPE_MARK(1),
	/**
	 * 借鉴标记类型
	 */
	ACTION_TYPE_LINE(2),

	LINE(1),

	WAVELINE(2),

	/**
	 * 查找黄色
	 */
	COLOR_Y(10),

	COLOR_G(11);


	private int stypeValue;

	public int getStypeValue() {
		return stypeValue;
	}

	private MarkStyle(int stypeValue) {
		this.stypeValue = stypeValue;
	}
}
