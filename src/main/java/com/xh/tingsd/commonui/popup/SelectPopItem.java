/*
 * Immutable entry for the selection popup: name is the shown text, id is what setSelect is matched
 * against.
 */
package com.xh.tingsd.commonui.popup;

/**
 * 选择弹窗的一项: 显示文字和标识
 */
public class SelectPopItem {
    private final String name;
    private final String id;

    public SelectPopItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
