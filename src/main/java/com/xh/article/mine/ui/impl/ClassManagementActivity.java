/*
 * Lists the teacher's official classes and custom groups in one sectioned list. loadData asks the
 * model for the two lists separately. Each reply replaces its own field, and showData rebuilds the
 * rows as official first, then custom, so the replies may arrive in any order and the sections
 * stay in place. Tapping a row opens the member detail with a flag telling official from custom.
 * The swipe menu of a custom group asks for confirmation, deletes the group and reloads. On resume
 * the screen reloads only when the shared REFRESH_CLAZZ_DATA flag is set, and it clears the flag
 * first.
 */
package com.xh.article.mine.ui.impl;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.R;
import com.xh.article.mine.adapter.ClazzSectionAdapter;
import com.xh.article.mine.bean.clazz.ClazzSectionBean;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.model.IClassManagementModel;
import com.xh.article.mine.model.impl.ClassManagementModel;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.constants.Constants;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.view.XHAlertDialog;
import com.xh.view.TipDialogHelper;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理: the teacher's official classes and custom groups in two sections. A row opens its
 * members; a custom group can be swiped to delete, and the header action creates one.
 */
public class ClassManagementActivity extends BaseHeaderActivity<IBaseView, XhBasePresenter<IBaseView>>
        implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {

    private IClassManagementModel mModel = new ClassManagementModel();
    private ClazzSectionAdapter mAdapter;
    /**
     * Each list holds the last reply of its own request. When one reply comes in, the other list
     * is kept as it was.
     */
    private List<ClazzSectionBean> mOfficial = new ArrayList<>();
    private List<ClazzSectionBean> mCustom = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        changeTitle("班级管理");
        showRightView("创建自建组");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        CommonUtil.configRecycleView(recyclerView);
        // Starts with no data; loadData fills it through showData.
        mAdapter = new ClazzSectionAdapter(R.layout.item_clazz_section, R.layout.item_clazz_section_head, null);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public XhBasePresenter<IBaseView> initPresenter() {
        return new XhBasePresenter<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_management;
    }

    @Override
    public void onRightView() {
        RoutManager.toCreateCustom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Groups created, renamed or changed on the other screens set the flag.
        if (Constants.REFRESH_CLAZZ_DATA && mAdapter != null) {
            Constants.REFRESH_CLAZZ_DATA = false;
            loadData();
        }
    }

    private void loadData() {
        // The official list may arrive twice: from the local table, then from the server.
        mModel.getOfficialClazzs(new CallBack<List<ClazzSectionBean>>() {
            @Override
            public void onSuccess(List<ClazzSectionBean> result) {
                // A null reply becomes an empty list, so showData can still copy and merge it.
                mOfficial = result == null ? new ArrayList<>() : result;
                showData();
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
        mModel.getCustomclazzs(new CallBack<List<ClazzSectionBean>>() {
            @Override
            public void onSuccess(List<ClazzSectionBean> result) {
                mCustom = result == null ? new ArrayList<>() : result;
                showData();
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
            }
        });
    }

    private void showData() {
        // A fresh list is built each time, so neither field is handed to the adapter itself and
        // the official rows always come first.
        List<ClazzSectionBean> all = new ArrayList<>(mOfficial);
        all.addAll(mCustom);
        mAdapter.setNewData(all);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClazzSectionBean item = mAdapter.getItem(position);
        // Rows with no t carry nothing to open or delete, so taps on them are ignored.
        if (item == null || item.t == null) return;
        if (view.getId() == R.id.ll_item_content) {
            if (item.t instanceof OfficialClazzEntity) {
                // Official class ids are strings and are parsed here; a non-numeric id throws
                // NumberFormatException.
                RoutManager.toClassDetail(true, Integer.parseInt(((OfficialClazzEntity) item.t).getClazzId()));
            } else if (item.t instanceof CustomGroupEntity) {
                RoutManager.toClassDetail(false, ((CustomGroupEntity) item.t).getId());
            }
        } else if (view.getId() == R.id.right_menu && item.t instanceof CustomGroupEntity) {
            showDeleteDialog((CustomGroupEntity) item.t);
        }
    }

    private void showDeleteDialog(final CustomGroupEntity group) {
        XHAlertDialog.DialogProperty property = new XHAlertDialog.DialogProperty();
        property.setTitle("删除提示");
        property.setContent("是否确定要删除" + group.getName());
        property.setReportVisible(false);
        property.setNegativeLab("取消");
        property.setPositiveLab("确定");
        TipDialogHelper.show(this, property, new SimpleXHDialogListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                super.onPositiveAction(dialog);
                // Runs only after confirmation. Success reloads both lists so the group
                // disappears; failure only toasts and leaves the rows as they were.
                mModel.deleteCustomclazz(group.getId(), new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadData();
                    }

                    @Override
                    public void onFail(int code, String msg, String businessErrorMsg) {
                        AppUtils.showToast(String.valueOf(code), msg, null, businessErrorMsg);
                    }
                });
            }
        });
    }
}
