/*
 * Lists collected comments in a pull-to-refresh list with a total count label. The fragment reads
 * its flag from its arguments and loads the first time it becomes visible. Pull-down and pull-up
 * then go to the presenter, which answers through setCollectionArticle. That method builds the
 * adapter and binds the shared cancel-collect delegate on the first result, and only replaces the
 * adapter's data afterwards. The result, failure and toast callbacks all end the refresh and
 * load-more animations and hide the progress indicator.
 */
package com.xh.article.mine.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.mine.adapter.CollectCommentAdapter;
import com.xh.article.mine.presenter.impl.CollectCommentPresenter;
import com.xh.article.mine.ui.ICancelCollectView;
import com.xh.article.mine.ui.ICollectCommentView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;

import java.util.List;
import java.util.Locale;

public class CollectCommentFragment extends BaseFragment<ICollectCommentView, CollectCommentPresenter> implements ICollectCommentView {

    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CollectCommentAdapter mCollectCommentAdapter;

    /**
     * Bound once, to the first adapter, and given the total count each time results arrive.
     */
    private ICancelCollectView cancelCollectDelegate = new CancelCollectViewDelegate();
    /**
     * Display mode handed to the adapter; it stays 0 unless the arguments carry a "flag" value.
     */
    private int flag = 0;

    /**
     * Stores type under the "flag" key, which getBundleData reads back.
     */
    public static CollectCommentFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", type);
        CollectCommentFragment fragment = new CollectCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pull-down calls getCollectionArticle, and pull-up calls loadMoreCollectionArticle to append.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

            presenter.loadMoreCollectionArticle();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.getCollectionArticle();
        }
    };
    private BaseQuickAdapter.OnItemChildLongClickListener mOnItemChildLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter instanceof CollectCommentAdapter) {
                CommentBean entity = ((CollectCommentAdapter) adapter).getItem(position);
                switch (view.getId()) {
                    default:
                        break;
                }
            }
            return true;
        }
    };

    @Override
    protected void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
        }
        // The presenter reads the same arguments for its own values and receives them even when
        // they are null.
        presenter.initArgFromBundle(getArguments());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    /**
     * The data loads lazily the first time the user sees the fragment, not at creation.
     */
    @Override
    protected void onFirstUserVisible() {
        if (presenter != null)
            presenter.getCollectionArticle();
    }

    @Override
    public CollectCommentPresenter initPresenter() {
        return new CollectCommentPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_collect_comment;
    }

    @Override
    public void setCollectionArticle(boolean hasMore, boolean collectEmpty, long totalCount, List<CommentBean> articleEntities) {
        // Load-more is enabled only while the presenter reports more data, and the spinners stop
        // before the list changes.
        mRefreshLayout.setEnableLoadMore(hasMore);
        resetRefreshLayout();
        // A total of 7 shows as "共7篇"; %s formats the long directly.
        tvListCount.setText(String.format(Locale.getDefault(),"共%s篇",totalCount));

        // The empty view is chosen only on the first result. If collectEmpty is true it is the
        // collect-specific empty view, otherwise the general no-data view, and later results keep
        // that choice.
        if (null == mCollectCommentAdapter) {
            mCollectCommentAdapter = new CollectCommentAdapter(articleEntities, flag);
            if (collectEmpty) {
                mCollectCommentAdapter.setEmptyView(EmptyViewHelper.collectEmptyView(recyclerView.getContext()));
            } else {
                mCollectCommentAdapter.setEmptyView(EmptyViewHelper.dataEmptyView(recyclerView.getContext()));
            }
            recyclerView.setAdapter(mCollectCommentAdapter);
            mCollectCommentAdapter.setOnItemChildLongClickListener(mOnItemChildLongClickListener);
            cancelCollectDelegate.bindView(this, mCollectCommentAdapter, mRefreshLayout);
        } else {
            mCollectCommentAdapter.setNewData(articleEntities);
        }
        // The total is narrowed to int for the delegate and is passed with no suffix text.
        cancelCollectDelegate.setCollectionCount(tvListCount,(int) totalCount,"");
    }

    @Override
    public void resetRefreshLayout() {
        // Both finish calls are made because either a refresh or a load-more may be running. The
        // null check covers a call made when the layout is not bound.
        AppUtils.hideProgress();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void requestFailed(String... msg) {
        // A failed request also stops the spinners, so the list does not stay stuck loading.
        super.requestFailed(msg);
        resetRefreshLayout();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        resetRefreshLayout();
    }
}
