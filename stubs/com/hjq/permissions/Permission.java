// Stand-in for the XXPermissions library: a small working replacement with only the members this app calls.
package com.hjq.permissions;

import android.Manifest;

/** 权限名 */
public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
