/*
 * Shows three kinds of small popup menus next to an anchor view and passes the chosen text and its
 * index to one shared OnItemChooseClickListener. The centered list popup and the comment popup
 * each build a PopupWindow, store it in mPopupWindow, show it and then wire up their clicks. The
 * list popup's shared child-click handler dismisses whatever mPopupWindow holds at click time,
 * which is the last popup built by this instance. The right-side menu is delegated to
 * GeneralPopupWindowView and only relays its choice. Each show method returns this so calls can be
 * chained.
 */
package com.xh.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.List;

public class PopupWindowView {

    /**
     * Read at click time, so it may be set before or after a show method; when null, the centered
     * and comment popups still close but report nothing.
     */
    private OnItemChooseClickListener mOnItemChooseClickListener;

    private PopupWindow mPopupWindow;

    public void setOnItemChooseClickListener(OnItemChooseClickListener onItemChooseClickListener) {
        this.mOnItemChooseClickListener = onItemChooseClickListener;
    }

    public interface OnItemChooseClickListener {
        /**
         * string is the chosen item's text; type is its position in the list, or 0 for the comment
         * popup.
         */
        void onChoose(String string, int type);
    }

    /**
     * 居中显示
     */
    public PopupWindowView popupWindowCenterView(Context context, View myPopwindowParents, View parent, List<String> titlesList) {
        View childView = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_center, null);
        RecyclerView recyclerView = (RecyclerView) childView.findViewById(R.id.recycler_view);

        mPopupWindow = new PopupWindow(childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setWidth(XHDensityUtil.dp2px(112));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.TRM_ANIM_STYLE);

        //确定PopupWindow的宽高，不然获取不到
        childView.measure(0, 0);
        //获取你点击的View在屏幕中的位置
        final int[] location = new int[2];
        parent.getLocationOnScreen(location); //location[0]:x  location[1]:y

        // x centers the popup under the anchor: anchor x 100, anchor width 80 and popup width 112
        // give 100 + 40 - 56 = 84. y uses the height of myPopwindowParents, not parent, so that
        // view sets how far down the popup sits.
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - childView.getMeasuredWidth() / 2 + parent.getMeasuredWidth() / 2, location[1] + myPopwindowParents.getMeasuredHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's position in titlesList becomes the type passed to onChoose.
        PopupWindowAdapter popuwindowAdapter = new PopupWindowAdapter(R.layout.item_popup_item, titlesList);
        popuwindowAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerView.setAdapter(popuwindowAdapter);
        return this;
    }

    /**
     * 点击事件通知外部实现
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The text is read back from the adapter's data, so titlesList must hold Strings or
            // this cast fails.
            String msg = (String) adapter.getData().get(position);
            if (mOnItemChooseClickListener != null) {
                mOnItemChooseClickListener.onChoose(msg, position);
            }
            // Closes the popup even when no listener is set.
            mPopupWindow.dismiss();
        }
    };


    /**
     * left and top are dp values, converted to pixels and negated before being passed as offsets;
     * the two integer placement arguments are passed to GeneralPopupWindowView unchanged.
     */
    public PopupWindowView popupWindowRightView(Context context, View parent, List<String> titlesList, float left, float top) {
        ((GeneralPopupWindowView) new GeneralPopupWindowView(context).setListener(new GeneralPopupWindowView.OnViewClickListener() {
            @Override
            public void onViewClick(String data, int position) {
                if (mOnItemChooseClickListener != null) {
                    mOnItemChooseClickListener.onChoose(data, position);
                }
            }
        })
                .setData(titlesList)
                .setContentView(R.layout.item_popuwindow_right)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setFocusAndOutsideEnable(true)
                .setWidth(XHDensityUtil.dp2px(112))
                .setAnchorView(parent)
                .createPopup())
                .showAtAnchorView(parent, 2, 4, -XHDensityUtil.dp2px(left), -XHDensityUtil.dp2px(top));
        return this;
    }

    public PopupWindowView popupWindowCommentView(Context context, View parent, String titles) {
        View childView = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_comment, null);
        final SuperTextView tv_comment_collect = (SuperTextView) childView.findViewById(R.id.tv_comment_collect);
        tv_comment_collect.setText(titles);


        mPopupWindow = new PopupWindow(childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //确定PopupWindow的宽高，不然获取不到
        childView.measure(0, 0);
        //获取你点击的View在屏幕中的位置
        final int[] location = new int[2];
        parent.getLocationOnScreen(location); //location[0]:x  location[1]:y

        // y places the popup directly above the anchor: anchor top 500 and popup height 120 give
        // 380, while x centers it horizontally as in the list popup.
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, location[0] + parent.getMeasuredWidth() / 2 - childView.getMeasuredWidth() / 2, location[1] - childView.getMeasuredHeight());
        tv_comment_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports the label text with type 0, then records the click
                // for Sensors Data analytics.
                mPopupWindow.dismiss();
                if (mOnItemChooseClickListener != null) {
                    mOnItemChooseClickListener.onChoose(tv_comment_collect.getText().toString(), 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

}
