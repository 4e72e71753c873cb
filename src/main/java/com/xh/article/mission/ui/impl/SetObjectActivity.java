/*
 * Lets the teacher pick who a task is assigned to from an expandable, multi-level list, then go on
 * to the assignment step. initView hands the intent extras to the presenter. The presenter pushes
 * the list back through updateList and the chosen name through setObjectName. Each choice in the
 * adapter is forwarded to presenter.handleChoose. tv_next hands control to presenter.toAssignment.
 * The screen closes on tv_back, on killMySelf, on the error dialog's confirm button, or when a
 * MessageEvent with the text "SAVE_TASK_SUCCESS" arrives on the main thread. onDestroy releases
 * the presenter before the base teardown.
 */
package com.xh.article.mission.ui.impl;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.R;
import com.xh.article.mission.adpater.ExpandableItemAdapter;
import com.xh.article.mission.presenter.impl.SetObjectPresenter;
import com.xh.article.mission.ui.ISetObjectView;
import com.xh.common.base.BaseActivity;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.view.TipDialogHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetObjectActivity extends BaseActivity<ISetObjectView, SetObjectPresenter> implements ISetObjectView {
    @BindView(R.id.tv_selected_object)
    TextView tvSelectedObject;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ExpandableItemAdapter mAdapter;

    @Override
    public void initView() {
        // Starts with no data; updateList fills it once the presenter has loaded.
        mAdapter = new ExpandableItemAdapter(null);
        // Passes the choose flag, id and data of each tap straight to the presenter, which keeps
        // the selection state.
        mAdapter.setChooseListener((choosed, id, data) -> presenter.handleChoose(choosed, id, data));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.initData(getIntent().getExtras());
    }

    @Override
    public SetObjectPresenter initPresenter() {
        return new SetObjectPresenter();
    }

    @OnClick({com.xh.aartunc.R.id.tv_back, R.id.tv_next})
    @Override
    public void onItemClick(View v) {
        switch (v.getId()){
            case com.xh.aartunc.R.id.tv_back:
                finish();
                break;
            case R.id.tv_next:
                // Guards against a missing presenter and against a second tap within 1000 ms.
                if (presenter!=null&&!OnClickHelper.isFastDoubleClick(1000L)){
                    presenter.toAssignment();
                }
                break;

        }
    }

    @Override
    public void updateList(ArrayList<MultiItemEntity> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
            if (!CommonUtil.isListEmpty(list)) {
                // Opens the first group with animation so a non-empty list shows items rather than
                // only collapsed headers.
                mAdapter.expand(0, true);
            }
        }
    }

    @Override
    public void setObjectName(String name) {
        // Null checks keep a late presenter callback from failing if the bound views are already
        // gone.
        if (tvSelectedObject != null) {
            tvSelectedObject.setText(name);
        }
    }

    /**
     * Without the class data the screen cannot work, so the dialog offers only a confirm button
     * and that button finishes the activity.
     */
    @Override
    public void showClazzDataError() {
        //拿不到师生关系数据，弹出一个dialog提示退出
        TipDialogHelper.showNoNegativeDialog(this, "异常提示", "获取师生关系异常，请退出重试。", "确定", new SimpleXHDialogListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void killMySelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down.
        if (presenter!=null){
            presenter.release();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Closes this screen once a task has been saved.
        if (event.getMessage().equals("SAVE_TASK_SUCCESS")){
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_object;
    }
}
