/*
 * Shows a list of ColumnArticleEntity items that supports pull-to-refresh and load-more, and opens
 * an article detail page when an item is tapped. The presenter is built from the launching Intent
 * and supplies both the title and the data. The refresh layout's callbacks call its getDatas, and
 * results come back through updataList, which replaces the list on refresh and appends to it on
 * load-more. The Intent extras read in handBundle (flag and ColumnEntity) decide which arguments a
 * click passes to the detail route.
 */
package com.xh.article.article.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.presenter.impl.SerialListPresenter;
import com.xh.article.article.ui.ISerialListView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.main.adapter.SerialItemAdapter;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.List;

public class SerialListActivity extends BaseHeaderActivity<ISerialListView, SerialListPresenter>
        implements ISerialListView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Created in initView with no initial data; updataList returns early while this is still null.
     */
    private SerialItemAdapter mAdapter;
    /**
     * Read from the "flag" extra; stays 0 when the Intent has no extras.
     */
    private int flag;
    private ColumnEntity columnEntity;
    @Override
    public SerialListPresenter initPresenter() {
        // The presenter receives the launching Intent itself, so it reads its own extras
        // separately from handBundle.
        return new SerialListPresenter(getIntent());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_serial_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs before the click listener is attached, so flag and columnEntity are set before any
        // item can be tapped.
        handBundle();
        CommonUtil.configRecycleView(mRecyclerview);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作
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
        mAdapter = new SerialItemAdapter(R.layout.item_serial_detail,null);
        mAdapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        // Needs presenter to exist already, because the title comes from it.
        changeTitle(presenter.getTagName());
        // autoRefresh triggers onRefresh, which calls getDatas(false), so the first page is
        // requested here.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void updataList(boolean isLoadMore, List<ColumnArticleEntity> entities) {
        if (mAdapter == null) {
            return;
        }
        if (isLoadMore) {
            mAdapter.addData(entities);
        } else {
            mAdapter.setNewData(entities);
        }
        // Both finish calls run whichever action started the load, so the one not in progress is
        // simply ended as well.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SerialItemAdapter){
            SerialItemAdapter mAdapter = (SerialItemAdapter)adapter;
            ColumnArticleEntity entity = mAdapter.getItem(position);
            // A flag of 1 passes mode 2 to the route; any other value, including the default 0,
            // passes 0. columnEntity is passed as is and may be null if the extra was absent.
            if(flag==1){
                RoutManager.openNiceArticleDetailActivity(columnEntity,entity,2);
            }else{
                RoutManager.openNiceArticleDetailActivity(columnEntity,entity,0);
            }
        }
    }

    private void handBundle(){
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                flag = bundle.getInt("flag",0);
                columnEntity = (ColumnEntity)bundle.getSerializable("ColumnEntity");
            }
        }
    }
}
