/*
 * Adds a fixed lifecycle to the UI fragment base. onCreate reads arguments through getBundleData
 * and, if useEventBus agrees, registers the fragment on the default EventBus. onViewCreated binds
 * ButterKnife views before the parent runs. Each onResume of a fragment that is not hidden calls
 * either onFirstUserVisible or onUserVisible. onDestroyView unbinds the views and resets the
 * first-visible flag, so a fragment whose view is rebuilt treats its next visible resume as a
 * first visit. onDestroy removes the registration that onCreate made.
 */
package com.xh.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xh.common.util.AppUtils;
import com.xh.tingsd.commonui.base.BaseUiFragment;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：在 BaseUiFragment（布局、presenter）之上提供参数读取、ButterKnife 绑定、
 * EventBus 注册，以及首次/再次对用户可见的回调
 */
public abstract class BaseFragment<V, T extends XhBasePresenter<V>> extends BaseUiFragment<V, T> implements IBaseView {
    private Unbinder mUnbinder;
    private boolean mFirstVisible = true;

    /**
     * 子类的 initPresenter 可读取 getArguments()、getActivity(), presenter 在 onCreate 中生成
     */
    public BaseFragment() {
        // Passes true to the parent constructor; what the flag selects is decided in
        // BaseUiFragment.
        super(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so fields a subclass fills here are set only after the
        // parent's own onCreate work.
        getBundleData();
        // The isRegistered check stops a repeated onCreate on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 先绑定，子类在 super 之后即可使用 @BindView 字段
        mUnbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume with its host, so no visibility callback
        // fires. The flag is left untouched, so its first visible resume still counts as the
        // first.
        if (isHidden()) {
            return;
        }
        if (mFirstVisible) {
            mFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Reset so that a rebuilt view, for example when the fragment returns from the back stack,
        // gets onFirstUserVisible again and can reload data into the new views.
        mFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        // Checks registration rather than useEventBus, so whatever onCreate registered is removed
        // even if useEventBus now answers differently.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 读取 getArguments()，在 onCreate 中调用
     */
    protected void getBundleData() {
    }

    /**
     * 第一次对用户可见（通常在这里加载数据）
     */
    protected void onFirstUserVisible() {
    }

    /**
     * 之后每次重新可见
     */
    protected void onUserVisible() {
    }

    /**
     * 返回 true 时注册 EventBus
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void requestFailed(String... msg) {
        AppUtils.showToast(msg);
    }
}
