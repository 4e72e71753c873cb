package com.xh.article.data;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.xh.common.base.XHApplication;

/** The app as it starts on a device where storage was granted before: XHApplication.onCreate then opens the database. */
public class StorageGrantedApp extends XHApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        super.onCreate();
    }
}
