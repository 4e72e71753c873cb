/*
 * Shows the user's collected articles with pull-to-refresh and load-more, and opens an article's
 * detail page when a row is tapped. Both refresh gestures and the first visible moment go to the
 * presenter. The presenter answers through setCollectionArticle, which builds the adapter on the
 * first answer and swaps its data after that. Failure, toast and success paths all end in
 * resetRefreshLayout, so the refresh header and footer never stay spinning.
 */
package com.xh.article.mine.ui.impl;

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
import com.xh.article.article.adapter.ArticleViceAdapter;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.mine.presenter.impl.NiceArticlePresenter;
import com.xh.article.mine.ui.ICancelCollectView;
import com.xh.article.mine.ui.INiceArticleView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.RoutManager;

import java.util.List;
import java.util.Locale;

public class NiceArticleFragment extends BaseFragment<INiceArticleView,NiceArticlePresenter> implements INiceArticleView {


    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Stays null until the first result arrives; its non-null state tells setCollectionArticle
     * whether to build the list or only replace its data.
     */
    private ArticleViceAdapter mArticleViceAdapter;
    /**
     * Created with the fragment but not usable until bindView runs on the first result, which
     * hands it the fragment, adapter and refresh layout.
     */
    private ICancelCollectView cancelCollectDelegate = new CancelCollectViewDelegate();

    @Override
    protected void getBundleData() {

    }

    /**
     * Only configures the list and gestures; no adapter is attached here, so the empty view only
     * appears after the first result.
     */
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    /**
     * Makes the first request through the same presenter call that pull-to-refresh uses, so the
     * first load and a refresh fill the list the same way.
     */
    @Override
    protected void onFirstUserVisible() {
        presenter.getCollectionArticle();
    }

    @Override
    public NiceArticlePresenter initPresenter() {
        return new NiceArticlePresenter();
    }


    /**
     * Load-more asks the presenter for the next page and pull-to-refresh asks again from the
     * start; both answers come back through setCollectionArticle.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            presenter.loadMoreCollectionArticle();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.getCollectionArticle();
        }
    };


    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter holds ColumnArticleEntity items, so the cast matches what
            // setCollectionArticle supplies.
            ColumnArticleEntity columnArticleEntity = (ColumnArticleEntity) adapter.getItem(position);
            // Passes the question id, title and cost time of the tapped entry along with the fixed
            // arguments true, 100 and false.
            RoutManager.toArticleDetail(columnArticleEntity.getQuestionId(), columnArticleEntity.getTitle(), true,
                    100, false, columnArticleEntity.getCostTime());
        }
    };

    @Override
    public void setCollectionArticle(boolean canLoadMore, long total, List<ColumnArticleEntity> list) {
        // Load-more is turned on or off on every result, so the footer stops offering pages once
        // the presenter reports no more.
        mRefreshLayout.setEnableLoadMore(canLoadMore);

        // The total is formatted into the count label, for example a total of 12 gives "共12篇".
        tvListCount.setText(String.format(Locale.getDefault(), "共%s篇", total));
        // The empty view, click listener and delegate binding are attached once, when the adapter
        // is first built; later results only replace the data, so listeners are never added twice.
        if (mArticleViceAdapter == null) {
            mArticleViceAdapter = new ArticleViceAdapter(list);
            mArticleViceAdapter.setEmptyView(EmptyViewHelper.collectEmptyView(recyclerView.getContext()));
            recyclerView.setAdapter(mArticleViceAdapter);
            mArticleViceAdapter.setOnItemClickListener(mOnItemClickListener);
            cancelCollectDelegate.bindView(this, mArticleViceAdapter, mRefreshLayout);
        } else {
            mArticleViceAdapter.setNewData(list);
        }
        // Runs after the label text is set and receives the long total narrowed to int.
        cancelCollectDelegate.setCollectionCount(tvListCount, (int) total, "");
        // Ends the refresh or load-more that produced this result and hides the progress
        // indicator.
        resetRefreshLayout();
    }


    @Override
    public void requestFailed(String... msg) {
        super.requestFailed(msg);
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        AppUtils.hideProgress();
        // The views can be null after ButterKnife unbinding, and this method is also reached from
        // requestFailed and showToast, which may run after that.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showToast(String content) {
        super.showToast(content);
        resetRefreshLayout();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_nice_article;
    }
}
