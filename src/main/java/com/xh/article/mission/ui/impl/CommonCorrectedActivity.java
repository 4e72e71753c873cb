/*
 * Hosts a non-swipeable tab pager of correction-list fragments, with a header selector for the
 * comment rating that filters them. The presenter supplies the tab titles and the fragments. The
 * activity keeps the chosen rating, and fragments read it through getRating when they reload.
 * Changing the rating posts an "article_rating" EventBus message that makes fragments fetch again.
 * A "CommonCorrectedActivity" message is answered by asking the visible fragment for its next
 * article id and posting the result back as "next_article_id". On every resume after the first,
 * the visible fragment reloads its data.
 */
package com.xh.article.mission.ui.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.xh.aartunc.R;
import com.xh.article.adapter.MainTabLayoutAdapter;
import com.xh.article.bean.ArticleRatingBean;
import com.xh.article.mission.adpater.CommonPageAdapter;
import com.xh.article.mission.presenter.impl.CommonCorrectedPresenter;
import com.xh.article.mission.ui.ICommonCorrectedView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.SelectPopWindowHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.view.CustomViewPager;
import com.xh.common.widget.SelectMoreView;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHNetworkUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonCorrectedActivity extends BaseHeaderActivity<ICommonCorrectedView, CommonCorrectedPresenter> implements ICommonCorrectedView {

    @BindView(R.id.include_header_smv)
    SelectMoreView                           selectMoreView;
    @BindView(com.xh.article.R.id.tab)
    CustomTabLayout<String>                  tabLayout;
    @BindView(com.xh.article.R.id.viewpager)
    CustomViewPager                          viewpager;
   private CommonPageAdapter              mPageAdapter;
    /**
     * Starts as the all-ratings choice and is replaced only by changeRating, and only while the
     * network is available.
     */
    private ArticleRatingBean mRating = ArticleRatingBean.Companion.getALL();

    /**
     * Stays false through the first onResume, so that resume skips the reload that the fragment's
     * own first-visible loading already performs.
     */
    private boolean isInited = false;
    @Override
    public CommonCorrectedPresenter initPresenter() {
        return new CommonCorrectedPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle(CommonUtil.isTeacher() ? "已批的" : "我批的");
        viewpager.setPagingEnabled(false);
        // Keeping every tab's fragment alive means switching tabs does not recreate pages or drop
        // their loaded lists.
        viewpager.setOffscreenPageLimit(presenter.getTabData().length);
        mPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), presenter.getFragments(), presenter.getTabData());
        viewpager.setAdapter(mPageAdapter);
        tabLayout.setViewPager(viewpager);
        tabLayout.setAdapter(MainTabLayoutAdapter.from(Arrays.asList(presenter.getTabData())));
        selectMoreView.setVisibility(View.VISIBLE);
        selectMoreView.setText(mRating.getRatingTip());
        //评语选择
        selectMoreView.setAdapter(() -> SelectPopWindowHelper.createSelectArticleRating(this, mRating,
                ((ArticleRatingBean bean) -> {
                    changeRating(bean);
                    // The selection callback must return a value, so null is returned once
                    // changeRating has run.
                    return null;
                })));
    }

    @Override
    protected void onResume() {
        // Every page is cast to CorrectPageFragment. For example, on the first resume after
        // creation isInited is false and nothing reloads. On returning from an article detail it
        // is true, so the current page's initData fetches again with its stored rating.
        if(isInited&&mPageAdapter!=null) {
            //再次回到界面时，重新加载当前显示的Fragment的数据
            CorrectPageFragment correctPageFragment = (CorrectPageFragment) mPageAdapter.getCurrentFragment();
            if(correctPageFragment!=null){
                correctPageFragment.initData();
            }
        }
        isInited = true;
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return com.xh.article.R.layout.activity_common_corrected;
    }


    /**
     * Read by corrected pages on refresh, on load-more and on rating events, so their requests use
     * the rating shown in the header.
     */
    public int getRating() {
        return mRating.getRating();
    }

    /**
     * Without network the rating stays unchanged, and a dialog offers to cancel or to go check the
     * network. The report action does nothing.
     */
    private void changeRating(ArticleRatingBean bean) {
        boolean availableNet = XHNetworkUtil.isNetworkAvailable(XHApplication.getXHApplication());
        if (availableNet) {

            mRating = bean;
            // Subscribers call getRating on receipt, so mRating is assigned before the event is
            // posted.
            EventBus.getDefault().post(new MessageEvent("article_rating"));
            selectMoreView.setText(mRating.getRatingTip());
        } else {
            DialogManager.showSimpleNoTitleDialog("网络已翘课！,请检查网络!", "取消", "检查网络", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onNegativeAction(Dialog parentDialog) {
                    parentDialog.dismiss();
                }

                @Override
                public void onPositiveAction(Dialog parentDialog) {
                    parentDialog.dismiss();
                    CommonUtil.checkNetwork();
                }

                @Override
                public void onReportAction(Dialog parentDialog) {

                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.getMessage(), "CommonCorrectedActivity")) {
                XHLog.d("onMessageEvent", "CommonCorrectedActivity");
                if (null != mPageAdapter) {
                    CorrectPageFragment correctPageFragment = (CorrectPageFragment) mPageAdapter.getCurrentFragment();
                   if(correctPageFragment!=null){
                       String nextArticleId = correctPageFragment.getNextArticleId();
                       Bundle bundle = new Bundle();
                       bundle.putString("next_article_id", nextArticleId);
                       EventBus.getDefault().post(new MessageEvent(bundle, "next_article_id"));
                   }
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts the activity into EventBus delivery for onMessageEvent.
        return true;
    }
}
