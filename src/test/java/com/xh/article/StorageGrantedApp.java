package com.xh.article;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.xh.common.base.XHApplication;

/** The app as it starts where storage was granted at an earlier start: XHApplication.onCreate then opens the database (robolectric.properties makes it every test's application). */
public class StorageGrantedApp extends XHApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        super.onCreate();
    }
}
