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

    /**
     * 列表的分割线
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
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
        if (imm != null && getActivity().getWindow() != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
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
