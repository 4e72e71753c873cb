/*
 * Turns a list of image URL strings into rows. Each row loads its URL into one image view through
 * Glide. The caller supplies the layout, and that layout must contain the iv_material_url view.
 */
package com.xh.article.article.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.common.util.AppUtils;

import java.util.List;

public class MaterialUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MaterialUrlAdapter(int layoutResId, List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // Glide is bound to the current activity from AppUtils rather than to the row's view.
            // A light grey placeholder shows while loading, broken_img shows on failure, only the
            // transformed resource is cached on disk, and the image is scaled with fitCenter.
            Glide.with(AppUtils.getCurrentActivity())
                    .asBitmap().load(item)
                    .placeholder(new ColorDrawable(Color.LTGRAY))
                    .error(com.xh.article.R.mipmap.broken_img)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .into(helper.<ImageView>getView(R.id.iv_material_url));
        } catch (Exception e) {
            // A failed load start is only printed, and the row keeps whatever image it had.
            e.printStackTrace();
        }
    }
}
