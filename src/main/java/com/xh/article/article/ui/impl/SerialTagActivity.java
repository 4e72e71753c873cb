/*
 * Shows serial tags in a three-column grid that non-student users can reorder by long-press drag,
 * and opens a serial list when a tag is tapped. Data is requested from the presenter through
 * getDatas and comes back through updataList, which also writes the total count. Dragging marks
 * the presenter as edited and reveals the confirm button, and confirm saves the order with false.
 * Back is handed to the presenter, and showEditTipDialog offers a choice between discarding the
 * changes by finishing and saving them with true. The flag and ColumnEntity extras decide which
 * route a click uses.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.presenter.impl.SerialTagPresenter;
import com.xh.article.article.ui.ISerialTagView;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.main.adapter.SerialTagAdapter;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;
import java.util.Locale;

public class SerialTagActivity extends BaseActivity<ISerialTagView, SerialTagPresenter> implements ISerialTagView, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "SerialTagActivity";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private SerialTagAdapter mAdapter;
    /**
     * Attached once to mRecyclerview; the adapter uses it to start drags only after enableDragItem
     * has been called.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(com.xh.aartunc.R.id.tv_confirm)
    View tvConfirm;
    @BindView(R.id.tv_cancle)
    View tvCancle;
    /**
     * A value of 1 makes item clicks open the serial list with columnEntity; any other value uses
     * toSerialListPage.
     */
    private int flag = 0;
    private ColumnEntity columnEntity;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_serial_tag;
    }

    @Override
    public void initView() {
        handBundle();
        // Pull-to-refresh and load-more are both off, so gestures do not fire the listener below;
        // the first load is the direct getDatas(false) call at the end of this method.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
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
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerview.setHasFixedSize(true);
        mAdapter = new SerialTagAdapter(R.layout.item_serial_tag_tag, null);
        // The callback drives drags through the adapter, so the adapter must exist before the
        // helper is built and attached.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerview);
        // Swipe is turned off, so only dragging can change the items, and students cannot drag
        // either.
        mAdapter.disableSwipeItem();
        if (!UserInfoUtil.isStudent()) {
            mAdapter.enableDragItem(mItemTouchHelper);
        }
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                if (presenter != null) {
                    presenter.setIsEdit(true);
                }
                if (tvConfirm != null && tvConfirm.getVisibility() != View.VISIBLE) {
                    tvConfirm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });
        mAdapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        presenter.getDatas(false);
    }

    @OnClick({com.xh.aartunc.R.id.tv_back, com.xh.aartunc.R.id.tv_confirm, R.id.tv_cancle})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.xh.aartunc.R.id.tv_back) {
            onBackPressed();
        } else if (id == com.xh.aartunc.R.id.tv_confirm) {
            if (presenter != null) {
                // Saves the adapter's current order, which includes any drags, and passes false,
                // whereas the edit-tip dialog's save passes true.
                presenter.saveTagIndex(false, mAdapter.getData());
            }
        } else if (id == R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    public SerialTagPresenter initPresenter() {
        return new SerialTagPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SerialTagAdapter) {
            SerialTagEntity item = ((SerialTagAdapter) adapter).getItem(position);
            // A tag missing either its name or its code cannot be routed, so an error dialog is
            // shown and the item is logged instead.
            if (TextUtils.isEmpty(item.getTagName()) || TextUtils.isEmpty(item.getTagCode())) {
                DialogManager.showUploadErrorDialog();//数据出错
                XHLog.d(TAG, item.toString());
            } else {
                if (flag == 1) {
                    RoutManager.openSerialListActivity(item, columnEntity);
                } else {
                    RoutManager.toSerialListPage(item);
                }
            }
        }
    }

    @Override
    public void updataList(boolean isLoadMore, List<SerialTagEntity> entities, int totalCount) {
        if (mAdapter == null) {
            return;
        }
        // Both refresh and load-more states are finished before the adapter data changes.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mAdapter.addData(entities);
        } else {
            mAdapter.setNewData(entities);
        }

        if (tvCount != null) {
            if (UserInfoUtil.isStudent()) {
                // totalCount comes from the presenter, not entities.size(). Only non-students get the
                // long-press reorder hint.
                tvCount.setText(String.format(Locale.getDefault(), "共有%s个连载", totalCount));
            } else {
                tvCount.setText(String.format(Locale.getDefault(), "共有%s个连载(长按书名可移动排序)", totalCount));
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }


    @Override
    public void showEditTipDialog() {
        DialogManager.showEditTipDialog(new SimpleXHDialogListener() {
            @Override
            public void onNegativeAction(Dialog customDialog) {
                super.onNegativeAction(customDialog);
                finish();
            }

            // Saves the current adapter order, passing true.
            @Override
            public void onPositiveAction(Dialog customDialog) {
                super.onPositiveAction(customDialog);
                if (presenter != null) {
                    presenter.saveTagIndex(true, mAdapter.getData());
                }
            }
        });
    }

    /**
     * Leaves flag at 0 and columnEntity null when there is no Intent or no extras.
     */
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
