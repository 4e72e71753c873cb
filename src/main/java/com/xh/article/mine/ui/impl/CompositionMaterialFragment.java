/*
 * Lists the user's collected materials with a count header and pull-to-refresh paging. Loading
 * starts only when the fragment first becomes visible, and refresh and load-more go to separate
 * presenter calls. Each result arrives in setCollectionArticle, which builds the adapter on the
 * first call and replaces its data afterwards. The adapter and the refresh layout are handed to a
 * cancel-collect delegate. Tapping a row opens the article detail.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.article.adapter.ArticleMaterialAdapter;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.mine.presenter.impl.CompositionMaterialPresenter;
import com.xh.article.mine.ui.ICancelCollectView;
import com.xh.article.mine.ui.ICompositionMaterialView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.RoutManager;

import java.util.List;
import java.util.Locale;

/**
 * @description: 素材收藏
 */
public class CompositionMaterialFragment extends BaseFragment<ICompositionMaterialView, CompositionMaterialPresenter> implements ICompositionMaterialView {

    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ArticleMaterialAdapter mArticleMaterialAdapter;
    /**
     * The delegate is created with the fragment but bound only once, when the adapter is first
     * built.
     */
    private ICancelCollectView cancelCollectDelegate = new CancelCollectViewDelegate();

    @Override
    protected void getBundleData() {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No adapter is set here. The list has none until the first result reaches
        // setCollectionArticle.
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    protected void onFirstUserVisible() {
        // The first load waits until the page first becomes visible, instead of running in
        // initView.
        presenter.getCollectionArticle();
    }

    /**
     * Initialised when the fragment is constructed, so initView can register it. presenter is read
     * only when a callback fires.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            presenter.getCollectionArticle();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            presenter.loadMoreCollectionArticle();
        }
    };

    @Override
    public CompositionMaterialPresenter initPresenter() {
        return new CompositionMaterialPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_composition_material;
    }

    @Override
    public void setCollectionArticle(boolean enableLoadMore, long collectCount, List<ColumnArticleEntity> newData) {
        // Load-more is switched on or off by the presenter's flag on each response.
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
        // %1$s formats the count, so 12 gives 共12篇. The delegate call below sets the same view
        // again.
        tvListCount.setText(String.format(Locale.getDefault(), "共%1$s篇", collectCount));
        if (mArticleMaterialAdapter == null) {
            // The first response creates the adapter with the data, then sets the empty view and
            // the click listener and binds the delegate. Later responses only swap the data, so
            // these setups happen once.
            mArticleMaterialAdapter = new ArticleMaterialAdapter(newData);
            mArticleMaterialAdapter.setEmptyView(EmptyViewHelper.collectEmptyView(recyclerView.getContext()));
            recyclerView.setAdapter(mArticleMaterialAdapter);
            mArticleMaterialAdapter.setOnItemClickListener(mOnItemClickListener);
            cancelCollectDelegate.bindView(this, mArticleMaterialAdapter, mRefreshLayout);
        } else {
            mArticleMaterialAdapter.setNewData(newData);
        }
        // The long count is cast to int for the delegate, with an empty string as the last
        // argument.
        cancelCollectDelegate.setCollectionCount(tvListCount, (int) collectCount, "");
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        // Also hides the shared progress indicator. showToast calls this too, so any message ends
        // every loading state.
        AppUtils.hideProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Casts the item to ColumnArticleEntity and opens the article by its question id and
            // title. The other arguments are fixed.
            ColumnArticleEntity entity = (ColumnArticleEntity) adapter.getItem(position);
            RoutManager.toArticleDetail(entity.getQuestionId(), entity.getTitle(), true, 110,false,0);
        }
    };

    @Override
    public void showToast(String msg) {
        // Shows the message, then stops the progress, refresh and load-more indicators.
        super.showToast(msg);
        resetRefreshLayout();
    }

}
