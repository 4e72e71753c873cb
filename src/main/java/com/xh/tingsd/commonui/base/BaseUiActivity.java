/*
 * Activity base that creates and attaches a presenter and optionally registers with the default
 * EventBus. It then sets the layout, runs initView and addListener, and requests external storage
 * read and write permissions on every creation. Clicks on views registered through
 * addSnakeClickListener pass through one shared 500 ms limiter that routes them to onViewClick or
 * onShakeClick. Teardown of EventBus, presenter and onSafeDestroy runs once, from onPause when
 * finishing or else from onDestroy.
 */
package com.xh.tingsd.commonui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.tingsd.commoncore.help.TimeIntervalHelper;
import com.xh.xhcore.common.base.XhBasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity 基类: 布局 getLayoutResId, Presenter initPresenter, 之后 initView、addListener,
 * 最后申请存储权限, 获得后回调 workAfterFilePermission
 */
public abstract class BaseUiActivity<V, T extends XhBasePresenter<V>> extends AppCompatActivity {

    protected T presenter;
    private boolean destroyed;

    /**
     * 防抖: 500ms 内的重复点击交给 onShakeClick
     */
    private final TimeIntervalHelper clickInterval = new TimeIntervalHelper(500, TimeUnit.MILLISECONDS);
    /**
     * One limiter serves all registered views, so a click on a second view within 500 ms of the
     * first also goes to onShakeClick.
     */
    private final View.OnClickListener snakeClickListener = v -> {
        if (clickInterval.canDo()) {
            onViewClick(v, v.getId());
        } else {
            onShakeClick(v, v.getId());
        }
    };

    public abstract int getLayoutResId();

    public abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before setContentView, so it already exists in initView and
        // addListener; a null presenter is allowed.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setXHContentView();
        initView();
        addListener();
        requestFilePermission();
    }

    protected void setXHContentView() {
        setContentView(getLayoutResId());
    }

    public void initView() {
    }

    public void addListener() {
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * 点击事件经防抖后回调 onViewClick
     */
    public void addSnakeClickListener(int[] ids) {
        for (int id : ids) {
            // Ids with no matching view in the current layout are skipped, so call this after
            // setContentView, for example from addListener.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(snakeClickListener);
            }
        }
    }

    public void addSnakeClickListener(int id, int... ids) {
        addSnakeClickListener(new int[]{id});
        addSnakeClickListener(ids);
    }

    public void addSnakeClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(snakeClickListener);
            }
        }
    }

    public void onViewClick(View v, int viewId) {
    }

    /**
     * 频繁点击
     */
    public void onShakeClick(View v, int viewId) {
    }

    private void requestFilePermission() {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Work runs only if every requested permission was granted and the
                        // activity is not finishing.
                        if (all && !isFinishing()) {
                            workAfterFilePermission();
                        }
                    }

                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial only shows a Toast; workAfterFilePermission is not called.
                        MessageHelper.showToast("需要存储权限才能使用");
                    }
                });
    }

    public void showToast(String msg) {
        MessageHelper.showToast(msg);
    }

    public void requestFailed(String... msg) {
        // Only the first message is shown; null or empty input shows nothing.
        if (msg != null && msg.length > 0) MessageHelper.showToast(msg[0]);
    }

    /**
     * 存储权限获得后调用
     */
    public void workAfterFilePermission() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Running teardown while finishing releases EventBus and the presenter before onDestroy
        // arrives.
        if (isFinishing()) {
            safeDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; if onPause already tore down, it returns at once.
        safeDestroy();
        super.onDestroy();
    }

    private void safeDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // EventBus is unregistered and the presenter detached before the subclass hook runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        onSafeDestroy();
    }

    /**
     * 页面销毁时只调用一次(结束时的 onPause 或 onDestroy)
     */
    protected void onSafeDestroy() {
    }
}
