/*
 * Shows one page of comments for review, the page kind coming from the COMMENT_MANAGE_TYPE
 * fragment argument. initView sets up the list, the adapter and pull-to-refresh, then asks the
 * presenter for the first page. The presenter answers through updataList, resetRefreshLayout and
 * notifyUi. Taps on buttons inside a row are routed by view id, either to open the article or to
 * send a review action through the presenter. Star-rating changes go to the presenter too.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.mine.adapter.CommentManageAdapter;
import com.xh.article.mine.presenter.impl.CommentManagePagePresenter;
import com.xh.article.mine.ui.ICommentManagePageView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 评论管理page Fragment
 * Description: 评论管理page Fragment
 */
public class CommentManagePageFragment extends BaseFragment<ICommentManagePageView, CommentManagePagePresenter>
        implements ICommentManagePageView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CommentManageAdapter mAdapter;

    @Override
    public CommentManagePagePresenter initPresenter() {
        return new CommentManagePagePresenter();
    }

    @Override
    protected void getBundleData() {
        // getArguments() is not null-checked, so the fragment needs an arguments Bundle.
        // Bundle.getInt gives 0 if the key is absent.
        presenter.setPageType(getArguments().getInt("COMMENT_MANAGE_TYPE"));
    }

    @Override
    public void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerview.addItemDecoration(getItemDecoration());
        // The adapter starts with no data. The empty view is attached but switched off, so it
        // stays hidden until updataList switches it on when the first result arrives.
        mAdapter = new CommentManageAdapter(R.layout.item_comment_manage, null);
        mAdapter.setPageType(presenter.getPageType());
        mAdapter.setEmptyView(EmptyViewHelper.commentEmptyView(mRecyclerview.getContext()));
        mAdapter.isUseEmpty(false);
        mAdapter.setRatingChangeListener(new CommentManageAdapter.OnRatingChangeListener() {
            @Override
            public void onChange(int position, int stars, CommentBean item) {
                // Passes the row position, the new star count and the item straight to the
                // presenter.
                presenter.reviewCommentStars(position, stars, item, 1);
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerview.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(true);
        // While a refresh or a load-more is running, the list content ignores touches.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads from the start (false), and load-more asks for the next page
                // (true). The same flag returns as isLoadMore in updataList.
                presenter.getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getData(true);
            }
        });
        presenter.getData(false);
    }

    /**
     * Lets outside code start a refresh with the header animation, which ends up in onRefresh. It
     * does nothing before the presenter exists or the views are bound.
     */
    public void reFresh() {
        if (presenter != null && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void notifyItem(CommentBean item) {
    }

    @Override
    public void updataList(boolean isLoadMore, List<CommentBean> data) {
        // From the first response on, an empty result shows the comment empty view.
        mAdapter.isUseEmpty(true);
        if (isLoadMore) {
            // On load-more, a null page is replaced by an empty list, so addData appends nothing.
            // On refresh, setNewData takes the data as is.
            mAdapter.addData(data == null ? new ArrayList<CommentBean>() : data);
        } else {
            mAdapter.setNewData(data);
        }
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        // Ends both the refresh and the load-more state, whichever one is running. The null check
        // covers calls after the views are cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void notifyUi(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item drops the click. After that, any click within 1000 ms of the previous one is
        // ignored.
        CommentBean item = ((CommentManageAdapter) adapter).getItem(position);
        if (item == null) {
            return;
        }
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_original_name: {
                // Opens the commented article by its id and title. The other arguments are fixed
                // values.
                RoutManager.toArticleDetail(item.getArticleId(), item.getArticleTitle(), false, 1,false,0);
                break;
            }
            case R.id.tv_pass: {
                // Sets the item's star rating to 0 before the pass call. This overload takes a
                // leading 0 before position, item and 1.
                item.setCommentStar(0);
                presenter.reviewComment(0, position, item, 1);
                break;
            }
            case R.id.tv_recorrect: {
                // Handled only on the client: the item is flagged with retrial 1 and status 0, and
                // just that row is redrawn. Nothing is sent to the presenter.
                item.setRetrial(1);
                item.setStatus(0);
                mAdapter.notifyItemChanged(position);
                break;
            }
            case R.id.tv_shield: {
                // Toggles by the current status: status 3 sends 0, and any other status sends 3.
                if (item.getStatus() == 3) {
                    // 取消屏蔽
                    presenter.reviewComment(position, item, 0);
                } else {
                    // 屏蔽
                    presenter.reviewComment(position, item, 3);
                }
                break;
            }
            case R.id.tv_unpass: {
                // As with pass, the rating is cleared to 0 first. This call sends status 5.
                item.setCommentStar(0);
                presenter.reviewComment(position, item, 5);
                break;
            }
            default:
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_comment_manage_page;
    }
}
