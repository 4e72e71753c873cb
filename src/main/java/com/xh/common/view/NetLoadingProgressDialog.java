/*
 * A loading dialog with an animated image and an optional message that the user cannot cancel.
 * Dialog runs onCreate on the first show, and onCreate inflates the layout, finds the image and
 * text views, and starts the image's AnimationDrawable. dismiss stops the animation; show,
 * show(String) and setContent start it again if it is not running. Both show variants and dismiss
 * catch and print any exception instead of throwing it.
 */
package com.xh.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.aartunc.R;

/**
 * 网络请求时等待菊花
 **/
public class NetLoadingProgressDialog extends Dialog {
    private ImageView imageView;
    private TextView  textView;
    private AnimationDrawable animationDrawable;
    Context context;

    public NetLoadingProgressDialog(Context context) {
        super(context, R.style.NetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net_load, null);
        setContentView(view);
        imageView = (ImageView) view.findViewById(R.id.loading_img);
        // This id comes from the xhcore R class, not this module's. If the layout has no such
        // view, textView stays null and every message method skips the text.
        textView = (TextView) view.findViewById(com.xh.xhcore.R.id.tv_content);

        if (imageView == null) return;
        // The image's drawable must be an AnimationDrawable for this cast to succeed.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    /**
     * Before the first show, textView is still null and the content is dropped. An empty or null
     * content leaves the previous text and visibility as they were.
     */
    public NetLoadingProgressDialog setContent(String content) {
        if (textView != null) {
            if (!TextUtils.isEmpty(content)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
                if (animationDrawable != null && !animationDrawable.isRunning()) animationDrawable.start();
            }
        }
        return this;
    }

    @Override
    public void dismiss() {
        try {
            // The isShowing check turns repeated dismiss calls into no-ops and only stops the
            // animation while the dialog is visible.
            if (isShowing()) {
                if (animationDrawable != null) animationDrawable.stop();
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        try {
            // On the first show, animationDrawable is still null here, so the animation is started
            // by onCreate instead.
            if (animationDrawable != null && !animationDrawable.isRunning()) animationDrawable.start();
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show(String message) {
        try {
            // The first show runs onCreate, which finds textView, so it comes before the message.
            super.show();
            if (textView != null) {
                // An empty or null message hides the text view; setText then clears it.
                textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
                textView.setText(message);

            }
            if (animationDrawable != null && !animationDrawable.isRunning()) animationDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
