/*
 * Shows a paged, pull-to-refresh list of articles whose presenter is built from the launching
 * intent and supplies the title, resource type, total count and data. Refresh and load-more both
 * call presenter.getData with the stored scope and level, and the presenter answers through
 * updataList or onFail. Tapping a row or its child views marks it read and opens an article
 * detail, remembering the row so notifyItem can later remove or redraw it. An EventBus
 * REFRESH_LIST event reloads the first page when its article type matches the presenter's.
 */
package com.xh.article.article.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.presenter.impl.AllQuotesPresenter;
import com.xh.article.article.ui.IAllQuotesView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 更多人赏析
 */

public class AllQuotesActivity extends BaseHeaderActivity<IAllQuotesView, AllQuotesPresenter> implements IAllQuotesView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled by AllQuotesActivity_ViewBinding, which assigns these fields directly, so they cannot
     * be private.
     */
    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.rl_tips_container)
    RelativeLayout rlTipsContainer;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private OpinionAdapter mAdapter;

    /**
     * Row of the last tap; notifyItem acts on this index, so a click must set it before the
     * presenter calls notifyItem.
     */
    private int mCurrentPostion;
    /**
     * Scope and level are passed unchanged to every getData call; nothing in this class reassigns
     * them.
     */
    private int mCurrentScope = 3;
    private int mCurrentLevel = 0;

    /**
     * Built once in initView and attached only when a load leaves the list empty.
     */
    private View mEmptyView;

    /**
     * Row tap: records the position, asks the presenter to update read status, redraws the row at
     * once, then opens that article's detail with its own id and title.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter instanceof OpinionAdapter) {
                mCurrentPostion = position;
                ArticleEntity articleEntity = mAdapter.getItem(position);
                presenter.updateReadStatus(articleEntity.getId(), position);
                mAdapter.notifyItemChanged(position);
                RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false,
                        presenter.getResourceType(), false, 0);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_quotes;
    }

    @Override
    public AllQuotesPresenter initPresenter() {
        return new AllQuotesPresenter(getIntent());
    }

    @Override
    public void initView() {
        super.initView();

        CommonUtil.configRecycleView(mRecyclerview);
        // Starts with no data; the first rows come from the auto refresh at the end of initView.
        mAdapter = new OpinionAdapter(null);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerview.setAdapter(mAdapter);
        mEmptyView = EmptyViewHelper.articleEmptyView(this);
        // Blocks touches on the list while a load runs, so a tap cannot hit a row that is about to
        // change.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false asks for the first page, which updataList uses to replace the list.
                presenter.getData(mCurrentScope, mCurrentLevel, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for a further page, which updataList appends.
                presenter.getData(mCurrentScope, mCurrentLevel, true);
            }
        });
        changeTitle(presenter.getArticleTitle());
        if (mRefreshLayout != null) {
            // Listeners are registered above first, so this auto refresh reaches onRefresh and
            // loads the first page by the same path as a manual pull.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void updataList(boolean isLoadMore, List<ArticleEntity> data) {
        // Both indicators are stopped because one callback serves refresh and load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (isLoadMore) {
            mAdapter.addData(data);
        } else {
            mAdapter.setNewData(data);
        }
        // An empty view is attached only when nothing is left; for example, a refresh returning an
        // empty list calls setNewData with it, the count is 0, and mEmptyView shows.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(mEmptyView);
        }
        // The label shows the presenter's total, not the adapter size: 20 loaded rows out of 57
        // still read 共57篇.
        updataTotalCount(presenter.getTotalCount());
    }

    private void updataTotalCount(int totalCount) {
        tvListCount.setText("共" + totalCount + "篇");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child taps do the same read update, then pick a target: the content view opens this
        // article, the original-name view opens its source article with the flag set to true;
        // other ids only update read status.
        if (adapter instanceof OpinionAdapter) {
            mCurrentPostion = position;
            final ArticleEntity articleEntity = mAdapter.getItem(position);
            presenter.updateReadStatus(articleEntity.getId(), position);
            mAdapter.notifyItemChanged(position);
            int id = view.getId();
            if (id == R.id.tv_article_content) {//文章
                RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false,
                        presenter.getResourceType(), false, 0);
            } else if (id == R.id.tv_original_name) {//来自
                RoutManager.toArticleDetail(articleEntity.getOriginalId(), articleEntity.getOriginalName(),
                        true, presenter.getResourceType(), false, 0);
            }
        }
    }

    private void showScopeFilter() {

    }

    private void showLevelFilter() {

    }

    /**
     * 0：移除当前条目，1：刷新当前条目
     */
    @Override
    public void notifyItem(int action) {
        // 0 removes the remembered row, 1 redraws it, and any other value changes nothing.
        if (action == 0) {
            if (mAdapter != null) {
                mAdapter.remove(mCurrentPostion);
            }
        } else if (action == 1) {
            mAdapter.notifyItemChanged(mCurrentPostion);
        }
    }

    @Override
    public void onFail() {
        // Only stops the loading indicators; rows already shown stay.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    //用于接收刷新列表的事件
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because a match reloads data that ends in list updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(MessageEvent event) {
        Bundle bundle = event.getBundle();
        // Events without a bundle cannot carry the article type, so they are ignored.
        if (bundle == null) {
            return;
        }

        // The constant is on the left, so a null message does not throw.
        if ("REFRESH_LIST".equals(event.getMessage())) {
            int articleType = bundle.getInt("article_type");
            bundle.getString("article_id");
            // Only lists of the same article type reload, and always from the first page,
            // replacing the current rows.
            if (articleType == presenter.getArticleType()) {
                presenter.getData(mCurrentScope, mCurrentLevel, false);
            }
        }

    }
}
