/*
 * Shows a selectable tag made of a title, an optional extra note and a check icon, set up from XML
 * attributes. A click does not toggle the tag; it only reports the current selected state to the
 * listener. Changing the state is left to setSelected, which keeps selectStatus, the container's
 * selected state, the text colour and the icon in step.
 */
package com.xh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.util.CommonUtil;

/**
 * 批改达标项，公用TAG
 */
public class CorrectRangeView extends LinearLayout {
    private LinearLayout llContainer;
    private TextView tvInfo;
    private TextView tvExtendInfo;
    private ImageView ivChoose;
    private boolean selectStatus = false;
    /**
     * The XML value attribute overwrites this in init, with 0 when the attribute is absent.
     */
    private int value = -1;  //用于表示参数

    public interface OnSelectListener {
        void onSelect(CorrectRangeView correctRangeView, boolean select);
    }

    OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public CorrectRangeView(Context context) {
        this(context, null);
    }

    public CorrectRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to the view, so the
        // findViewById lookups below resolve inside it.
        inflater.inflate(R.layout.view_correct_range, this);

        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        tvInfo = (TextView) findViewById(R.id.tv_range_text);
        tvExtendInfo = (TextView) findViewById(R.id.tv_extend_info);
        ivChoose = (ImageView) findViewById(R.id.iv_choose);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.xh.article.R.styleable.CorrectRangeView);
        //标题
        String title = typedArray.getString(com.xh.article.R.styleable.CorrectRangeView_titleText);
        tvInfo.setText(title);

        //是否有补充说明
        boolean hasExtend = typedArray.getBoolean(com.xh.article.R.styleable.CorrectRangeView_showExtend, false);
        if (hasExtend) {
            String extendText = typedArray.getString(com.xh.article.R.styleable.CorrectRangeView_extendText);
            tvExtendInfo.setText(extendText);
            tvExtendInfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the note's space in the layout.
            tvExtendInfo.setVisibility(View.INVISIBLE);
        }

        //是否保留背景
        boolean leftConner = typedArray.getBoolean(com.xh.article.R.styleable.CorrectRangeView_showLeftConner, true);
        // showLeftConner defaults to true, so only an explicit false clears the container
        // background.
        if (!leftConner){
            llContainer.setBackground(null);
        }

        //是否选中
        boolean select = typedArray.getBoolean(com.xh.article.R.styleable.CorrectRangeView_isSelect, false);
        selectStatus = select;
        // Applies the XML state through the overriding setSelected, so the colour and icon match
        // from the start.
        setSelected(selectStatus);

        //获取标识值
        value = typedArray.getInt(com.xh.article.R.styleable.CorrectRangeView_value, 0);

        // The TypedArray is recycled only after its last read.
        typedArray.recycle();

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    // This passes the state from before the click, so an unselected tag reports
                    // false.
                    mOnSelectListener.onSelect(CorrectRangeView.this, selectStatus);
                }
                // Records the click with the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setText(String text) {
        if (text != null) {
            tvInfo.setText(text);
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void setSelected(boolean select) {
        // Calls super first so the framework's own selected and drawable state follow, then
        // mirrors the state into the child views.
        super.setSelected(select);
        selectStatus = select;

        llContainer.setSelected(selectStatus);
        tvInfo.setTextColor(CommonUtil.getColor(selectStatus ? R.color.indicator_color: R.color.color_666666));
        ivChoose.setImageResource(selectStatus ? R.mipmap.choose_click: R.mipmap.choose);
    }

    @Override
    public boolean isSelected() {
        return selectStatus;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }


}
