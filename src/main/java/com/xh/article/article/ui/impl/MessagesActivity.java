/*
 * Shows a paged list of push messages in a RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh off and only load-more enabled. initView builds the adapter and asks the
 * presenter for the first page, load-more asks for the next page, and a new intent reloads the
 * first page. The presenter answers through updataList, which replaces or appends rows and shows a
 * lazily built empty view when no rows remain.
 */
package com.xh.article.article.ui.impl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xh.article.R;
import com.xh.article.adapter.PushMessageAdapter;
import com.xh.article.article.bean.PushMessage;
import com.xh.article.article.presenter.impl.MessagesPresenter;
import com.xh.article.article.ui.IMessagesView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description 推送消息页面
 */
public class MessagesActivity extends BaseHeaderActivity<IMessagesView, MessagesPresenter> implements IMessagesView {
    private static final String TAG = "MessagesActivity";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PushMessageAdapter adapter;
    /**
     * Built once by getEmptyView and reused for every later empty state.
     */
    private View mEmptyView;


    @Override
    public void initView() {
        super.initView();
        CommonUtil.addDefaultItemDecoration(this,recyclerview,null);
        adapter = new PushMessageAdapter(null);
        recyclerview.setAdapter(adapter);

        // With pull-down refresh off, the first page is fetched only from initView and
        // onNewIntent.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getData(true);
            }
        });

        presenter.getData(false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XHLog.d(TAG,"新消息");
        if (presenter!=null){
            presenter.getData(false);
        }
    }

    private View getEmptyView(){
        if (mEmptyView==null){
            // Inflated against the list's parent without attaching it, so the adapter can place
            // it; the image and text are set only on this first build.
            mEmptyView=CommonUtil.getLayoutInflater().inflate(R.layout.layout_empty,(ViewGroup) recyclerview.getParent(),false);
            ImageView ivEmpty=mEmptyView.findViewById(R.id.iv_empty);
            TextView tvRetry=  mEmptyView.findViewById(R.id.tv_retry);
            ivEmpty.setBackgroundResource(R.drawable.empty2);
            tvRetry.setText(CommonUtil.getString(R.string.no_new_messages));
        }
        return mEmptyView;
    }

    @Override
    public MessagesPresenter initPresenter() {
        return new MessagesPresenter();
    }


    /**
     * A null list is treated as empty, and both loading indicators stop before the rows change. On
     * load-more, an empty page turns paging off; a page under 10 rows, e.g. 7, is appended, shows
     * an all-loaded toast and turns paging off; a 10-row page is appended with paging left on. A
     * first-page load turns paging back on and replaces all rows. Any exception is printed and
     * ignored.
     */
    @Override
    public void updataList(boolean loadMore, List<PushMessage> data) {
        try {
            if (data==null){
                data=new ArrayList<>();
            }
            // Returns before touching the adapter when the views are not bound or have been
            // cleared.
            if (mRefreshLayout==null){
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            if (adapter==null){
                adapter = new PushMessageAdapter(null);
            }
            if (loadMore){
                if (CommonUtil.isListEmpty(data)) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    if (data.size() < 10) {
                        AppUtils.showToast("已经加载全部数据");
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    adapter.addData(data);
                }
            }else {
                mRefreshLayout.setEnableLoadMore(true);
                adapter.setNewData(data);
            }

            // Checked after either replace or append, so the empty view appears whenever the list
            // ends with no rows.
            if (adapter.getItemCount() == 0) {
                adapter.setEmptyView(getEmptyView());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // handleMsg runs while the activity is still alive, before the base teardown.
        if (presenter!=null){
            presenter.handleMsg();
        }
        super.onDestroy();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_messages;
    }
}
