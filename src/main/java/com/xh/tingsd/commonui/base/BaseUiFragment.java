/*
 * Base fragment that ties a presenter and a debounced click path to a layout. initPresenter builds
 * the presenter, which is attached with this fragment as its V, either in the constructor or in
 * onCreate, and detached in onDestroy. EventBus registration follows useEventBus in onCreate and
 * is undone in onDestroy. onCreateView inflates layoutId into mRootView, and onViewCreated then
 * runs initView before addListener. Clicks wired through addSnakeClickListener reach onViewClick
 * or onShakeClick, chosen by one shared interval.
 */
package com.xh.tingsd.commonui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.common.widget.RecyclerItemDecoration;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.tingsd.commoncore.help.TimeIntervalHelper;
import com.xh.xhcore.common.base.XhBasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Fragment 基类: 布局 layoutId, Presenter initPresenter (创建时生成), 视图创建后 initView、addListener;
 * useEventBus 返回 true 时注册 EventBus
 */
public abstract class BaseUiFragment<V, T extends XhBasePresenter<V>> extends Fragment {

    protected T presenter;
    protected View mRootView;

    /**
     * 防抖: 500ms 内的重复点击交给 onShakeClick
     */
    private final TimeIntervalHelper clickInterval = new TimeIntervalHelper(500, TimeUnit.MILLISECONDS);
    /**
     * One clickInterval serves every view given to addSnakeClickListener, so the interval is
     * judged across all of those views, not per view.
     */
    private final View.OnClickListener snakeClickListener = v -> {
        if (clickInterval.canDo()) {
            onViewClick(v, v.getId());
        } else {
            onShakeClick(v, v.getId());
        }
    };

    protected abstract int layoutId();

    protected abstract T initPresenter();

    /**
     * presenter 在 Fragment 创建时生成, attach 之前 (如 ViewPager 加载页面前) 的调用也能使用
     */
    public BaseUiFragment() {
        this(false);
    }

    /**
     * presenterOnCreate 为 true 时到 onCreate 才生成 presenter (initPresenter 要用 arguments 或 Activity)
     */
    protected BaseUiFragment(boolean presenterOnCreate) {
        if (!presenterOnCreate) {
            attachPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void attachPresenter() {
        // A null result leaves presenter null, so onCreate calls initPresenter again and onDestroy
        // skips detach.
        presenter = initPresenter();
        if (presenter != null) {
            // The cast is unchecked, so a subclass must itself be a V; otherwise the presenter
            // fails only when it uses the view.
            presenter.attach((V) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers both the deferred case (presenterOnCreate true) and a constructor-time
        // initPresenter that returned null.
        if (presenter == null) {
            attachPresenter();
        }
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // onCreate on this instance from failing.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view; passing
        // container still gives the root its layout params.
        mRootView = inflater.inflate(layoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so addListener can use views set up there.
        initView();
        addListener();
    }

    protected void initView() {
    }

    public void addListener() {
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * 在根布局中查找
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E findViewById(int id) {
        // getView() is null until onCreateView has returned, so mRootView covers lookups made in
        // between; before any inflate the result is null.
        View root = getView() != null ? getView() : mRootView;
        return root == null ? null : (E) root.findViewById(id);
    }

    /**
     * 点击事件经防抖后回调 onViewClick
     */
    public void addSnakeClickListener(int... ids) {
        for (int id : ids) {
            // Ids with no matching view are skipped silently, so this must run after the view is
            // inflated, for example in addListener.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(snakeClickListener);
            }
        }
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

    public void requestFailed(String... msg) {
        // Only the first message is shown; null or no arguments show nothing.
        if (msg != null && msg.length > 0) MessageHelper.showToast(msg[0]);
    }

    public void showToast(String msg) {
        MessageHelper.showToast(msg);
    }

    /**
     * 列表的分割线
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // requireContext throws when the fragment is not attached, so call this only between
        // attach and detach.
        RecyclerItemDecoration decoration = new RecyclerItemDecoration(requireContext());
        Drawable drawable = ContextCompat.getDrawable(requireContext(), com.xh.aartunc.R.drawable.shape_recycler_divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = getActivity() == null ? null : (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no activity, no input service or no window, nothing is hidden.
        if (imm != null && getActivity().getWindow() != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters regardless of useEventBus; the isRegistered guard makes it harmless when
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
