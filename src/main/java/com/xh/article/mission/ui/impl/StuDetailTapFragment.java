/*
 * Lists a student's articles under a segmented tab bar, with pull-to-refresh and load-more.
 * initView passes the fragment arguments to the presenter, fills the tabs, shows progress and
 * requests the first page. The presenter replies through setStudentDetailList or requestFailed,
 * and both hide the progress and end the refresh and load-more animations. A tab change sets the
 * presenter's level and reloads, and a "REFRESH_LIST" event triggers another request. Tapping an
 * item or its content or original-name text opens an article page through RoutManager.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.presenter.impl.StuDetailTapPresenter;
import com.xh.article.mission.ui.IStuDetailTapView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.StateView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuDetailTapFragment extends BaseFragment<IStuDetailTapView, StuDetailTapPresenter> implements IStuDetailTapView {

    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OpinionAdapter mOpinionAdapter;
    /**
     * The tab index is handed to the presenter as its level; reselecting the current tab does
     * nothing.
     */
    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int level) {
            // The level is set before the request so the reload uses the newly selected tab.
            presenter.setLevel(level);
            AppUtils.showProgress();
            presenter.getStudentDetail();
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.loadMoreTaskDetail();
        }

        // Pull-to-refresh reloads without the progress dialog, because the refresh header already
        // shows activity.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.getStudentDetail();
        }
    };
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ArticleEntity articleEntity = (ArticleEntity) adapter.getItem(position);
            RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false, 0);
        }
    };
    /**
     * Only OpinionAdapter items are handled. The content text opens the article itself. The
     * original-name text opens the source article through the six-argument overload, passing 100
     * when articleType is 1 and 110 otherwise.
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter instanceof OpinionAdapter) {
                ArticleEntity articleEntity = (ArticleEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_article_content:
                        RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false, 0);
                        break;
                    case R.id.tv_original_name:
                        RoutManager.toArticleDetail(articleEntity.getOriginalId(),
                                articleEntity.getOriginalName(), true,
                                articleEntity.getArticleType() == 1 ? 100 : 110, false, 0);
                        break;
                }
            }
        }
    };

    @Override
    protected void getBundleData() {

    }


    @Override
    public void initView() {
        // The arguments go to the presenter first, because the tab titles and the request that
        // follow read presenter state.
        presenter.initArgFromBundle(getArguments());
        mTabLayout.setTabData(presenter.getTitles());
        mTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        CommonUtil.configRecycleView(recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        AppUtils.showProgress();
        presenter.getStudentDetail();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_stu_detail_tap;
    }


    @Override
    public StuDetailTapPresenter initPresenter() {
        return new StuDetailTapPresenter();
    }

    @Override
    public void requestFailed(String... msg) {
        // Both animations are finished because the failed request may have been either a refresh
        // or a load-more.
        super.requestFailed(msg);
        AppUtils.hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setStudentDetailList(boolean enableLoadMore, List<ArticleEntity> articleEntityList) {
        // Load-more is switched on or off with every response, so the presenter decides when no
        // further page exists.
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
        // The tab texts are reset from the presenter on every result, not only once in initView.
        mTabLayout.setTabData(presenter.getTitles());
        // The adapter is created on the first result, and its click listeners are attached once
        // then; later results only replace its data.
        if (mOpinionAdapter == null) {
            mOpinionAdapter = new OpinionAdapter(articleEntityList);
            recyclerView.setAdapter(mOpinionAdapter);
            mOpinionAdapter.setOnItemClickListener(mOnItemClickListener);
            mOpinionAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        } else
            mOpinionAdapter.setNewData(articleEntityList);
        // When the result leaves the adapter with no items, a StateView with the empty7 background
        // and the "暂无数据" text becomes the empty view.
        if (mOpinionAdapter.getItemCount() == 0) {
            mOpinionAdapter.setEmptyView(new StateView(getActivity())
                    .builder(recyclerView)
                    .setBackGround(R.drawable.empty7)
                    .setRetryTitle("暂无数据")
                    .showView());
        }
        AppUtils.hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    /**
     * 收到列表刷新消息时重新请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only the "REFRESH_LIST" message reacts. It calls getStudentDetailReq rather than
        // getStudentDetail and shows no progress dialog here; with MAIN mode the handler runs on
        // the main thread.
        if (event.getMessage().equals("REFRESH_LIST")) {
            presenter.getStudentDetailReq();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
