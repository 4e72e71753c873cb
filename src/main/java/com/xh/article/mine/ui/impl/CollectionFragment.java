/*
 * Shows the user's collected articles in a pull-to-refresh list, under a count label that notes
 * hidden articles are left out. Loading starts the first time the fragment becomes visible.
 * Pull-down and pull-up call the presenter, which answers through setTotalCount and
 * setCollectionArticle. The adapter, its click listeners and the cancel-collect delegate are set
 * up on the first result only, and later results replace the adapter's data. Tapping a row opens
 * that article's detail page.
 */
package com.xh.article.mine.ui.impl;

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
import com.xh.article.mine.presenter.impl.CollectionPresenter;
import com.xh.article.mine.ui.ICancelCollectView;
import com.xh.article.mine.ui.ICollectionView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;
import java.util.Locale;

public class CollectionFragment extends BaseFragment<ICollectionView, CollectionPresenter> implements ICollectionView {

    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CollectionArticleAdapter mOpinionAdapter;
    /**
     * Bound once, to the first adapter, and given the total with its suffix in setTotalCount.
     */
    private ICancelCollectView cancelCollectDelegate = new CancelCollectViewDelegate();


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

    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter instanceof OpinionAdapter) {
                ArticleEntity entity = (ArticleEntity) adapter.getItem(position);
                // A position with no item is ignored.
                if (null == entity) return;
                switch (view.getId()) {
                    // The original-name label opens the source article by originalId with the
                    // third argument true. The content label opens the collected article itself,
                    // the same call a row tap makes.
                    case R.id.tv_original_name://前往原文详情
                        RoutManager.toArticleDetail(entity.getOriginalId(), entity.getTitle(), true, 100, false, 0);
                        break;
                    case R.id.tv_article_content://前往文章详情
                        RoutManager.toArticleDetail(entity.getId(), entity.getTitle(), false, 110, false, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ArticleEntity entity = (ArticleEntity) adapter.getItem(position);
            // A row tap whose position has no item does nothing.
            if (null != entity) {
                RoutManager.toArticleDetail(entity.getId(), entity.getTitle(), false, 110, false, 0);
            }
        }
    };

    /**
     * This fragment takes no arguments.
     */
    @Override
    protected void getBundleData() {

    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    protected void onFirstUserVisible() {
        presenter.getCollectionArticle();
    }

    @Override
    public CollectionPresenter initPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void setTotalCount(long count) {
        // For example, a count of 9 shows as "共9篇，已隐藏取消展示的文章", and the delegate gets the same
        // suffix so its text matches.
        tvListCount.setText(String.format(Locale.getDefault(),"共%s篇，已隐藏取消展示的文章",count));
        cancelCollectDelegate.setCollectionCount(tvListCount,(int) count,"，已隐藏取消展示的文章");
    }

    @Override
    public void setCollectionArticle(boolean hasMore, long totalCount, List<ArticleEntity> articleEntities) {
        // Each entity's idForCollect is set to its own id before display. The list must not be
        // null, since it is iterated here.
        for (ArticleEntity entity : articleEntities) {
            entity.setIdForCollect(entity.getId());
        }
        // Load-more stays enabled only while the presenter reports more data.
        mRefreshLayout.setEnableLoadMore(hasMore);
        if (null == mOpinionAdapter) {
            mOpinionAdapter = new CollectionArticleAdapter(articleEntities, 0);
            // The empty view is always the collect-specific one, whatever the result.
            mOpinionAdapter.setEmptyView(EmptyViewHelper.collectEmptyView(recyclerView.getContext()));
            recyclerView.setAdapter(mOpinionAdapter);
            mOpinionAdapter.setOnItemChildClickListener(mItemChildClickListener);
            mOpinionAdapter.setOnItemClickListener(mOnItemClickListener);
            cancelCollectDelegate.bindView(this, mOpinionAdapter, mRefreshLayout);
        } else {
            mOpinionAdapter.setNewData(articleEntities);
        }
        // The spinners stop only after the new data is in place.
        resetRefreshLayout();
    }

    @Override
    public void requestFailed(String... msg) {
        super.requestFailed(msg);
        resetRefreshLayout();
    }


    @Override
    public void resetRefreshLayout() {
        // Both finish calls are made because either a refresh or a load-more may be running; the
        // null check covers an unbound layout.
        AppUtils.hideProgress();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        resetRefreshLayout();
    }

}
