/*
 * Binds the views of a WriteCompositionFragment layout into the fragment's fields and sends clicks
 * on the local-save and publish views to its onViewClicked method. The constructor must run
 * against the inflated layout before the fragment uses those fields. unbind then nulls the fields,
 * detaches both click listeners and may run only once.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class WriteCompositionFragment_ViewBinding implements Unbinder {
	private WriteCompositionFragment target;

	/**
	 * Kept only so unbind can remove the click listener from the save view; the publish view below
	 * is held the same way.
	 */
	private View view2131625027;

	private View view2131625031;

	public WriteCompositionFragment_ViewBinding(final WriteCompositionFragment target, View source) {
		this.target = target;

		View view;
		// The save view is both a field and a click source, so one lookup serves both; a missing
		// id fails here with the quoted description.
		view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
		target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
		view2131625027 = view;
		// Butterknife's debouncing listener drops a repeat tap that comes right after another, so
		// a double tap does not save twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", EditText.class);
		target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
		target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
		target.titleInput = Utils.findRequiredViewAsType(source, R.id.title_input, "field 'titleInput'", EditText.class);
		target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
		target.wordLimit = Utils.findRequiredViewAsType(source, R.id.word_limit, "field 'wordLimit'", TextView.class);
		// The publish view is looked up only for its click and is not stored on the fragment.
		view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
		view2131625031 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WriteCompositionFragment target = this.target;
		// target is nulled on the first call, so a second unbind call throws instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSaveLocal = null;
		target.contentInput = null;
		target.title1 = null;
		target.title2 = null;
		target.titleInput = null;
		target.wordNum = null;
		target.wordLimit = null;

		view2131625027.setOnClickListener(null);
		view2131625027 = null;
		view2131625031.setOnClickListener(null);
		view2131625031 = null;
	}
}
