/*
 * Callback for the many click events on the edit-user-info screen.
 */
package com.xh.common.interfaces;

import android.view.View;

public interface EditUserInfoOnClickListener<T> {
    /**
     * 编辑用户信息 各种点击
     */
    void edit(View v, T obj);
}
