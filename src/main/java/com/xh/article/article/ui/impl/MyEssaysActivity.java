/*
 * Shows the user's essay list: a swipeable list loaded page by page from the presenter, with
 * load-more, per-row delete, edit and submit actions, and a title long-press that runs a data
 * merge once. The presenter is driven through getData(loadMore) and answers through updateList,
 * notifyItem and resetRefreshLayout. The list reloads from its first page on setup, on return from
 * another screen, after a merge, and when removals leave fewer than 10 rows. Students submit
 * through WriteSubmitDialog, whose callbacks arrive in onSubmitItemClick and onSaveBoxItemClick;
 * other users get the publish dialog instead.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.adapter.MyEssayAdapter;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.presenter.impl.MyEssaysPresenter;
import com.xh.article.article.ui.IMyEssaysView;
import com.xh.article.dialog.WriteSubmitDialog;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.db.merge.DataMergeUtil;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.view.SwipeItemLayout;
import com.xh.common.view.SwipeRecyclerView;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.PublishDialog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class MyEssaysActivity extends BaseHeaderActivity<IMyEssaysView, MyEssaysPresenter> implements IMyEssaysView, BaseQuickAdapter.OnItemChildClickListener, WriteSubmitDialog.OnDialogItemClickListener {


    private MyEssayAdapter adapter;
    @BindView(R.id.include_header_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays false until the first pause, so the first resume after creation does not repeat the
     * load that initView already started.
     */
    private boolean mAutorefreash = false;


    @Override
    public MyEssaysPresenter initPresenter() {
        return new MyEssaysPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_essays;
    }

    @Override
    public void initView() {
        super.initView();

        //recycleview配置
        CommonUtil.configRecycleView(mRecyclerview,
                new LinearLayoutManager(mRecyclerview.getContext()),
                R.dimen.dp_24, R.color.gray_5);
        adapter = new MyEssayAdapter();
        adapter.setOnItemChildClickListener(this);
        // The empty view is attached but kept hidden until the first updateList turns it on, so it
        // does not flash before the first response arrives.
        adapter.setEmptyView(getEmptyView());
        adapter.isUseEmpty(false);
        mRecyclerview.setAdapter(adapter);

        // Pull-to-refresh is off; only load-more comes from the user, and full reloads are started
        // by the getData(false) calls in this class.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // getData(true) asks for the next page, which updateList appends; getData(false) reloads
        // the first page, which replaces the list.
        refreshLayout.setOnLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getData(false);
            }
        });
        // First page load, started while mAutorefreash is still false.
        presenter.getData(false);
        //如果是学生，有云信箱
        if (UserInfoUtil.isStudent()) {
            showRightView("云信箱");
        }
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                /**
                 * 长按触发数据迁移
                 */
                try {
                    // The merge runs only while this preference is empty; a successful merge
                    // stores the current time under the same key, so later long-presses do
                    // nothing. A failed merge leaves the key empty, so it can be tried again.
                    String str = XHSPUtil.getString("DataMergeUtil-mergeNow");
                    if (TextUtils.isEmpty(str)) {
                        AppUtils.showProgress();
                        DataMergeUtil.mergeNow(new CallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                AppUtils.hideProgress();
                                AppUtils.showToast(s);
                                //触发列表刷新
                                if (presenter != null) {
                                    // Reloads the first page so rows brought in by the merge
                                    // appear.
                                    presenter.getData(false);
                                }
                                XHSPUtil.put("DataMergeUtil-mergeNow", System.currentTimeMillis() + "");
                            }

                            @Override
                            public void onFail(int i, String s, String s1) {
                                AppUtils.hideProgress();
                                AppUtils.showToast(s);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long-press unconsumed.
                return false;
            }
        });
    }


    private View getEmptyView() {
        return EmptyViewHelper.draftsEmptyView(mRecyclerview.getContext());
    }

    @Override
    public void addListener() {
        super.addListener();
        addSnakeClickListener(new int[]{R.id.tv_write});

    }

    @Override
    public void onRightView() {
        super.onRightView();
        //进入云信箱
        RoutManager.toCloudDraftBox();
    }

    @Override
    public void onViewClick(View view, int i) {
        super.onViewClick(view, i);
        switch (i) {
            case R.id.tv_write:
                /**
                 * 开始写作
                 * 检验是不是已经 交过作业
                 */
                presenter.checkWhetherEssay();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPracticeLimit(String message) {
        DialogManager.showLimitDialog(message, new SimpleXHDialogListener());
    }


    @Override
    public void killMySelf() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mAutorefreash) {
            presenter.getData(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, every resume reloads the first page, so edits made on other screens show
        // up.
        mAutorefreash = true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps within 1000 ms of the previous one are ignored, so one quick double tap cannot open
        // two dialogs or two write screens.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return;
        }
        if (baseQuickAdapter instanceof MyEssayAdapter) {
            try {
                MyEssayAdapter adapter = (MyEssayAdapter) baseQuickAdapter;
                MyEssayEntiy entiy = adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.right_menu:
                        // Delete goes ahead only when the row's swipe layout is found and open;
                        // the layout is closed before the confirmation dialog shows.
                        SwipeItemLayout layout = (SwipeItemLayout) baseQuickAdapter.getViewByPosition(mRecyclerview, i, R.id.swipe_item_layout);
                        if (layout != null && layout.isOpen()) {
                            layout.close();
                            showDeleteDialog(entiy.getId(), i);
                        }
                        break;
                    case R.id.tv_action_type:
                        // Opens the writing screen for this entry's id.
                        RoutManager.toWrite(2, null, entiy.getId(), null);
                        break;
                    case R.id.tv_action_type2:
                        //提交或者保存到云信箱
                        showPublishDialog(entiy, i);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling the tap is logged and the tap is dropped.
                e.printStackTrace();
            }
        }
    }

    private void showDeleteDialog(final String id, final int position) {
        DialogManager.showDeleteDialog(new SimpleXHDialogListener() {

            @Override
            public void onPositiveAction(Dialog dialog) {
                super.onPositiveAction(dialog);
                if (presenter != null) {
                    // The row is removed locally right away, without waiting for the presenter's
                    // result.
                    presenter.cleanTmpData(id);
                    notifyItem(position);
                }
            }
        });
    }


    @Override
    public void updateList(boolean loadMore, List<MyEssayEntiy> data) {
        // Both spinners are stopped first, whatever the outcome.
        resetRefreshLayout();
        adapter.isUseEmpty(true);
        if (loadMore) {
            // On load-more, a null page is treated as the end of the list and load-more is turned
            // off; a non-null page is appended even if it is short.
            if (data == null) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                //追加
                adapter.addData(data);
            }
        } else {
            adapter.setNewData(data);
            // A first page with fewer than 10 items is taken as the last one: 7 items turns
            // load-more off, while 10 or more leave it on.
            if (data.size() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    //显示选择提交方式
    @Override
    public void showPublishDialog(MyEssayEntiy entiy, int position) {
        // Students choose between submitting and saving to the cloud box; other users get the
        // publish dialog, whose flags go straight to presenter.publish.
        if (UserInfoUtil.isStudent()) {
            WriteSubmitDialog dialog = WriteSubmitDialog.Companion.newInstance(entiy, position);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "submit_dialog_list");
        } else {
            DialogManager.showPublishDialog(new PublishDialog.OnPublishClickLisenter() {
                @Override
                public void onPromptClick(final BaseDialog dialog, final int isAnon, int isPublic, int isPreJudge) {
                    dialog.dismiss();
                    // publish takes isPublic before isAnon, which is the reverse of the order this
                    // callback receives them in.
                    presenter.publish(entiy, position, isPublic, isAnon, isPreJudge);
                }
            });
        }
    }

    @Override
    public void notifyItem(int position) {
        // The bounds check skips stale positions. Dropping below 10 rows reloads the first page:
        // removing one row from 10 leaves 9 and starts a reload.
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.remove(position);
            if (adapter.getItemCount() < 10) {
                presenter.getData(false);
            }
        }
    }

    @Override
    public void resetRefreshLayout() {
        // Does nothing when the layout field is null.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSubmitItemClick(MyEssayEntiy entiy, int position) {
        // A student submit passes 0 for the public, anonymous and prejudge flags.
        presenter.publish(entiy, position, 0, 0, 0);
    }

    @Override
    public void onSaveBoxItemClick(MyEssayEntiy entiy, int position) {
        presenter.saveCloudBox(entiy, position);
    }
}
