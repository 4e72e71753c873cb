// Stand-in for the maker's platform service library (com.xuehai.service): a small working replacement with only the members this app calls.
package com.xuehai.service.glidemodule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

/** The platform's Glide module: Glide's defaults. */
public class XHGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    /** Subclasses add their components here. */
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registerComponents(context, glide);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
