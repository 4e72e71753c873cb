// Stand-in for the XXPermissions library: a small working replacement with only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** 权限申请结果 */
public interface OnPermissionCallback {
    /** @param all 是否全部授予 */
    void onGranted(List<String> permissions, boolean all);

    /** @param never 是否被永久拒绝（系统不会再弹窗） */
    void onDenied(List<String> permissions, boolean never);
}
