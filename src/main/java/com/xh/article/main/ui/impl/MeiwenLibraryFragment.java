/*
 * Shows the article library home as a four-column grid of section headers and cells, with
 * pull-to-refresh and no load-more. The presenter loads sections and tag data and returns them
 * through updataList, which fills the adapter. updataList then lets the presenter choose between
 * showBottomDirectView and hideBottomDirectView for a bottom bar that reopens a browsed article.
 * Tapping a non-header cell passes its column to the presenter. An "UPDATE_TAGS" event, or a
 * resume by a student, reloads the data. Users who are not students also see a manager button that
 * opens column management.
 */
package com.xh.article.main.ui.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.adapter.LibraryColumnAdapter;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.ui.impl.ColumnControlMainAct;
import com.xh.article.bean.BrowseHistory;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.main.presenter.impl.MeiwenLibraryPresenter;
import com.xh.article.main.ui.IMeiwenLibraryView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.BrowseHistoryDataHelper;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能介绍： 美文库 主界面
 */

public class MeiwenLibraryFragment extends BaseFragment<IMeiwenLibraryView, MeiwenLibraryPresenter> implements IMeiwenLibraryView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.xh.aartunc.R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private LibraryColumnAdapter mAdapter;

    @BindView(R.id.iv_library_manager)
    ImageView ivLibraryManager;
    @BindView(R.id.ll_direct)
    LinearLayout llDirect;

    @Override
    protected void getBundleData() {
        //do nothing
    }

    @Override
    public void initView() {

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new LibraryColumnAdapter(R.layout.item_library_section_content, R.layout.item_library_section_head, null);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-down reloads through presenter.initData(false). The autoRefresh call at the end of
        // initView uses this same path for the first load.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.initData(false);
        });
        if (UserInfoUtil.isStudent()) {
            ivLibraryManager.setVisibility(View.GONE);
        } else {
            ivLibraryManager.setVisibility(View.VISIBLE);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only students reload on each resume; other users rely on pull-down and the UPDATE_TAGS
        // event.
        if (UserInfoUtil.isStudent()) {
            presenter.initData(false);
        }
    }

    @OnClick({R.id.iv_library_manager, R.id.tv_search})
    public void onItemClick(View v) {

        // A tap that OnClickHelper judges to be a fast repeat within 1000 ms is dropped, so a
        // double tap opens management or search only once.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_library_manager:

                Context context = getContext();
                // getContext returns null once the fragment is detached, so the start is skipped
                // in that case.
                if (context != null) {
                    ColumnControlMainAct.start(context);
                }

                break;
            case R.id.tv_search:
                RoutManager.toSearchLib();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_meiwen_library;
    }

    @Override
    public MeiwenLibraryPresenter initPresenter() {
        return new MeiwenLibraryPresenter();
    }

    @Override
    public void updataList(List<LibraryColumnSection> newDatas, List<SerialTagEntity> datas) {
        if (mAdapter != null) {
            mAdapter.setNewData(newDatas);
        }
        if (presenter != null) {
            // The presenter receives both the sections and the tag list to decide on the bottom
            // bar. It is called even when the adapter is null.
            presenter.initDirectUi(newDatas, datas);
        }
    }

    @Override
    public void hideBottomDirectView() {
        if (llDirect == null) {
            return;
        }
        llDirect.setVisibility(View.GONE);
    }

    @Override
    public void showBottomDirectView(BrowseHistory browseHistory) {
        // llDirect becomes null when the views are unbound, so presenter calls that arrive after
        // that are ignored.
        if (llDirect == null) {
            return;
        }
        llDirect.setVisibility(View.VISIBLE);
        llDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is read again at click time instead of using the browseHistory
                // argument, so the bar opens whatever the helper holds when tapped, with flag 1.
                // SensorsDataAutoTrackHelper then records the click.
                BrowseHistory browseHistory = BrowseHistoryDataHelper.getBrowseHistory();


                RoutManager.openNiceArticleDetailActivity(browseHistory.getColumnEntity(),
                        browseHistory.getColumnArticleEntity(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter != null) {
            LibraryColumnSection item = mAdapter.getItem(position);
            if (item != null) {
                // Header cells carry no column, so taps on them do nothing. For other cells, the
                // adapter position is passed along with the column.
                if (!item.isHeader) {
                    ColumnEntity columnEntity = item.t;
                    presenter.jumpToColumn(columnEntity, position);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent != null && TextUtils.equals(messageEvent.getMessage(), "UPDATE_TAGS")) {
            if (presenter != null) {
                presenter.initData(false);
            }
        }
    }

}
