/*
 * Shows one article type as a paged list that reloads on pull-down and appends on pull-up. The
 * refresh layout's callbacks ask the presenter for a page, and the presenter answers through
 * updataList, updataTotalCount and resetRefreshLayout. mCurrentPage is the only paging state and
 * changes only in updataList, so a load that never reaches updataList leaves it unchanged and the
 * next pull-up asks for the same page again. Tapping a row passes the item's id and position to
 * the presenter's updateReadStatus, then opens the detail page. A REFRESH_LIST event whose
 * article_type equals the presenter's type reloads from page 1.
 */
package com.xh.article.article.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.xh.article.article.presenter.impl.LevelsPresenter;
import com.xh.article.article.ui.ILevelsView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 佳作的一个子页：某一文章类型的文章列表，下拉刷新、上拉加载。
 */
public class LevelsFragment extends BaseFragment<ILevelsView, LevelsPresenter> implements ILevelsView {
    /**
     * Argument key written by getInstance and read back in initPresenter; both sides must use the
     * same key.
     */
    private static final String KEY_TYPE = "type";

    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private OpinionAdapter mAdapter;
    /**
     * Number of the last page shown; every non-load-more result resets it to 1.
     */
    private int mCurrentPage = 1;

    /**
     * @param type 3 命题作文，1 随感赏析，2 心情随笔
     */
    public static LevelsFragment getInstance(int type) {
        LevelsFragment fragment = new LevelsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleData() {
    }

    @Override
    public LevelsPresenter initPresenter() {
        // Falls back to type 3 when the fragment has no arguments or the key is absent, as with a
        // plain new LevelsFragment().
        return new LevelsPresenter(getArguments() == null ? 3 : getArguments().getInt(KEY_TYPE, 3));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_levels;
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerview);
        // Starts empty; the first page comes through the autoRefresh call at the end of this
        // method.
        mAdapter = new OpinionAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openArticle(position, false);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_original_name child opens the original, with its id and name; any
                // other clickable child opens the article itself, as a row tap does.
                openArticle(position, view.getId() == R.id.tv_original_name);
            }
        });
        // Blocks touches on the list while loading, so a row can't be tapped while the data behind
        // it is being replaced.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one shown, without advancing mCurrentPage here;
                // a pull-down always asks for page 1 instead.
                presenter.getData(mCurrentPage + 1, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData(1, false);
            }
        });
        // Must come after the listener is set: it fires onRefresh, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    private void openArticle(int position, boolean isOrigin) {
        ArticleEntity entity = mAdapter.getItem(position);
        // Nothing is reported or opened for a position that has no item.
        if (entity == null) {
            return;
        }
        presenter.updateReadStatus(entity.getId(), position);
        if (isOrigin) {
            RoutManager.toArticleDetail(entity.getOriginalId(), entity.getOriginalName(), true, 100, false, 0);
        } else {
            RoutManager.toArticleDetail(entity.getId(), entity.getTitle(), false, 100, false, 0);
        }
    }

    @Override
    public void updataList(boolean isLoadMore, List<ArticleEntity> data, int totalCount) {
        // Ends both spinners first, so they stop even when the adapter is gone and the method
        // returns early.
        resetRefreshLayout();
        if (mAdapter == null) {
            return;
        }
        if (isLoadMore) {
            // Takes the result to be the page after mCurrentPage; for example, a pull-up from page
            // 1 asks for 2, and this moves mCurrentPage from 1 to 2.
            mCurrentPage++;
            mAdapter.addData(data);
        } else {
            mCurrentPage = 1;
            mAdapter.setNewData(data);
        }
        // Set only when no rows remain, such as a refresh that returns an empty list; an empty
        // load-more after earlier pages keeps the rows shown.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(EmptyViewHelper.articleEmptyView(requireContext()));
        }
        updataTotalCount(totalCount);
    }

    @Override
    public void notifyItem(int position) {
        // Ignores positions outside the current list, since a position handed out before a refresh
        // may no longer exist.
        if (mAdapter != null && position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void resetRefreshLayout() {
        if (mRefreshLayout != null) {
            // Both are finished because the caller doesn't say which of the two operations ended.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void updataTotalCount(int totalCount) {
        if (tvListCount != null) {
            // For example, 12 gives 共12篇.
            tvListCount.setText("共" + totalCount + "篇");
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 文章被操作（发表、删除等）后刷新同类型的列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A bundle without article_type reads as 0, so such an event reloads only a list whose
        // type is 0; other messages are ignored.
        if (TextUtils.equals(event.getMessage(), "REFRESH_LIST") && event.getBundle() != null
                && event.getBundle().getInt("article_type") == presenter.getType()) {
            refreshData();
        }
    }
}
