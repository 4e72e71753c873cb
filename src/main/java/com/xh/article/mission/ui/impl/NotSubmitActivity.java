/*
 * Shows the students who have not handed in a homework and lets the teacher remind them, either
 * one at a time from a list row or all at once from the remind layout. The presenter loads the
 * data from the intent extras and calls back into setNotSubmitList and setSubmitType. A tap first
 * sets the recipient ids on the presenter, then sendGroupMsg calls the IMessenger service bound in
 * onResume on a background thread. The service's callback posts to WeakHandler, which shows a
 * toast on the main thread. The fields messenger, handler and subscribe are shared across these
 * steps, and onDestroy unbinds the service and clears them.
 */
package com.xh.article.mission.ui.impl;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xh.arespunc.IMessenger;
import com.xh.arespunc.IMessengerCallback;
import com.xh.article.R;
import com.xh.article.bean.NotSubmitEntity;
import com.xh.article.mission.adpater.NotSubmitAdapter;
import com.xh.article.mission.presenter.impl.NotSubmitPresenter;
import com.xh.article.mission.ui.INotSubmitView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.AppUtils;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.ResponseUtil;
import com.xh.common.view.StateView;
import com.xh.logutils.Log;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 作业类：未提交的学生
 */
public class NotSubmitActivity extends BaseHeaderActivity<INotSubmitView, NotSubmitPresenter> implements INotSubmitView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.xh.aartunc.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_remind)
    View layoutRemind;
    /**
     * Created on the first list delivery and reused afterwards, so the item-child listener is
     * attached only once.
     */
    private NotSubmitAdapter mNotSubmitAdapter;
    /*下拉监听*/
    private OnRefreshListener mOnRefreshListener = refreshLayout -> presenter.getNotSubmitData(getIntent().getExtras());

    /*监听条目的子控件*/
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {
        // A tap on tv_remind inside a row is debounced to one per 1000 ms; a null item for the
        // position ends the handling.
        if (adapter instanceof NotSubmitAdapter) {
            NotSubmitEntity mission = ((NotSubmitAdapter) adapter).getItem(position);
            if (mission == null) return;
            if (view.getId() == R.id.tv_remind) {
               /*提醒交作业*/
                if (!OnClickHelper.isFastDoubleClick(1000L)) {
                    // For type 1 the code only shows an "already reminded" toast and sends
                    // nothing; any other type targets just this student's user id.
                    if (mission.getType() == 1){
                        showToast("已提醒" + mission.getUserName());
                    }else {
                        presenter.setContactId(mission.getUserId());
                        sendRemind();
                    }
                }
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh is switched off here, so the listener attached on the next line fires
        // only if refresh is enabled again; it reloads with the same extras.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        presenter.getNotSubmitData(getIntent().getExtras());
    }

    @Override
    public void addListener() {
        super.addListener();
        // Routes taps on the remind-all layout into onViewClick.
        addSnakeClickListener(R.id.layout_remind);
    }

    @Override
    public NotSubmitPresenter initPresenter() {
        return new NotSubmitPresenter();
    }

    @SuppressLint({"NonConstantResourceId", "SwitchIntDef"})
    @Override
    public void onViewClick(View v, int childId) {
        super.onViewClick(v, childId);
        switch (childId) {
            case R.id.layout_remind:
                // Remind-all path: the presenter collects the contact ids itself before the shared
                // send.
                presenter.setContactIds();
                sendRemind();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding is attempted on every resume, but only when ResponseUtil.checkResponse passes
        // and no connection exists yet.
        bindResponseService();
    }

    @Override
    public void setNotSubmitList(List<NotSubmitEntity> list) {
        // The presenter's contact ids are refreshed on every list delivery, so a later remind-all
        // uses the current list.
        presenter.setContactIds();
        if (mNotSubmitAdapter == null) {
            mNotSubmitAdapter = new NotSubmitAdapter(R.layout.item_not_submit, list);
            recyclerView.setAdapter(mNotSubmitAdapter);
            mNotSubmitAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        } else {
            mNotSubmitAdapter.setNewData(list);
        }
        // An empty result installs a StateView labelled as having no unsubmitted students instead
        // of a blank list.
        if (mNotSubmitAdapter.getItemCount() == 0) {
            mNotSubmitAdapter.setEmptyView(new StateView(NotSubmitActivity.this).builder(recyclerView)
                    .setBackGround(R.drawable.empty7).setRetryTitle("无未交学生").showView());
        }
        // Called even though refresh is disabled, so a refresh started some other way never stays
        // spinning.
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void requestFailed(String... response) {
        super.requestFailed(response);
        // Stops the refresh indicator on failure as well as on success.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setSubmitType(boolean shouldRemind) {
        // The presenter decides whether the remind-all layout is offered.
        layoutRemind.setVisibility(shouldRemind ? View.VISIBLE : View.GONE);

    }

    private void sendRemind() {
        sendGroupMsg();
    }
    /**************************************
     * 发送消息
     **************************************/
    private IMessenger messenger;
    private Intent mServiceIntent;
    private ServiceConnection serviceConnection;
    /**
     * Holds the activity only weakly, so a message still queued after the activity is gone does
     * nothing.
     */
    private static class WeakHandler extends Handler {
        final WeakReference<NotSubmitActivity> mContextWeakReference;

        WeakHandler(NotSubmitActivity activity) {
            super();
            mContextWeakReference = new WeakReference<>(activity);
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public void handleMessage(Message msg) {
            NotSubmitActivity activity = mContextWeakReference.get();
            if (activity == null)
                return;
            // 0 marks a successful send: the presenter updates the adapter, then a toast appears.
            // 1 carries the service's error text in obj.
            switch (msg.what) {
                case 0:
                    activity.presenter.notifyAdapter();
                    activity.showToast("发送消息成功");
                    break;
                case 1:
                    activity.showToast("来自响应的错误:" + msg.obj);
                    break;
                default:
                    break;
            }
            // Progress is hidden for every message, including unknown codes.
            AppUtils.hideProgress();
        }
    }

    /**
     * The no-argument Handler attaches to the looper of the thread building the activity, so
     * callbacks from the service's thread end up on the UI thread.
     */
    Handler handler = new WeakHandler(this);


    private void bindResponseService() {
        if (!ResponseUtil.checkResponse()) {
            return;
        }
        // Keeps a single connection; onResume calls this again and again.
        if (serviceConnection != null) {
            return;
        }
        // The action and package together address the service in the com.xh.arespunc app
        // explicitly.
        mServiceIntent = new Intent();
        mServiceIntent.setAction("com.xh.arespunc.messengerService");
        mServiceIntent.setPackage("com.xh.arespunc");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                XHLog.d("ServiceConnection", "onServiceConnected");
                // Until this runs, messenger is null and sendGroupMsg only starts a bind.
                messenger = IMessenger.Stub.asInterface(service);

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d("ServiceConnection", "onServiceDisconnected");
                messenger = null;
            }
        };
        bindService(mServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private Disposable subscribe;

    private void sendGroupMsg() {
        if (!ResponseUtil.checkResponse()) {
            return;
        }
        // With no live messenger this call binds and returns; the reminder is not queued, so the
        // user has to tap again once connected.
        if (messenger == null) {
            bindResponseService();
            return;
        }
        try {
            // A one-item Observable on a new thread moves the blocking binder call off the UI
            // thread; errors go to the log only.
            subscribe = Observable.create((ObservableOnSubscribe<Integer>) e-> e.onNext(1)).
                    subscribeOn(Schedulers.newThread()).subscribe(
                            t -> messenger.sendGroupMsg(
                                    presenter.getContactIds(),
                                    presenter.getNoticeTitle(),
                                    1,
                                    presenter.getMsgContent(),

                                    new IMessengerCallback.Stub() {
                                        @Override
                                        public void onSuccess(String msg) {
                                            // These callbacks arrive on a binder thread; handler
                                            // is null after onDestroy, so late results are
                                            // dropped.
                                            if (handler != null)
                                                handler.sendEmptyMessage(0);
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            if (handler != null) {
                                                XHLog.d("onFailed", "msg=" + msg);
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = msg;
                                                handler.sendMessage(message);
                                            }
                                        }
                                    }
                            ), e -> XHLog.e("sendGroupMsg", e == null ? "" : e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // serviceConnection is non-null only if a bind was attempted.
        if (serviceConnection != null) {
            mServiceIntent = null;
            unbindService(serviceConnection);
        }
        // Removing queued messages and nulling handler stops toasts from arriving after
        // destruction.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
        // Disposing ends a send that is still subscribed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_not_submit;
    }
}
