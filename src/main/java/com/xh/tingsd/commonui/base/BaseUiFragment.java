package com.xh.tingsd.commonui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * Fragment 基类: 布局 layoutId, Presenter initPresenter, 视图创建后 initView
 */
public abstract class BaseUiFragment<V, T extends XhBasePresenter<V>> extends Fragment {

    protected T presenter;
    protected View mRootView;

    protected abstract int layoutId();

    protected abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void initView() {
    }

    public void showToast(String msg) {
        MessageHelper.showToast(msg);
    }

    public void requestFailed(String... msg) {
        if (msg != null && msg.length > 0) MessageHelper.showToast(msg[0]);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
