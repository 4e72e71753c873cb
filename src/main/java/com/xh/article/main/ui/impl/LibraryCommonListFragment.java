/*
 * Shows one column of the sample-article library as a paged list with pull-to-refresh. The
 * fragment's arguments carry a ColumnEntity under the key "ColumnEntity", which getBundleData
 * hands to the presenter. Pull-down calls presenter.getDatas(false) and load-more calls
 * getDatas(true). The presenter answers through updataList, which appends or replaces rows, and
 * through resetRefreshLayout. Tapping a row opens the article detail, and tapping a child view
 * inside a row opens the serial list for that row's tag. A "REFRESH_LIBRARY_LIST" event asks the
 * presenter to reload with new filter values.
 */
package com.xh.article.main.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.main.adapter.LibraryCommonAdapter;
import com.xh.article.main.presenter.impl.LibraryCommonListPresenter;
import com.xh.article.main.ui.ILibraryCommonListView;
import com.xh.article.main.ui.ILibraryInterface;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.StateView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 样文库-通用列表
 */
public class LibraryCommonListFragment extends BaseFragment<ILibraryCommonListView, LibraryCommonListPresenter> implements ILibraryCommonListView, BaseQuickAdapter.OnItemClickListener, ILibraryInterface {
    private static final String TAG = "LibraryCommonList";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private LibraryCommonAdapter mAdapter;

    /**
     * Builds a new ColumnEntity holding only the library type and question subtype, so every other
     * column field keeps its default. The other factory passes a complete entity instead.
     */
    @Deprecated
    public static LibraryCommonListFragment getInstance(int libType, int questType) {
        LibraryCommonListFragment cf = new LibraryCommonListFragment();
        Bundle b = new Bundle();
        ColumnEntity columnEntity = new ColumnEntity();
        columnEntity.setLibrayType(libType);
        columnEntity.setQuestionSubType(questType);
        b.putSerializable("ColumnEntity", columnEntity);
        cf.setArguments(b);
        return cf;
    }

    public static LibraryCommonListFragment getInstance(ColumnEntity columnEntity) {
        LibraryCommonListFragment cf = new LibraryCommonListFragment();
        Bundle b = new Bundle();
        b.putSerializable("ColumnEntity", columnEntity);
        cf.setArguments(b);
        return cf;
    }

    @Override
    protected void getBundleData() {
        presenter.initData(getArguments());
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerview, null, R.dimen.dp_24, R.color.gray_5);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Blocks touches on the list while a refresh or load is running, so rows can't be tapped
        // halfway through an update.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.getDatas(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.getDatas(false);
                }
            }
        });

        mAdapter = new LibraryCommonAdapter(null);
        mAdapter.setLibraryType(presenter.getlibCode());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof LibraryCommonAdapter) {
                    ColumnArticleEntity columnArticleEntity = ((LibraryCommonAdapter) adapter).getItem(position);
                    SerialTagEntity entity = new SerialTagEntity();
                    entity.setTagCode(columnArticleEntity.getTagCode());
                    entity.setTagName(columnArticleEntity.getTagName());
                    // The serial list always opens at tag index "0". Only the tag code and name
                    // are copied from the tapped row.
                    entity.setTagIndex("0");
                    RoutManager.toSerialListPage(entity);
                }
            }
        });

        // initData calls autoRefresh, which fires the onRefresh set above, so the first page is
        // requested through presenter.getDatas(false). The listener has to be in place before this
        // call.
        initData();
    }

    @Override
    public LibraryCommonListPresenter initPresenter() {
        return new LibraryCommonListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof LibraryCommonAdapter) {
            ColumnArticleEntity columnArticleEntity = ((LibraryCommonAdapter) adapter).getItem(position);
            ColumnEntity columnEntity = presenter.getEntity();
            // The jump flag comes from the presenter's column, not from the tapped row, so every
            // row in one list opens with the same flag.
            RoutManager.openNiceArticleDetailActivity(columnEntity, columnArticleEntity, getJumpFlag(columnEntity));
        }
    }

    @Override
    public void resetRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void updataList(boolean addMore, List<ColumnArticleEntity> dataList) {
        // Returns early once the views have been unbound and set to null, so results that arrive
        // late are dropped.
        if (mAdapter == null || mRefreshLayout == null) {
            return;
        }
        // Both spinners are stopped because this one method answers both refresh and load-more
        // requests.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (addMore) {
            mAdapter.addData(dataList);
        } else {
            mAdapter.setNewData(dataList);
        }
        // The empty view appears only when the adapter holds no rows after the update, for example
        // when a refresh returns an empty list. An empty load-more page leaves the existing rows
        // in place.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(new StateView(getActivity()).builder(mRecyclerview).setBackGround(R.drawable.empty6).setRetryTitle("暂无任何文章").showView());
        }

    }


    @Override
    public void initData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // All other messages are ignored. The bundle should carry "questionSubType" and
        // "questionUserType"; getInt yields 0 for a missing key.
        if (TextUtils.equals(messageEvent.getMessage(), "REFRESH_LIBRARY_LIST")) {
            if (presenter != null) {
                presenter.refresh(messageEvent.getBundle().getInt("questionSubType"), messageEvent.getBundle().getInt("questionUserType"));
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_library_common_list;
    }

    /**
     * questionUserType 为 100 且 librayType 为 100 或 99 时返回 2，否则返回 0
     */
    private int getJumpFlag(ColumnEntity entity) {
        // A null column gives flag 0, the same as any unmatched pair. For example,
        // questionUserType 100 with librayType 99 gives 2, while questionUserType 100 with
        // librayType 98 gives 0.
        if (entity == null) {
            return 0;
        }
        int questionUserType = entity.getQuestionUserType();
        int librayType = entity.getLibrayType();
        if (questionUserType == 100 && (librayType == 100 || librayType == 99)) {
            return 2;
        } else {
            return 0;
        }
    }
}
