/*
 * Shows one page of comments on an article. Arguments built by getInstance are handed to
 * CommentPagePresenter, which calls back into the ICommentPageView methods here. Pull-to-refresh,
 * load-more and the initial load all go through presenter.getCommentData. Their results arrive in
 * updataCommnets, which fills the adapter, updates the count header and ends the refresh
 * animation. Tapping a comment opens an operation popup. Writing or replying goes through a
 * CommentDialog, whose draft text survives between openings in mInputContent.
 */
package com.xh.article.article.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.article.presenter.impl.CommentPagePresenter;
import com.xh.article.article.ui.ICommentPageView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.PopManager;
import com.xh.common.util.TimeUtil;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.CommentDialog;
import com.xh.common.widget.CommentOperatePop;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 全部评论的一页: 评论列表(下拉刷新、上拉加载), 点评论弹出回复/收藏操作, 底部写评论
 */
public class CommentPageFragment extends BaseFragment<ICommentPageView, CommentPagePresenter>
        implements ICommentPageView, BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private TextView tvCommentCount;
    private CommentAdapter mAdapter;
    private BaseDialog mCommentDialog;
    //未发送的评论内容, 下次打开输入框时回填
    private String mInputContent;

    /**
     * Packs the article id, type and index under the presenter's own KEY_ constants into the
     * fragment arguments.
     */
    public static CommentPageFragment getInstance(String articleId, int articleType, int index) {
        CommentPageFragment fragment = new CommentPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CommentPagePresenter.KEY_ARTICLE_ID, articleId);
        bundle.putInt(CommentPagePresenter.KEY_ARTICLE_TYPE, articleType);
        bundle.putInt(CommentPagePresenter.KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_comment_page;
    }

    @Override
    public CommentPagePresenter initPresenter() {
        return new CommentPagePresenter();
    }

    @Override
    protected void getBundleData() {
        presenter.setArguments(getArguments());
    }

    @Override
    public void initView() {
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        tvCommentCount = mRootView.findViewById(R.id.tv_comment_count);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mAdapter = new CommentAdapter();
        mAdapter.setEmptyView(EmptyViewHelper.commentEmptyView(recyclerView.getContext()));
        // 首次结果返回前不显示"暂无评论"
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        TextView tvWriteComment = mRootView.findViewById(R.id.tv_write_comment);
        tvWriteComment.setVisibility(presenter.isShowCommentInput() ? View.VISIBLE : View.GONE);
        // Taps that come within 1000 ms of the last accepted click are ignored.
        tvWriteComment.setOnClickListener(v -> {
            if (!OnClickHelper.isFastDoubleClick(1000)) {
                presenter.checkWhetherComment(null);
            }
        });

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getCommentData takes true for pull-to-refresh and for the first load at the end
                // of initView, and false for load-more.
                presenter.getCommentData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCommentData(false);
            }
        });
        presenter.getCommentData(true);
    }

    /**
     * 输入框中或上次关闭时未发送的评论内容
     */
    public String getInputContent() {
        // While the dialog is open, its live text wins. Once it closes, this returns the draft
        // last saved by the dialog listener, which is null if no dialog has been used yet.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            return ((CommentDialog) mCommentDialog).getInputContent();
        }
        return mInputContent;
    }

    @Override
    public void resetRefreshLayout() {
        // Guards against calls before initView has set the layout. Both finish calls are made
        // because this method does not know which gesture is running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updataCommnets(boolean isLoadMore, List<CommentBean> values) {
        // Turns the empty view on from the first result onward, so an empty first page shows the
        // "no comments" view.
        mAdapter.isUseEmpty(true);
        if (isLoadMore) {
            // A null load-more page becomes an empty list and adds nothing. On refresh, setNewData
            // replaces the whole list.
            mAdapter.addData(values == null ? new ArrayList<CommentBean>() : values);
        } else {
            mAdapter.setNewData(values);
        }
        // The header text comes from presenter.getCommentCount(), not from the number of rows in
        // the adapter.
        tvCommentCount.setText("全部评论(" + presenter.getCommentCount() + ")");
        resetRefreshLayout();
    }

    @Override
    public void removeItem(int position) {
        // Positions outside the current data are ignored rather than passed to the adapter.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.remove(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommentBean item = mAdapter.getItem(position);
        // getItem yields null for a position outside the data. Taps within 1000 ms of an accepted
        // one are also ignored.
        if (item == null || OnClickHelper.isFastDoubleClick(1000)) {
            return;
        }
        CommentOperatePop pop = PopManager.createCommentOperatePop(requireActivity(), view)
                .setCollected(item.isCollected())
                .setShielded(item.isShield())
                .setCanShield(presenter.checkCanShield(item))
                .setListener((basePopup, v, operate) -> presenter.operateComment(item, operate, position));
        pop.createPopup();
        pop.showAtAnchorView(view, 2, 0);
    }

    /**
     * 写评论Dialog, comment 为 null 时评论文章, 否则回复该评论
     */
    @Override
    public void showInputDialog(CommentBean comment) {
        // Only one dialog exists at a time. Any open dialog is dismissed and its reference dropped
        // before the new one is built.
        dismissInputDialog();
        boolean isReplyComment = comment != null;
        String resourceId = isReplyComment ? comment.getId() : presenter.getArticleId();
        // The dialog opens prefilled with the saved draft. Every listener call, cancel included,
        // stores the current text back, so a cancelled comment reappears next time. Only
        // non-cancel events whose text passes validateComment are sent, with the same comment
        // argument, so a reply stays a reply.
        mCommentDialog = CommentDialog.getInstance(isReplyComment, resourceId, mInputContent).setListener((view, type, content) -> {
            mInputContent = content;
            if (type != CommentDialog.CANCLE && presenter.validateComment(content)) {
                presenter.reply(content, comment);
            }
        }).setOutCancel(false).setShowBottom(true);
        mCommentDialog.show(getChildFragmentManager());
    }

    @Override
    public void resetCommnetContent() {
        // After a successful send the draft is cleared to an empty string, not null, and the
        // dialog is closed.
        mInputContent = "";
        dismissInputDialog();
    }

    /**
     * 发表成功后重新加载第一页
     */
    @Override
    public void uploadSuccess() {
        presenter.getCommentData(true);
    }

    private void dismissInputDialog() {
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }
    }

    private static class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

        CommentAdapter() {
            super(R.layout.item_comment_page, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            // A userType of 4 picks the teacher icon; any other value shows the default avatar.
            helper.setImageResource(R.id.iv_author_avatar, item.getUserType() == 4 ? R.mipmap.teacher : R.mipmap.avatar);
            if (TextUtils.isEmpty(item.getByReplyUserName())) {
                helper.setText(R.id.tv_author_name, item.getUserName());
            } else {
                // A reply shows as name@repliedName: A replying to B gives "A@B". An empty or null
                // reply name shows the name alone.
                helper.setText(R.id.tv_author_name, item.getUserName() + "@" + item.getByReplyUserName());
            }
            helper.setText(R.id.tv_author_class_name, item.getClassName());
            helper.setText(R.id.tv_author_modify_time, TimeUtil.formatTime(item.getCreateTime()));
            helper.setText(R.id.tv_comment_content, item.getContent());
        }
    }
}
