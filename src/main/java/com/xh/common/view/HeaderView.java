/*
 * Wraps an inflated header layout and offers chainable setters for its back icon, titles and
 * right-hand actions. The constructor hides the title, the action container and both actions, so
 * each part stays hidden until its setter runs; each setter returns this.
 */
package com.xh.common.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xh.aartunc.R;

public class HeaderView {

    private ImageView back;
    private TextView title,headerTitleRight;
    private ImageView action1;
    private TextView action2;
    private RelativeLayout mCommonHeader;
    private LinearLayout mActionLayout;
    private View view;
    private LinearLayout layoutHeaderBack;
    public HeaderView(View view) {
        this.view = view;
        initHeaderView(view);
    }
    private void initHeaderView(View view) {
        // Every id below must exist in the given view, since the views are used without null
        // checks.
        back = (ImageView)view.findViewById(R.id.iv_header_back);
        layoutHeaderBack = (LinearLayout) view.findViewById(R.id.header_back);
        title = (TextView)view.findViewById(R.id.header_title);
        headerTitleRight = (TextView) view.findViewById(R.id.header_title_right);
        action1 = (ImageView)view.findViewById(R.id.header_action1);
        action2 = (TextView)view.findViewById(R.id.header_action2);
        mActionLayout = (LinearLayout) view.findViewById(R.id.header_action_parent);
        mCommonHeader = (RelativeLayout) view.findViewById(R.id.common_header);
        // The right title is not hidden here; it keeps the visibility set in the layout.
        title.setVisibility(View.INVISIBLE);
        mActionLayout.setVisibility(View.INVISIBLE);
        action1.setVisibility(View.GONE);
        action2.setVisibility(View.GONE);
    }

    /**
     * Besides setting the background, this hides the back icon.
     */
    public HeaderView setTitleBackGround(int colorResourceID) {
    	back.setVisibility(View.GONE);
    	mCommonHeader.setBackgroundResource(colorResourceID);
    	return this;
    }
    /**
     * 设置返回图标
     * @param backResourceID
     * @return
     */
    public HeaderView setBack(int backResourceID){
        back.setVisibility(View.VISIBLE);
    	back.setImageResource(backResourceID);
        return this;
    }
    public HeaderView hideBack(){
    	back.setVisibility(View.GONE);
    	return this;
    }
    /**
     * 设置标题
     * @param titleStr
     * @return
     */
    public HeaderView setTitle(String titleStr){
        // A null or empty title leaves the title unchanged, which stays hidden unless it was set
        // earlier.
        if (TextUtils.isEmpty(titleStr)){
        }else {
            title.setVisibility(View.VISIBLE);
        	title.setText(titleStr);
        }
        return this;
    }
    
    public HeaderView setTitleRight(String titleStr){
        if (TextUtils.isEmpty(titleStr)){
        }else {
            headerTitleRight.setVisibility(View.VISIBLE);
            headerTitleRight.setText(titleStr);
        }
        return this;
    }
    
    public HeaderView setTitleColor(int color){
        title.setTextColor(color);
        return this;
    }
    /**
     * 设置右边可显示的文字
     * @param action1Str
     * @return
     */
    public HeaderView setAction2(String action1Str){
        // Showing action2 also shows the shared action container, which starts invisible.
        if (TextUtils.isEmpty(action1Str)){

        }else {
            action2.setText(action1Str);
            mActionLayout.setVisibility(View.VISIBLE);
            action2.setVisibility(View.VISIBLE);
        }
    	return this;
    }
    
    public HeaderView setAction2Color(int color){
    	action2.setTextColor(color);
    	return this;
    }
    /**
     * Same effect as setAction2Color; only action2's text color changes.
     */
    public HeaderView setActionColor(int color){
    	action2.setTextColor(color);
    	return this;
    }
    /**
     * 显示右边的图标
     * @return
     */
    public HeaderView isShowAction1(){
        mActionLayout.setVisibility(View.VISIBLE);
        action1.setVisibility(View.VISIBLE);

        return this;
    }
    /**
     * 设置右边的图标
     * @param rightResourceID
     * @return
     */
    public HeaderView setAction1(int rightResourceID){
        action1.setImageResource(rightResourceID);
        mActionLayout.setVisibility(View.VISIBLE);
        action1.setVisibility(View.VISIBLE);

    	return this;
    }

}
