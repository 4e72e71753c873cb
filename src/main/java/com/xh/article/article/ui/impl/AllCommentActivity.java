/*
 * Hosts a comment page fragment under a header bar. The presenter parses the launching intent, and
 * again any new intent, into an article id and type, which build the CommentPageFragment placed in
 * R.id.fragment. Both the header back button and system back go through one check: if the fragment
 * holds non-blank typed input, a confirm dialog decides whether the activity finishes. updataView
 * does nothing here.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.content.Intent;

import com.xh.article.R;
import com.xh.article.article.presenter.impl.AllCommentPresenter;
import com.xh.article.article.ui.IAllCommentView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;

/**
 * @Description: 回复评论
 */

public class AllCommentActivity extends BaseHeaderActivity<IAllCommentView, AllCommentPresenter> implements IAllCommentView {
    /**
     * Kept so back handling can read the fragment's unsent input; stays null until initView runs.
     */
    private CommentPageFragment commentPageFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is reused, the new intent is parsed into the presenter, but this
        // method itself does not rebuild the fragment, which keeps the article it was created
        // with.
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.initData(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initView() {
        super.initView();
        if (presenter != null) {
            // Must run before the fragment is built, because getArticleId and getArticleType
            // return what initData parsed.
            presenter.initData(getIntent());
        }
        commentPageFragment = CommentPageFragment.getInstance(presenter.getArticleId(), presenter.getArticleType(), 0);
        // replace swaps out whatever fragment already sits in the container, so the container
        // holds at most this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, commentPageFragment).commit();
    }

    @Override
    public AllCommentPresenter initPresenter() {
        return new AllCommentPresenter();
    }

    /**
     * Routes the header back button into onBackPressed so it gets the same unsent-input check as
     * system back.
     */
    @Override
    public void onBackView() {
        //拦截返回操作
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a fragment there is no input to lose, so back proceeds normally.
        if (commentPageFragment == null) {
            super.onBackPressed();
            return;
        }
        String input = commentPageFragment.getInputContent();
        // Whitespace-only input counts as empty; for example "  " trims to length 0 and exits
        // without a dialog.
        if (input == null || input.trim().length() <= 0) {
            super.onBackPressed();
        } else {
            showCancelDialog();
        }
    }

    /**
     * Confirming dismisses the dialog and finishes the activity; cancelling only dismisses it,
     * leaving the typed comment in place.
     */
    private void showCancelDialog() {
        TipDialogHelper.showNoTitleDialog(this, "已有评论内容，是否确定要退出？", "取消", "确定", new XHAlertDialog.DialogActionListener() {
            @Override
            public void onReportAction(Dialog dialog) {

            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void updataView() {

    }

}
