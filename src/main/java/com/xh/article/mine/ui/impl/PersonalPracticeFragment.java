/*
 * Lists articles of one type for one target user, with pull-to-refresh and load-more, and opens
 * the detail screen on tap. It also listens for bus events that change the last tapped article or
 * require a reload. The article type and user id travel through fragment arguments and are handed
 * to the presenter in initView. tempArtilceEntity remembers the tapped item so that later events
 * can update that entry.
 */
package com.xh.article.mine.ui.impl;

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
import com.xh.article.mine.presenter.impl.PersonalPracticePresenter;
import com.xh.article.mine.ui.IPersonalPracticeView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPracticeFragment extends BaseFragment<IPersonalPracticeView, PersonalPracticePresenter> implements IPersonalPracticeView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_list_count)
    TextView tvListCount;

    private OpinionAdapter mAdapter;

    private int mArticleType;

    private int mTargetUserId;

    /**
     * Use this factory so the arguments survive recreation; getBundleData reads the same two keys
     * back.
     */
    public static PersonalPracticeFragment newInstance(int articleType, int targetUserId) {
        PersonalPracticeFragment f = new PersonalPracticeFragment();
        Bundle args = new Bundle();
        args.putInt("articleType", articleType);
        args.putInt("targetUserId", targetUserId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void getBundleData() {
        Bundle bundle = getArguments();
        // Without arguments both fields keep their default of 0, and those zeros are what the
        // presenter receives.
        if (bundle != null) {
            mArticleType = bundle.getInt("articleType");
            mTargetUserId = bundle.getInt("targetUserId");
        }

    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // The presenter must have type and user before onFirstUserVisible requests data, so this
        // assignment has to happen in initView.
        presenter.setArticleType(mArticleType);
        presenter.setTargetUserId(mTargetUserId);
        // The count label is hidden here, though setPersonalArticle still writes the total into
        // it.
        tvListCount.setVisibility(View.GONE);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (null != presenter) {
            presenter.getPersonalArticle();
        }
    }


    @Override
    public PersonalPracticePresenter initPresenter() {
        return new PersonalPracticePresenter();
    }

    /**
     * Load-more and refresh call separate presenter methods; the first load in onFirstUserVisible
     * uses getPersonalArticle instead.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            presenter.loadMorePersonalArticle();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.refreshPersonalArticle();
        }
    };


    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Stored before navigation so a praise-count or shield event that arrives later can be
            // matched to this entry.
            tempArtilceEntity = (ArticleEntity) adapter.getItem(position);

            // A position with no item ends the handler, so nothing is opened and the stored entity
            // stays null.
            if(tempArtilceEntity == null){
               return;
            }
            RoutManager.toArticleDetail(tempArtilceEntity.getId(), tempArtilceEntity.getTitle(), false, 0);
        }
    };

    @Override
    public void setPersonalArticle(boolean canLoadMore, long total, List<ArticleEntity> list, int notEvaluateCount) {
        // The adapter is built once on the first result, with its empty view and click listener;
        // later results only replace the data.
        mRefreshLayout.setEnableLoadMore(canLoadMore);

        tvListCount.setText(String.format(Locale.getDefault(), "共%s篇", total));
        if (mAdapter == null) {
            mAdapter = new OpinionAdapter(list);
            mAdapter.setEmptyView(EmptyViewHelper.exercisesEmptyView(recyclerView.getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            mAdapter.setNewData(list);
        }

        // Refresh, load-more and the progress indicator are all ended whichever gesture caused the
        // result.
        AppUtils.hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent msgEvent){
        Bundle bundle = msgEvent.getBundle();
        // REFRESH_LIST events are ignored; only the praise-count and shield messages act.
        if(!msgEvent.getMessage().equals("REFRESH_LIST")){
            if(msgEvent.getMessage().equals("KEY_UPDATA_PRAISE_COUNT")){
                // A non-null stored entity means a row was tapped, so mAdapter already exists when
                // notifyDataSetChanged runs.
                if(tempArtilceEntity!= null){
                    int praiseCount = bundle.getInt("KEY_UPDATA_PRAISE_COUNT");
                    // The count is written into the entity the adapter holds, so a full redraw
                    // shows it without reloading.
                    tempArtilceEntity.setPraiseCount(praiseCount);
                    mAdapter.notifyDataSetChanged();
                }
            }else if(TextUtils.equals("SHEILD_ARTICLE",msgEvent.getMessage())){
                // Shield events need both a tapped article and a bundle before ids can be
                // compared.
                if(tempArtilceEntity == null || bundle== null ){
                    return;
                }
                // A reload happens only when the shielded article is the one last opened from this
                // list.
                if(TextUtils.equals(tempArtilceEntity.getId(),bundle.getString("article_id"))){
                    presenter.getPersonalArticle();
                }
            }
        }

    }

    @Override
    public void loadSuccess(String msg) {
        AppUtils.hideProgress();
        showToast(msg);
        // Guarded because this callback can run after ButterKnife has set the views back to null.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Holds the last tapped row, or null until a row is tapped; onMessage reads it to apply
     * updates.
     */
    ArticleEntity tempArtilceEntity = null;

    @Override
    public int layoutId() {
        return R.layout.fragment_personal_practice;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
