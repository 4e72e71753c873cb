/*
 * Finds the required RecyclerView in the given root view and assigns it to the fragment, and
 * clears it again on unbind. The lookup fails when the id is missing or the view has another type.
 * A second unbind throws.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.article.R;

public class OfficialClazzDetailEditFragment_ViewBinding implements Unbinder {
  private OfficialClazzDetailEditFragment target;

  public OfficialClazzDetailEditFragment_ViewBinding(OfficialClazzDetailEditFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared first so any later unbind hits the IllegalStateException below.
    OfficialClazzDetailEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
