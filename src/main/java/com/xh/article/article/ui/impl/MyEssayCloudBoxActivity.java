/*
 * Lists the user's saved essays in a swipeable RecyclerView with pull-to-refresh and load-more,
 * and lets each row be edited, published or deleted. Refresh and load-more call the presenter's
 * getData with false or true, and pages come back through updateList, which replaces or appends
 * rows and decides whether paging stays on. Row buttons reach onItemChildClick, which opens the
 * editor or shows a publish or delete dialog whose confirm action calls the presenter; notifyItem
 * removes a row by position. After the first pause, every resume reloads the first page.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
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
import com.xh.article.article.presenter.impl.MyEssayCloudBoxPresenter;
import com.xh.article.article.ui.IMyEssayCloudBoxView;
import com.xh.article.manager.AppConfigManager;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.view.SuperTextView;
import com.xh.common.view.SwipeItemLayout;
import com.xh.common.view.SwipeRecyclerView;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.PublishDialog;

import java.util.List;

/*
 * 我的随笔
 */
public class MyEssayCloudBoxActivity extends BaseHeaderActivity<IMyEssayCloudBoxView, MyEssayCloudBoxPresenter>
        implements IMyEssayCloudBoxView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ll_toolBar_container)
    LinearLayout llToolBarContainer;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_write)
    SuperTextView tvWrite;
    @BindView(com.xh.aartunc.R.id.tv_tips)
    TextView tvTips;

    private MyEssayAdapter adapter;
    /**
     * 暂停后再回到页面时重新加载列表
     */
    private boolean autorefreash=false;


    @Override
    public MyEssayCloudBoxPresenter initPresenter() {
        return new MyEssayCloudBoxPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        CommonUtil.configRecycleView(mRecyclerview,new LinearLayoutManager(mRecyclerview.getContext()),R.dimen.dp_24, R.color.gray_5 );
        adapter=new MyEssayAdapter();
        adapter.setEmptyView(EmptyViewHelper.cloudEssaysEmptyView(mRecyclerview.getContext()));
        // The empty view stays hidden until updateList runs, so it does not show while the first
        // page is still loading.
        adapter.isUseEmpty(false);
        adapter.setOnItemChildClickListener(this);
        mRecyclerview.setAdapter(adapter);

        // The list is disabled during refresh and load-more, so rows cannot be tapped while their
        // positions may change.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData(false);
            }
        });
        presenter.getData(false);

        // The tip reads as private-only when the config reports the self version, otherwise it
        // says cloud-box essays stay hidden from teachers and other students.
        if (AppConfigManager.get().isSelfVersion()) {
            tvTips.setText("仅限自已查看");
        } else {
            tvTips.setText("存在云信箱的随笔，不会被老师和其他学生看到哦");
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after creation, since initView already requested the first
        // page.
        if (autorefreash){
            presenter.getData(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Never reset, so every resume after this reloads the first page.
        autorefreash=true;
    }

    /**
     * Taps within 1000 ms of the previous one are ignored. The child id picks the action: edit
     * opens the editor, publish shows the publish dialog, and delete proceeds only if that row's
     * swipe menu is open, closing it before asking. A position with no item returns, and any
     * exception is printed and ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (OnClickHelper.isFastDoubleClick(1000L)){
            return;
        }

        if (adapter instanceof MyEssayAdapter){
            try {
                final MyEssayEntiy bean = ((MyEssayAdapter) adapter).getItem(position);
                if (bean == null) return;

                switch (view.getId()) {
                    case R.id.tv_action_type: //编辑
                        EssayCloudBoxDetailAct.starUpdate(this, bean);
                        break;
                    case R.id.tv_action_type2:  //发布
                        showPublishDialog(bean,position);
                        break;
                    case R.id.right_menu: //删除
                        SwipeItemLayout  swipeItemLayout= (SwipeItemLayout) adapter.getViewByPosition(mRecyclerview, position, R.id.swipe_item_layout);
                        if (swipeItemLayout!=null && swipeItemLayout.isOpen()){
                            swipeItemLayout.close();
                            showDeleteDialog(bean.getId(),position);
                        }
                        break;

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * The presenter's deleteArticle runs only on the dialog's positive action, with the id and
     * position captured at tap time.
     */
    private void showDeleteDialog(final String id,final int position) {
        DialogManager.showDeleteDialog(new SimpleXHDialogListener(){
            @Override
            public void onPositiveAction(Dialog dialog) {
                super.onPositiveAction(dialog);
                if (presenter!=null){
                    presenter.deleteArticle(id,position);
                }
            }
        });

    }

    /**
     * Stops both indicators and enables the empty view. A null load-more page turns paging off,
     * otherwise the page is appended and paging is left as it was. A first page replaces all rows;
     * a null page or one under 10 rows, e.g. 6, turns load-more off, while 10 or more keeps it on.
     */
    @Override
    public void updateList(boolean loadMore, List<MyEssayEntiy> list) {
        resetRefreshLayout();
        adapter.isUseEmpty(true);
        if (loadMore){
            if (list==null){
                refreshLayout.setEnableLoadMore(false);
            }else {
                adapter.addData(list);
            }
        }else {
            adapter.setNewData(list);
            if (list==null||list.size()<10){ //已经是全部
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }
        }

    }

    @Override
    public void showPublishDialog(final MyEssayEntiy item, final int position) {
        DialogManager.showPublishDialog(new PublishDialog.OnPublishClickLisenter() {
            @Override
            public void onPromptClick(BaseDialog dialog, int direType, int type, int timer) {
                dialog.dismiss();
                //直接发布
                presenter.publishArticle(item,position,type,direType,timer);

            }
        });
    }

    @Override
    public void notifyItem(int position) {
        if (adapter!=null&&position<adapter.getItemCount()){
            adapter.remove(position);
            if (adapter.getItemCount()<10){
                presenter.getData(false);
            }
        }
    }

    @Override
    public void resetRefreshLayout() {
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_essay_cloud_box;
    }
}
