/*
 * Shows one paged list of collected articles inside a pull-to-refresh layout and opens an
 * article's detail screen when a row is tapped. newInstance stores an int flag in the arguments.
 * getBundleData reads that flag and hands the arguments to GuidedWritePresenter, and initView then
 * builds the adapter with the flag. The first page is requested on first visibility or
 * pull-to-refresh, and further pages on load-more. setCollectionArticle, requestFailed and
 * showToast end the refresh animation, while loadMoreEnd only turns load-more off.
 */
package com.xh.article.mine.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mine.adapter.CollectionArticleAdapter;
import com.xh.article.mine.presenter.impl.GuidedWritePresenter;
import com.xh.article.mine.ui.ICancelCollectView;
import com.xh.article.mine.ui.IGuidedWriteView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;
import java.util.Locale;

public class GuidedWriteFragment extends BaseFragment<IGuidedWriteView, GuidedWritePresenter> implements IGuidedWriteView {

    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CollectionArticleAdapter mOpinionAdapter;
    private ICancelCollectView cancelCollectDelegate;
    /**
     * Page type read from the arguments, 0 when absent. It is passed into the adapter's
     * constructor, so it must be set before initView builds the adapter.
     */
    private int flag = 0; //当前界面类型

    /**
     * The Bundle holds only the flag, under the key "flag". getBundleData reads it, and the
     * presenter receives the same Bundle.
     */
    public static GuidedWriteFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        GuidedWriteFragment fragment = new GuidedWriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getArguments may be null, in which case flag stays 0; the presenter is still handed that
     * possibly null Bundle.
     */
    @Override
    protected void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
        }
        presenter.initArgFromBundle(getArguments());
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView);
        // Touches on the list are blocked while a refresh or load-more runs, so rows cannot be
        // tapped while the data under them is being replaced.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // The adapter, its empty view and its listeners are set up only while mOpinionAdapter is
        // still null.
        if (mOpinionAdapter == null) {
            mOpinionAdapter = new CollectionArticleAdapter(null, flag);
            // A true page type from the presenter picks the collection empty view; false picks the
            // generic data empty view.
            if (presenter.getPageType()) {
                mOpinionAdapter.setEmptyView(EmptyViewHelper.collectEmptyView(recyclerView.getContext()));
            } else {
                mOpinionAdapter.setEmptyView(EmptyViewHelper.dataEmptyView(recyclerView.getContext()));
            }
            // The empty view stays hidden until the first result arrives, so no empty page shows
            // while the first request is pending; setCollectionArticle turns it on.
            mOpinionAdapter.isUseEmpty(false);
            recyclerView.setAdapter(mOpinionAdapter);
            // Rows react to taps only for a teacher or when the presenter reports no shielding;
            // otherwise no click listeners are attached.
            if (CommonUtil.isTeacher() || !presenter.isShield()) {
                mOpinionAdapter.setOnItemClickListener(mItemClickListener);
                mOpinionAdapter.setOnItemChildClickListener(mItemChildClickListener);
            }
        }
    }

    /**
     * The first page is requested lazily, the first time the user sees this fragment.
     */
    @Override
    protected void onFirstUserVisible() {
        if (presenter != null) {
            presenter.getCollectionArticle();
        }
    }

    @Override
    public GuidedWritePresenter initPresenter() {
        return new GuidedWritePresenter();
    }

    /**
     * Pull-to-refresh reloads the first page through getCollectionArticle; load-more asks the
     * presenter for the next page.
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


    /**
     * 收藏列表
     */
    @Override
    public void setCollectionArticle(boolean hasMoreData, boolean cancelAll, long countAll, List<ArticleEntity> articleEntities) {
        // articleEntities must not be null, since the loop walks it directly. Each entity's id is
        // copied into its collect id before the list reaches the adapter.
        for (ArticleEntity entity : articleEntities) {
            entity.setIdForCollect(entity.getId());
        }
        mRefreshLayout.setEnableLoadMore(hasMoreData);
        // countAll fills the %s, so a count of 12 gives "共12篇，已隐藏取消展示的文章".
        tvListCount.setText(String.format(Locale.getDefault(), "共%s篇，已隐藏取消展示的文章", countAll));
        resetRefreshLayout();
        // From here the empty view is allowed, so an empty result shows the one chosen in
        // initView; setNewData replaces the whole list.
        mOpinionAdapter.isUseEmpty(true);
        mOpinionAdapter.setNewData(articleEntities);
        // The cancel-collect delegate is created and bound to this fragment, the adapter and the
        // refresh layout only on the first result. Later results only pass countAll, narrowed to
        // int, to setCollectionCount.
        if (cancelCollectDelegate == null) {
            cancelCollectDelegate = new CancelCollectViewDelegate();
            cancelCollectDelegate.bindView(this, mOpinionAdapter, mRefreshLayout);
        }
        cancelCollectDelegate.setCollectionCount(tvListCount, (int) countAll, "，已隐藏取消展示的文章");
    }


    /**
     * Called when no further pages exist; the null check covers a call after the views were
     * unbound.
     */
    @Override
    public void loadMoreEnd() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }


    /**
     * Both this failure path and showToast end the refresh and load-more animations and hide the
     * progress, so the list does not stay in a loading state after a message.
     */
    @Override
    public void requestFailed(String... msg) {
        super.requestFailed(msg);
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        AppUtils.hideProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        resetRefreshLayout();
    }


    /**
     * Tapping a row opens that article's detail; a position with no item is ignored.
     */
    private BaseQuickAdapter.OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        ArticleEntity articleEntity = (ArticleEntity) adapter.getItem(position);
        if (articleEntity != null) {
            RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false, 0);
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = (adapter, view, position) -> {
        // Child taps act only when the adapter is an OpinionAdapter. The content text opens the
        // article itself, and the original-name text opens the original it refers to.
        if (adapter instanceof OpinionAdapter) {
            ArticleEntity item = (ArticleEntity) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.tv_article_content) {
                RoutManager.toArticleDetail(item.getId(), item.getTitle(), false, 0);
            } else if (id == R.id.tv_original_name) {
                // Article type 1 maps to source type 100 and any other value to 110; for example,
                // type 2 gives 110.
                int sourceType = item.getArticleType() == 1 ? 100 : 110;
                RoutManager.toArticleDetail(item.getOriginalId(), item.getOriginalName(), true, sourceType,false,0);
            }
        }
    };


    @Override
    public int layoutId() {
        return R.layout.fragment_guided_write;
    }
}
