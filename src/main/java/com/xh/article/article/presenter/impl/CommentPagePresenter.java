/*
 * Backs one page of the comment list. setArguments supplies the article id and type,
 * getCommentData loads pages into the view, and reply, operateComment and checkWhetherComment send
 * comment actions through CommentService and CollectService. The article itself is looked up in
 * the local ArticleEntity table on each use through getArticle, so replies, shielding and input
 * visibility depend on that row being present. Reply, collect, uncollect and the comment check
 * wrap their request in the shared progress indicator, while loading and shielding don't. Results
 * reach the view only while mView is attached.
 */
package com.xh.article.article.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.article.presenter.ICommentPagePresenter;
import com.xh.article.article.ui.ICommentPageView;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.CollectService;
import com.xh.common.http.requests.CommentService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.widget.CommentOperatePop;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全部评论的一页: 文章 id、类型来自 arguments; 分页加载评论, 回复文章或评论, 收藏/屏蔽评论
 */
public class CommentPagePresenter extends XhBasePresenter<ICommentPageView> implements ICommentPagePresenter {
    /**
     * These are the keys setArguments reads, so any Bundle passed in must use the same constants.
     */
    public static final String KEY_ARTICLE_ID = "articleId";
    public static final String KEY_ARTICLE_TYPE = "articleType";
    public static final String KEY_INDEX = "index";
    //评论的收藏资源类型
    private static final int COLLECT_TYPE_COMMENT = 4;

    private String mArticleId;
    private int mArticleType;
    /**
     * Holds the last page that loaded successfully, starting at 1.
     */
    private int mPage = 1;

    @Override
    public void setArguments(Bundle arguments) {
        // A null Bundle leaves the id null and the type 0, and getArticle then returns null.
        if (arguments == null) {
            return;
        }
        mArticleId = arguments.getString(KEY_ARTICLE_ID);
        mArticleType = arguments.getInt(KEY_ARTICLE_TYPE, 0);
    }

