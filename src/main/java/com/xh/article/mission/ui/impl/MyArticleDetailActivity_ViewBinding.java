/*
 * Binds the activity's five text views and its two buttons to views inside the given source, which
 * defaults to the window's decor view. Both buttons get a debouncing listener that forwards the
 * clicked view to onItemClick, where the view's id chooses between back and more. The button views
 * are kept in fields so unbind can remove their listeners. unbind also nulls every bound field and
 * the target, and throws IllegalStateException if called twice.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class MyArticleDetailActivity_ViewBinding implements Unbinder {
  private MyArticleDetailActivity target;

  /**
   * Holds the more button only so unbind can detach its listener.
   */
  private View view2131297466;

  /**
   * Holds the back button only so unbind can detach its listener.
   */
  private View view2131297319;

  public MyArticleDetailActivity_ViewBinding(MyArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArticleDetailActivity_ViewBinding(final MyArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
    target.tvArticleWordsCount = Utils.findRequiredViewAsType(source, R.id.tv_article_words_count, "field 'tvArticleWordsCount'", TextView.class);
    target.tvAuthorModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_author_modify_time, "field 'tvAuthorModifyTime'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onItemClick'");
    view2131297466 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a fast
    // double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthorName = null;
    target.tvArticleName = null;
    target.tvArticleWordsCount = null;
    target.tvAuthorModifyTime = null;
    target.tvArticleContent = null;

    // Clearing the listeners drops their references to the activity, since each anonymous listener
    // captures the target.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
  }
}
