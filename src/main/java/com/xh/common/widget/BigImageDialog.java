/*
 * Shows one image as a dialog. The image is loaded with Glide from a URL passed in the fragment
 * arguments under the key "url". The dialog closes when its root layout is tapped or when the
 * device configuration changes.
 */
package com.xh.common.widget;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;

/**
 * @Describe :大图
 */

public class BigImageDialog extends BaseDialog {

    private String imgUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the dialog is created; if getArguments() returned null,
        // this line would throw.
        imgUrl = getArguments().getString("url");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_big_image;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {

        holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView view = (ImageView) holder.getView(R.id.iv_big_image);
        // Glide.with(dialog) ties the request to this dialog's lifecycle, so a load still in
        // progress stops when the dialog is destroyed.
        Glide.with(dialog).load(imgUrl).into(view);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog closes instead of being laid out again after a rotation or other change. Any
        // exception from dismiss is only printed.
        try {
            //强制隐藏
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