    @Override
    public void getCommentData(final boolean isRefresh) {
        // For example, with mPage 3 a load-more requests page 4, while a refresh requests page 1.
        // mPage changes only on success.
        final int page = isRefresh ? 1 : mPage + 1;
        CommentService.getCommentData(mArticleId, page, new CallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> result) {
                mPage = page;
                if (mView != null) {
                    // The view's first argument means "append", so it receives the inverse of
                    // isRefresh.
                    mView.updataCommnets(!isRefresh, result);
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                if (mView != null) {
                    // On failure only the refresh layout is reset. mPage is unchanged, so a retry
                    // asks for the same page.
                    mView.resetRefreshLayout();
                }
            }
        });
    }

    /**
     * 上次加载评论时服务端给出的总数
     */
    @Override
    public int getCommentCount() {
        return CommentService.getLocalCommentCount(mArticleId);
    }

    /**
     * 与文章详情的写评论相同: 学生至少10个字, 老师至少1个字, 最多300个字
     */
    @Override
    public boolean validateComment(String content) {
        // The length comes from CommonUtil.getCharLength rather than String.length, and all three
        // limits below use it.
        int numberA = CommonUtil.getCharLength(content);
        // For example, a student with 5 characters is rejected at the 10-character rule. A teacher
        // with 5 characters passes both minimum checks and reaches the maximum check, while a
        // teacher with 0 is rejected.
        if (TextUtils.isEmpty(content) || numberA < 10) {
            if (numberA < 10 && UserInfoUtil.isStudent()) {
                AppUtils.showToast("评论不能少于10个字");
                return false;
            }
            if (numberA < 1 && !UserInfoUtil.isStudent()) {
                AppUtils.showToast("评论不能少于1个字");
                return false;
            }
        }
        // This limit applies to every user, so 301 characters is refused even for a teacher.
        if (numberA > 300) {
            AppUtils.showToast("内容超最多字符数限制啦！请精简内容再发表吧！");
            return false;
        }
        return true;
    }

    /**
     * commentBean 为 null 时回复文章, 否则回复该评论
     */
    @Override
    public void reply(String commentText, CommentBean commentBean) {
        // The progress indicator is shown before the request and hidden in both callbacks.
        AppUtils.showProgress("");
        CommentService.reply(commentText, "", getArticle(), commentBean, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppUtils.hideProgress();
                AppUtils.showToast("发表成功");
                // Posts a MessageEvent tagged "PRAISE_COM_COUNT_UPDATE" on the default EventBus,
                // so subscribers to that tag learn a comment was added.
                EventBus.getDefault().post(new MessageEvent(null, "PRAISE_COM_COUNT_UPDATE"));
                if (mView != null) {
                    mView.resetCommnetContent();
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    /**
     * operation 为 CommentOperatePop 的操作码
     */
    @Override
    public void operateComment(final CommentBean commentBean, int operation, final int position) {
        // A null bean returns before any progress indicator or request.
        if (commentBean == null) {
            return;
        }
        switch (operation) {
            case CommentOperatePop.REPLY:
                // Replying doesn't open the input directly. It first asks the server through
                // checkWhetherComment, which opens the dialog only on success.
                checkWhetherComment(commentBean);
                break;
            case CommentOperatePop.COLLECT:
                AppUtils.showProgress("");
                CollectService.collectResouce(COLLECT_TYPE_COMMENT, commentBean.getId(), new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        AppUtils.hideProgress();
                        // The bean is marked collected in place, and the list is not re-notified
                        // here.
                        commentBean.setCollected(true);
                        AppUtils.showToast("收藏成功");
                    }

                    @Override
                    public void onFail(int code, String msg, String businessErrorMsg) {
                        AppUtils.hideProgress();
                        AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                    }
                });
                break;
            case CommentOperatePop.CANCLE_COLLECT:
                AppUtils.showProgress("");
                // Uncollect uses XHRequestCallBack.HttpCallBack, whose callbacks are success and
                // failed, and its business error message is read from the callback itself.
                CollectService.unCollectResouce(COLLECT_TYPE_COMMENT, commentBean.getId(), new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        AppUtils.hideProgress();
                        commentBean.setCollected(false);
                        AppUtils.showToast("取消成功");
                    }

                    @Override
                    public void failed(int code, String msg) {
                        AppUtils.hideProgress();
                        AppUtils.showToast(String.valueOf(code), msg, null, this.getBusinessErrorMsg());
                    }
                });
                break;
            case CommentOperatePop.SHEILD:
            case CommentOperatePop.CANCLE_SHEILD:
                // 1 屏蔽(成功后本地评论被删除, 列表移除该项), 2 取消屏蔽
                final int optType = operation == CommentOperatePop.SHEILD ? 1 : 2;
                ArticleEntity article = getArticle();
                // The article author's id is 0 when the article is not in the local table.
                CommentService.shieldComment(commentBean.getId(), article == null ? 0 : article.getUserId(), optType, new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A successful cancel-shield changes nothing on screen; only a shield
                        // removes the row at position.
                        if (optType == 1 && mView != null) {
                            mView.removeItem(position);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, String businessErrorMsg) {
                        AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 只有老师可以屏蔽评论
     */
    @Override
    public boolean checkCanShield(CommentBean commentBean) {
        // Only the student flag and a non-null bean are checked, not who wrote the comment.
        return commentBean != null && !UserInfoUtil.isStudent();
    }

    /**
     * 与文章详情相同: 作者类型为4的文章不能评论
     */
    @Override
    public boolean isShowCommentInput() {
        ArticleEntity article = getArticle();
        // With no local article the input is shown. Otherwise it is hidden only when the article's
        // userType is 4.
        return article == null || article.getUserType() != 4;
    }

    /**
     * 先问服务端能否评论, 可以时打开输入框; commentBean 为 null 时评论文章
     */
    public void checkWhetherComment(final CommentBean commentBean) {
        AppUtils.showProgress("");
        // An empty parentId means the comment targets the article rather than a comment.
        String parentId = commentBean == null ? "" : commentBean.getId();
        CommentService.checkWhetherComment(mArticleId, mArticleType, parentId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppUtils.hideProgress();
                if (mView != null) {
                    // The same bean is passed on, so the dialog knows whether it replies to the
                    // article (null) or to that comment.
                    mView.showInputDialog(commentBean);
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    public String getArticleId() {
        return mArticleId;
    }

    /**
     * 文章详情打开时存入本地的文章, 没有时为 null
     */
    private ArticleEntity getArticle() {
        // An empty id skips the query and returns null.
        if (TextUtils.isEmpty(mArticleId)) {
            return null;
        }
        try {
            // greenDAO's unique() throws when more than one row matches. That exception and any
            // other are caught here and turned into null.
            return DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(mArticleId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
