/*
 * Lists a user's excerpts or annotations in a pull-to-refresh list, with a swipe-out menu to
 * delete a row and a tap to open its detail. newInstance puts the target user id and page type in
 * the arguments; getBundleData hands both to MyMarkListPresenter, and initView picks the row
 * layout from the page type. Data is requested through presenter.getData, false on first view or
 * refresh and true on load-more, and arrives in updataList. notifyItem removes a deleted row and
 * may reload the first page.
 */
package com.xh.article.mine.ui.impl;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.bean.MarkEntity;
import com.xh.article.mine.adapter.MyMarkAdapter;
import com.xh.article.mine.presenter.impl.MyMarkListPresenter;
import com.xh.article.mine.ui.IMyMarkListView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.SwipeItemLayout;

import java.util.List;

/**
 * 摘抄/批注 列表
 */
public class MyMarkListFragment extends BaseFragment<IMyMarkListView, MyMarkListPresenter>
        implements IMyMarkListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyMarkAdapter mAdapter;

    /**
     * Sets no arguments, so targetUserId is dropped and getBundleData passes nothing to the
     * presenter.
     */
    @Deprecated
    public static MyMarkListFragment newInstance(int targetUserId) {
        return new MyMarkListFragment();
    }

    public static MyMarkListFragment newInstance(int targetUserId, int pageType) {
        MyMarkListFragment fragment = new MyMarkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("targetUserId", targetUserId);
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing keys read as 0 through getInt; with no arguments at all the presenter receives
     * nothing.
     */
    @Override
    protected void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int userId = bundle.getInt("targetUserId");
            presenter.setTargetUserId(userId);
            int pageType = bundle.getInt("pageType");
            presenter.setPageType(pageType);
        }
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerView);
        // Page type 1 shows rows with item_my_mark, and page type 2 shows them with
        // item_my_summary.
        if (presenter.getPageType() == 1) {
            mAdapter = new MyMarkAdapter(R.layout.item_my_mark, null);
        } else if (presenter.getPageType() == 2) {
            mAdapter = new MyMarkAdapter(R.layout.item_my_summary, null);
        }
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(EmptyViewHelper.articleEmptyView(mRecyclerView.getContext()));
        // The empty view is held back until the first updataList, so nothing empty-looking appears
        // before the first response.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        // Touches on the list are blocked during refresh and load-more, so rows are not tapped
        // while being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                presenter.getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载
                presenter.getData(true);
            }
        });
    }

    /**
     * The first page is requested only when the user first sees this fragment.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (presenter != null) {
            presenter.getData(false);
        }
    }

    @Override
    public MyMarkListPresenter initPresenter() {
        return new MyMarkListPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The position is checked against mAdapter's item count before the item is read, and a
        // null item ends the handler.
        if (adapter instanceof MyMarkAdapter && 0 <= position && position < mAdapter.getItemCount()) {
            final MarkEntity item = ((MyMarkAdapter) adapter).getItem(position);
            if (item == null) {
                return;
            }
            int id = view.getId();
            // ll_container opens the detail screen for the entity; right_menu deletes it.
            if (id == R.id.ll_container) {
                RoutManager.toMarkDetail(item);
            } else if (id == R.id.right_menu) {
                try {
                    // The delete is requested with the entity id and row position, then the row is
                    // closed if it is still swiped open. Any exception here is only printed.
                    SwipeItemLayout swipeItemLayout = (SwipeItemLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.swipe_item_layout);
                    presenter.deleteMark(item.getId(), position);
                    if (swipeItemLayout != null && swipeItemLayout.isOpen()) {
                        swipeItemLayout.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 刷新完成
     */
    @Override
    public void resetRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 更新列表数据
     */
    @Override
    public void updataList(boolean isLoadMore, List<MarkEntity> boolList) {
        // Refresh and load-more states end before the data changes. A load-more appends the page,
        // and a refresh replaces the list.
        resetRefreshLayout();
        mAdapter.isUseEmpty(true);
        if (isLoadMore) {
            mAdapter.addData(boolList);
        } else {
            mAdapter.setNewData(boolList);
        }
    }

    @Override
    public void notifyItem(int position) {
        try {
            // The row is removed only if position is below the item count. When 4 or fewer rows
            // remain, the first page is reloaded; for example, deleting one of 5 rows leaves 4 and
            // triggers getData(false).
            if (mAdapter != null && position < mAdapter.getItemCount()) {
                mAdapter.remove(position);
                if (mAdapter.getItemCount() <= 4) {
                    presenter.getData(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_mark_list;
    }
}
