// Stand-in for the FlycoTabLayout library: a small working replacement with only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/** 图标加标题的标签栏，可在标签上显示消息数 */
public class CommonTabLayout extends TabStrip {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list gives an empty bar here, while Flyco throws IllegalStateException for a null
     * or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconFrame = new FrameLayout(getContext());
            iconFrame.addView(new ImageView(getContext()));
            TextView msg = newTitle("");
            msg.setTextSize(10);
            msg.setTextColor(Color.WHITE);
            msg.setBackgroundColor(Color.RED);
            msg.setVisibility(GONE);
            iconFrame.addView(msg, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            tab.addView(iconFrame);
            tab.addView(newTitle(entities.get(i).getTabTitle()));
            addTab(i, tab);
        }
        setCurrentTab(Math.min(getCurrentTab(), Math.max(0, entities.size() - 1)));
    }

    public void showMsg(int position, int num) {
        TextView msg = msgView(position);
        if (msg == null) return;
        // A count of zero or less shows its number here, while Flyco shows a small dot with no
        // text for it.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        TextView msg = msgView(position);
        if (msg != null) msg.setVisibility(GONE);
    }

    private TextView msgView(int position) {
        if (position < 0 || position >= getChildCount()) return null;
        return (TextView) ((FrameLayout) ((LinearLayout) getChildAt(position)).getChildAt(0)).getChildAt(1);
    }

    @Override
    void onTabStyle(View tab, boolean selected) {
        LinearLayout layout = (LinearLayout) tab;
        CustomTabEntity entity = tabEntities.get(indexOfChild(tab));
        ImageView icon = (ImageView) ((FrameLayout) layout.getChildAt(0)).getChildAt(0);
        icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        ((TextView) layout.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
}
