/*
 * Shows one paged list of articles: either articles still to correct or, when isCorrected,
 * corrected ones filtered by the host activity's rating. Pull-to-refresh, load-more and the lazy
 * first load all call presenter.getData(rating, type, loadMore). The presenter answers through
 * updataList, which fills the adapter, updates the loaded/total counter and plays a short banner
 * animation. Tapping an item opens its article detail. getNextArticleId lets the host step through
 * the list from the detail screen and starts a load-more near the end. Rating events from the
 * activity trigger a full reload of corrected pages.
 */
package com.xh.article.mission.ui.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.presenter.impl.CorrectPagePresenter;
import com.xh.article.mission.ui.ICorrectPageView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class CorrectPageFragment extends BaseFragment<ICorrectPageView, CorrectPagePresenter> implements ICorrectPageView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout        mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView       mRecyclerview;
    /**
     * Built on the first showLoadInfo call and restarted, not rebuilt, on later calls.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * 0 means no type was supplied; initData then shows an error dialog and requests nothing.
     */
    private int                               mType  = 0;
    private OpinionAdapter                    mAdapter;
    private int                               mTotalCount;
    /**
     * Index of the item last opened or last returned by getNextArticleId; stepping to the next
     * article continues from here.
     */
    private int                               mCurrentPosition;
    /**
     * Sent as the rating filter. It is refreshed from the activity only when isCorrected, so
     * uncorrected pages keep sending 0.
     */
    private int 							  mRating = 0;
    private boolean                           isCorrected = false;
    /**
     * Set when getNextArticleId starts a load-more and cleared in resetRefreshLayout, so that path
     * keeps at most one request pending.
     */
    private boolean                           mLoadingMore;


    @Override
    public CorrectPagePresenter initPresenter() {
        return new CorrectPagePresenter();
    }

    /**
     * Both values travel in the arguments Bundle so they survive fragment recreation;
     * getBundleData reads them back.
     */
    public static CorrectPageFragment getInstance(int type, boolean isCorrected) {
        CorrectPageFragment correctPageFragment = new CorrectPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isCorrected", isCorrected);
        correctPageFragment.setArguments(bundle);
        return correctPageFragment;
    }

    @Override
    protected void getBundleData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            isCorrected = getArguments().getBoolean("isCorrected");
            if (presenter != null) {
                presenter.setCorrected(isCorrected);
            }
        }
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerview);
        mAdapter = new OpinionAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            /** 下拉刷新 */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isCorrected) {
                    // Corrected pages re-read the header rating before each request. The cast
                    // requires the host to be CommonCorrectedActivity.
                    mRating = ((CommonCorrectedActivity) getActivity()).getRating();
                }
                presenter.getData(mRating, mType, false);
            }
            /** 上拉加载更多 */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isCorrected) {
                    mRating = ((CommonCorrectedActivity) getActivity()).getRating();
                }
                presenter.getData(mRating, mType, true);
            }
        });
        // Non-teachers viewing corrected articles get no click listeners, so their rows do not
        // open details. Teachers, and anyone on an uncorrected list, do get them.
        if (!isCorrected || CommonUtil.isTeacher()) {
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        //		用于实现懒加载
        initData();
    }

    public void initData() {
        // The empty view is installed before the type check, so a page with type 0 still shows it.
        mAdapter.setEmptyView(getEmptyView());
        if (mType == 0) {
            DialogManager.showUploadErrorDialog();
            return;
        }
        mAdapter.setCorrected(isCorrected);
        presenter.getData(mRating, mType, false);
    }


    private void showLoadInfo() {
        // Shows the counter again after the previous run's end listener hid it.
        if (tvListCount.getVisibility() != View.VISIBLE) {
            tvListCount.setVisibility(View.VISIBLE);
        }

        // There are 13 translation keyframes over 3000 ms, so each step lasts 250 ms. The counter
        // drops 10 dp into place during the first 250 ms, holds, then rises 40 dp during the last
        // 250 ms, while alpha goes from 0.8 to 1.
        if (mAnimatorSet == null) {
            float translateY = XHDensityUtil.dp2px(10f);
            float translateDis = XHDensityUtil.dp2px(40f);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(tvListCount, "translationY", -translateY, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -translateDis);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(tvListCount, "alpha", 0.8f, 1.0f);
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(translationY, alpha);
            mAnimatorSet.setDuration(3000);
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    super.onAnimationEnd(a);
                    // The view may already be unbound when the animation ends, hence the null
                    // check.
                    if (tvListCount != null) {
                        tvListCount.setVisibility(View.GONE);
                    }
                }
            });
            mAnimatorSet.start();
        } else {
            mAnimatorSet.start();
        }
    }

    private View getEmptyView(){
        return EmptyViewHelper.articleEmptyView(mRecyclerview.getContext());
    }

    @Override
    public void updataTotalCount(int totalCount) {
        mTotalCount = totalCount;
        if (tvListCount != null) {
            // With a total of 0, the loaded count is shown as 0 instead of the adapter's count.
            // For example, 20 items loaded out of 57 fills the two numbers with 20 and 57.
            tvListCount.setText(String.format(Locale.getDefault(), "已加载%d篇,共%d篇", totalCount == 0 ? 0 : mAdapter.getItemCount(), totalCount));
        }
    }

    @Override
    public void resetRefreshLayout() {
        // Also clears the pending load-more flag, so getNextArticleId can start another load once
        // any result arrives. Both indicators are finished because either gesture may have started
        // the request.
        mLoadingMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updataList(boolean isLoadMore, List<ArticleEntity> data, int totalCount) {
        // Called first so the refresh indicators stop even when the list comes back empty.
        resetRefreshLayout();
        if (isLoadMore) {
            mAdapter.addData(data);
        } else {
            mAdapter.setNewData(data);
        }
        // A result that leaves the list empty reinstalls the empty view.
        if (mAdapter.getItemCount() == 0){
            mAdapter.setEmptyView(getEmptyView());
        }
        updataTotalCount(totalCount);
        showLoadInfo();
    }



    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.getMessage(), "article_rating")) {
                if (isCorrected && presenter != null) { //"已批的"的事件由已批的界面处理
                    mRating = ((CommonCorrectedActivity) getActivity()).getRating();
                    // Reloads from the first page (loadMore false) using the newly chosen rating.
                    presenter.getData(mRating, mType, false);
                }
            }
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap within 1000 ms of the previous accepted one is dropped.
        if (OnClickHelper.isFastDoubleClick(1000)) {
            return;
        }
        // Records the position so that getNextArticleId continues from the opened article.
        mCurrentPosition = position;
        if (adapter instanceof OpinionAdapter) {
            ArticleEntity item = mAdapter.getItem(position);
            mAdapter.notifyItemChanged(position);
            switch (view.getId()) {
                // Only the article-content child opens the detail; taps on other child views just
                // refresh the row.
                case R.id.tv_article_content:
                    RoutManager.toArticleDetail(item.getId(), item.getTitle(), false,0);
                    break;
                default:
                    break;
            }
        }
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            if (OnClickHelper.isFastDoubleClick(1000)) {
                return;
            }
            if (baseQuickAdapter instanceof OpinionAdapter) {
                // Returns early for a position beyond the adapter's items, before getItem is
                // called.
                if (i >= baseQuickAdapter.getItemCount())
                    return;
                mCurrentPosition = i;
                ArticleEntity item = mAdapter.getItem(i);
                mAdapter.notifyItemChanged(i);
                RoutManager.toArticleDetail(item.getId(), item.getTitle(), false,0);
            }
        }
    };

    /**
     * Advances mCurrentPosition on every call that does not return "more", and returns the next id.
     * It returns "more" while unloaded pages remain, and "" at the end or for a null item. Example:
     * with 10 items at position 9, a load-more starts and "more" is returned unless all data is
     * loaded; after "more" the position stays at 9.
     */
    public String getNextArticleId() {
        if (null != mAdapter) {
            int itemCount = mAdapter.getItemCount();
            // A load-more starts only when the current item is the last loaded one (itemCount
            // minus position equals 1), no such request is already pending, and the presenter
            // still has data. For example, with 10 items at position 3 this block is skipped, the
            // position advances to 4, and item 4's id is returned.
            if (!mLoadingMore && itemCount - mCurrentPosition>0 && itemCount - mCurrentPosition < 2 && !presenter.isloadAllData()) {
                if (isCorrected) {
                    mRating = ((CommonCorrectedActivity) getActivity()).getRating();
                }
                mLoadingMore = true;
                presenter.getData(mRating, mType, true);
                AppUtils.showToast("正在加载更多数据...");
            }
            mCurrentPosition++;
            if (mCurrentPosition < itemCount) {
                ArticleEntity item = mAdapter.getItem(mCurrentPosition);
                if (item != null) {
                    return item.getId();
                } else {
                    return "";
                }
            } else {
                if (!presenter.isloadAllData()) {
                    mCurrentPosition--;
                    return "more";
                } else {
                    return "";
                }
            }
        }
        // Without an adapter no item can be returned, so only the presenter's load state decides
        // between "more" and "".
        return !presenter.isloadAllData() ? "more" : "";
    }
    @Override
    public int layoutId() {
        return R.layout.fragment_correct_page;
    }
}
