/*
 * Declares a comment-page presenter set up from a Bundle. It loads comments with a refresh flag,
 * validates and sends replies, operates on a comment at a list position, and decides shielding.
 */
package com.xh.article.article.presenter;

import android.os.Bundle;

import com.xh.article.article.bean.CommentBean;
import com.xh.xhcore.common.base.IBasePresenter;

public interface ICommentPagePresenter extends IBasePresenter {

    void getCommentData(boolean isRefresh);

    void setArguments(Bundle arguments);

    int getCommentCount();

    boolean validateComment(String commentText);

    void reply(String commentText, CommentBean commentBean);

    void operateComment(CommentBean commentBean, int operation, int position);

    boolean checkCanShield(CommentBean commentBean);

    boolean isShowCommentInput();

}
