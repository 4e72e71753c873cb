/*
 * Binds WriteEssayActivity's fields to views in its layout, which must be set before the
 * constructor runs. No click listeners are set here; the activity wires its own clicks through
 * addListener. unbind nulls every bound field and may run only once.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.view.editor.WriteEditor;
import com.xh.xhcore.R;

public class WriteEssayActivity_ViewBinding implements Unbinder {
	private WriteEssayActivity target;

	public WriteEssayActivity_ViewBinding(WriteEssayActivity target) {
		// With no source given, lookups run against the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public WriteEssayActivity_ViewBinding(WriteEssayActivity target, View source) {
		this.target = target;

		// tv_title comes from the core module's R imported above; every other id is qualified with
		// the article module's R.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvContentNum = Utils.findRequiredViewAsType(source, com.xh.article.R.id.text_num, "field 'tvContentNum'", TextView.class);
		target.tvContentLengthRange = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_content_length_range, "field 'tvContentLengthRange'", TextView.class);
		// The save button and keyboard spacer are bound as plain View with no cast.
		target.tvSaveLocal = Utils.findRequiredView(source, com.xh.article.R.id.tv_save_local, "field 'tvSaveLocal'");
		target.etEssayArticleTitle = Utils.findRequiredViewAsType(source, com.xh.article.R.id.et_essay_article_title, "field 'etEssayArticleTitle'", EditText.class);
		target.etEssayArticleContent = Utils.findRequiredViewAsType(source, com.xh.article.R.id.et_essay_article_content, "field 'etEssayArticleContent'", WriteEditor.class);
		target.softSpace = Utils.findRequiredView(source, com.xh.article.R.id.soft_space, "field 'softSpace'");
	}

	@Override
	public void unbind() {
		WriteEssayActivity target = this.target;
		// target is nulled below, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvContentNum = null;
		target.tvContentLengthRange = null;
		target.tvSaveLocal = null;
		target.etEssayArticleTitle = null;
		target.etEssayArticleContent = null;
		target.softSpace = null;
	}
}
