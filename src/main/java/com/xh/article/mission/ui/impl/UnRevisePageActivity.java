/*
 * Shows a paged, pull-to-refresh list of articles and opens a detail screen for the tapped one.
 * initView sets up the adapter and refresh callbacks and requests the first page. The presenter's
 * results arrive in updataList, which replaces the rows on refresh, appends them on load-more and
 * shows an empty view when no rows remain. An item click records the row's position and item
 * before navigating, and a later PUBLISH_SUCCESS event uses the recorded item to drop that row.
 * The back button is wired through the generated binding class.
 */
package com.xh.article.mission.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.adpater.UnReviseAdapter;
import com.xh.article.mission.presenter.impl.UnRevisePagePresenter;
import com.xh.article.mission.ui.IUnRevisePageView;
import com.xh.common.base.BaseActivity;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 未修改作文页
 */
public class UnRevisePageActivity extends BaseActivity<IUnRevisePageView, UnRevisePagePresenter>
        implements IUnRevisePageView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private UnReviseAdapter mAdapter;
    private View mEmptyView;
    private ArticleEntity mClickedItem;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_un_revise_page;
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerview, null, R.dimen.dp_8, R.color.gray_5);
        // Starts with no data; rows arrive later through updataList. Item clicks go to
        // mOnItemClickListener, which reads rows from mAdapter.
        mAdapter = new UnReviseAdapter(R.layout.item_common_unrevise, null);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerview.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(true);
        // Content is blocked while a refresh or load-more runs, so rows cannot be tapped while the
        // list is being replaced or extended.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false asks the presenter for a fresh first page; the load-more callback passes
                // true to ask for the next page.
                presenter.getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getData(true);
            }
        });
        // Loads the first page as soon as the views are ready, without waiting for a pull.
        presenter.getData(false);
    }

    @OnClick({com.xh.aartunc.R.id.tv_back})
    @Override
    public void onItemClick(View v) {
        // Only the back button is bound to this handler, through the @OnClick annotation and the
        // generated binding class.
        if (v.getId() == com.xh.aartunc.R.id.tv_back) {
            finish();
        }
    }

    private View getEmptyView() {
        // Inflated once and cached, so every later empty result reuses the same view. The parent
        // is passed only for layout params; attachToRoot is false because the adapter adds the
        // view itself.
        if (mEmptyView == null) {

            mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerview.getParent(), false);
            ImageView ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
            TextView tvRetry = mEmptyView.findViewById(R.id.tv_retry);
            ivEmpty.setBackgroundResource(R.drawable.empty1);
            tvRetry.setText(CommonUtil.getString(R.string.noarticles));
        }
        return mEmptyView;
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Clicks that OnClickHelper reports as fast repeats are ignored, so one tap cannot
            // open the detail screen twice.
            if (!OnClickHelper.isFastDoubleClick(1000)) {
                try {
                    if (adapter instanceof UnReviseAdapter) {
                        // Rejects any position at or past the adapter's item count before the row
                        // is read.
                        if (position < adapter.getItemCount()) {
                            ArticleEntity itemT = mAdapter.getItem(position);
                            // The position and item are stored before navigating, so a later
                            // PUBLISH_SUCCESS event can remove this row.
                            presenter.setCurrentPosition(position);
                            mClickedItem = itemT;
                            // A null item still overwrites mClickedItem, so a later
                            // PUBLISH_SUCCESS event removes nothing.
                            if (itemT != null) {
                                RoutManager.toPreReviseDetail(itemT.getId(), itemT.getTaskId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void resetRefreshLayout() {
        // Ends both indicators, because this is called without knowing whether a refresh or a
        // load-more started the request.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updataList(boolean isLoadMore, List<ArticleEntity> list, int totalCount) {
        // The indicator is stopped before the data change, so it stops even if the update below
        // throws.
        resetRefreshLayout();
        try {
            if (isLoadMore) {
                mAdapter.addData(list);
            } else {
                mAdapter.setNewData(list);
            }

            // The empty view is set only when the adapter ends up with zero items; a load-more
            // that adds nothing to a non-empty list leaves the rows as they were.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.setEmptyView(getEmptyView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (TextUtils.equals(event.getMessage(), "PUBLISH_SUCCESS")) {
            try {
                // The event carries no id, so this removes the row holding the item stored on the
                // last item click. The removal is skipped if that item is no longer in the list.
                int currentPosition = mAdapter == null || mClickedItem == null
                        ? -1 : mAdapter.getData().indexOf(mClickedItem);
                if (currentPosition >= 0) {
                    mAdapter.remove(currentPosition);
                    // Cleared so that a repeated event removes nothing until another row is
                    // clicked.
                    mClickedItem = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public UnRevisePagePresenter initPresenter() {
        return new UnRevisePagePresenter();
    }
}
