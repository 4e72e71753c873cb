/*
 * Glide module that only delegates component registration to the inherited XHGlideModule, adding
 * nothing of its own.
 */
package com.xh.common.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.xuehai.service.glidemodule.XHGlideModule;

public class MWGlideModule extends XHGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
        super.registerComponents(context, glide);
    }
}
