/*
 * A LinearLayout that collapses and expands a child content view by animating that child's layout
 * height, toggled by clicking the open view. onFinishInflate finds the child views by id and wires
 * the click; onMeasure and onSizeChanged record the heights the animations use. mContentHeight is
 * the starting height for collapsing, and maxheigh, the largest height this layout has had, less
 * 70 is the target for expanding; isExpand drives the icon and the label.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.xhcore.common.util.XHLog;

public class ExpandableLayout extends LinearLayout {

	private Context mContext;

	private View mContentView;
	private LinearLayout mHandleView;
	private View mLayoutOpen;
	private ImageView mIconExpand;
	private TextView tvOpenText;
	/**
	 * Largest height this layout has reported in onSizeChanged; it only grows.
	 */
	int maxheigh = 0;
	/**
	 * Set once from the first nonzero measure or size change and kept until setContent resets it
	 * to 0.
	 */
	int mContentHeight = 0;
	int mTitleHeight = 0;

	private boolean isExpand = true;

	public ExpandableLayout(Context cntx, AttributeSet attrs) {
		super(cntx, attrs);
		this.mContext = cntx;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		XHLog.d("expanSize", "h = " + h + "    oldh" + oldh);
		if (maxheigh <= h)
			maxheigh = h;

		if (mContentHeight == 0)
			mContentHeight = h;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (mContentHeight == 0 && mContentView != this) {
			// A measure spec of 0 has mode UNSPECIFIED, so the content reports its natural height
			// without the parent's limit.
			mContentView.measure(widthMeasureSpec, 0);
			mContentHeight = mContentView.getMeasuredHeight();
		}

		if (mTitleHeight == 0 && mHandleView != null) {
			mHandleView.measure(widthMeasureSpec, 0);
			mTitleHeight = mHandleView.getMeasuredHeight();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// When the content is the layout itself, its height is known only after the super measure.
		if ((mContentView == this) && (mContentHeight == 0)) {
			mContentHeight = getMeasuredHeight();
		}
	}

	/**
	 * call in xml
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mHandleView = (LinearLayout) findViewById(R.id.layout_title);
		mLayoutOpen = findViewById(R.id.layout_open);
		mContentView = findViewById(R.id.layout_menu);
		mIconExpand = (ImageView) findViewById(R.id.iv_open_icon);
		tvOpenText = (TextView) findViewById(R.id.tv_open_text);

		setLayoutOpen(mLayoutOpen);
		mContentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Any view passed here becomes the toggle; null leaves no click handler attached.
	 */
	public void setLayoutOpen(View layoutOpen) {
		mLayoutOpen = layoutOpen;
		if (mLayoutOpen != null) {
			mLayoutOpen.setOnClickListener(new ExpandListener());// 设置点击事件
		}
	}

	/**
	 * Clearing the cached animations makes them rebuild for the new view and its height.
	 */
	public void setContent(View view) {
		mContentView = view;
		mContentHeight = 0;
		animationUp = null;
		animationDown = null;
		requestLayout();
	}

	private void updateExpandStatus() {
		if (mIconExpand != null)
			mIconExpand
					.setImageResource(isExpand ? R.mipmap.expand_top
							: R.mipmap.expand_down);
		if (tvOpenText != null)
			tvOpenText.setText(isExpand ? "收起" : "展开");
	}

	private Animation animationUp, animationDown;

	public void unExpand() {
		XHLog.d("expanSize", "收起  mContentHeight = " + mContentHeight);
		isExpand = false;
		// Built once per content view. Later changes to mContentHeight alone do not change this
		// animation.
		if (animationUp == null) {
			animationUp = new DropDownAnim(mContentView, mContentHeight, false);
			animationUp.setDuration(200);
		}
		startAnimation(animationUp);
		updateExpandStatus();
	}

	/**
	 * The target is maxheigh minus 70; for example maxheigh 500 gives 430, and halfway through the
	 * 200 ms the content is 215 tall. The content also plays a separate alpha animation.
	 */
	public void expand() {
		if (animationDown == null) {
			animationDown = new DropDownAnim(mContentView, maxheigh - 70, true);
			animationDown.setDuration(200);
		}
		XHLog.d("expanSize", "展开  mContentHeight = " + mContentHeight);
		startAnimation(animationDown);
		mContentView.startAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.animalpha));

		isExpand = true;
		updateExpandStatus();
	}

	public boolean getExpandStatus() {
		return isExpand;
	}

	/**
	 * 控制展行与收缩
	 */
	class DropDownAnim extends Animation {
		private int targetHeight;
		private View view;
		private boolean down;

		public DropDownAnim(View view, int targetHeight, boolean down) {
			this.view = view;
			this.targetHeight = targetHeight;
			this.down = down;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			int newHeight;
			// Down grows from 0 to targetHeight and up shrinks from targetHeight to 0; for example
			// target 300 at time 0.25 gives 75 going down and 225 going up.
			if (down) {
				newHeight = (int) (targetHeight * interpolatedTime);
			} else {
				newHeight = (int) (targetHeight * (1 - interpolatedTime));
			}
			view.getLayoutParams().height = newHeight;
			view.requestLayout();

			// A GONE view takes no space, so it is made visible for the new height to take effect.
			if (view.getVisibility() == View.GONE) {
				view.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}

	/**
	 * 展开收缩监听事件
	 * 
	 */
	private class ExpandListener implements OnClickListener {
		@Override
		public final void onClick(final View v) {
			// Stops any animation still running on this layout before the opposite one starts;
			// afterwards the clicked view's selected state matches the new isExpand.
			clearAnimation();

			if (!isExpand) {
				expand();
			} else {
				unExpand();
			}
			v.setSelected(isExpand);
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	}

}
