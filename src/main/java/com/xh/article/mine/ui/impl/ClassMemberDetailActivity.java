/*
 * Shows the members of one class or group and lets the user remove members, rename a custom group
 * and add members to it. In initView the presenter reads the launch intent, and from then on it
 * drives the screen through the view callbacks. setClassName sets the title and whether the
 * editing controls show, updateList fills the adapter, and setClassCount shows the head count. A
 * removal starts from a row's swipe menu, goes through a confirm dialog to the presenter, and ends
 * in removeItem, which drops the row and recounts. onResume asks the presenter to reload when the
 * shared Constants.REFRESH_CLAZZ_DATA flag is set.
 */
package com.xh.article.mine.ui.impl;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.R;
import com.xh.article.mine.adapter.ClassMemberDetailAdapter;
import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.presenter.impl.ClassMemberDetailPresenter;
import com.xh.article.mine.ui.IClassMemberDetailView;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.Constants;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.view.SwipeItemLayout;
import com.xh.common.widget.ModifyNameDialog;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;
import java.util.Locale;

public class ClassMemberDetailActivity extends BaseActivity<IClassMemberDetailView, ClassMemberDetailPresenter> implements IClassMemberDetailView, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "ClassMemberDetailActivi";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.xh.xhcore.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;

    private ClassMemberDetailAdapter mAdapter;

    @Override
    public void initView() {
        // The presenter gets the intent before the adapter exists. updateList and setClassName
        // check mAdapter for null, so a callback made during this call does not throw, but a list
        // passed at that point is not kept.
        presenter.initData(getIntent());
        CommonUtil.configRecycleView(recyclerview, null, R.dimen.dp_1, R.color.gray_E9);
        // The adapter starts with no data; rows arrive later through updateList.
        mAdapter = new ClassMemberDetailAdapter(R.layout.item_clazz_table_row, null);
        recyclerview.setAdapter(mAdapter);
        // Child clicks inside rows, such as the swipe menu's remove button, go to onItemChildClick
        // below.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public ClassMemberDetailPresenter initPresenter() {
        return new ClassMemberDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_member_detail;
    }


    @Override
    @OnClick({R.id.header_back, R.id.tv_edit_title, R.id.tv_add})
    public void onItemClick(View view) {
        // The add and rename labels can only be clicked for custom groups, because setClassName
        // hides both otherwise.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.tv_add:
                //添加同学
                RoutManager.toCreateCustom(presenter.getCustomGroupEntity(), presenter.getSeletedInfos());
                break;
            case R.id.tv_edit_title:
                showModifyDialog();
                break;
        }
    }

    private void showModifyDialog() {
        XHLog.d(TAG, "修改组名");
        ModifyNameDialog.newInstance().setListener(new ModifyNameDialog.IModifyNameListener() {
            @Override
            public void modifyName(String input) {
                // The new name goes straight to the presenter; nothing is changed on screen here.
                if (presenter != null) presenter.modifyGroupName(input);
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void killMySelf() {
        finish();
    }


    @Override
    public void updateList(boolean customGroup, List<ClazzDetailOutputDTO> list) {
        // The custom-group mode is set before the new list, so the rows drawn for that list see
        // the current mode.
        if (mAdapter != null) {
            mAdapter.setCustomGroup(customGroup);
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setClassName(boolean customGroup, String name) {
        tvTitle.setText(name);
        // The rename and add labels show only for custom groups; the add label uses the same rule,
        // written as a negated test.
        tvEditTitle.setVisibility(customGroup ? View.VISIBLE : View.GONE);
        tvAdd.setVisibility(!customGroup ? View.GONE : View.VISIBLE);
        // The tip text differs between custom and official classes.
        tvTip.setText(customGroup ? CommonUtil.getString(R.string.custom_class_modify_tip) : CommonUtil.getString(R.string.offical_class_modify_tip));
        if (mAdapter != null) mAdapter.setCustomGroup(customGroup);
    }

    @Override
    public void setClassCount(int count) {
        // Uses the default locale, so a count of 12 shows as "12人".
        tvCount.setText(String.format(Locale.getDefault(), "%d人", count));
    }

    @Override
    public void removeItem(int position) {
        // Only a position below the current item count is removed, so a position past the end is
        // ignored. Afterwards the label is recounted from the adapter, for example 12 rows minus
        // one shows "11人".
        if (mAdapter != null && position < mAdapter.getItemCount()) {
            mAdapter.remove(position);
            setClassCount(mAdapter.getItemCount());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.right_menu) {
            // The row's swipe layout is closed before the dialog opens. getViewByPosition returns
            // null when that row's view is not found, hence the null check.
            SwipeItemLayout viewByPosition = (SwipeItemLayout) adapter.getViewByPosition(recyclerview, position, R.id.swipe_item_layout);
            if (viewByPosition != null && viewByPosition.isOpen()) {
                viewByPosition.close();
            }
            // Any exception while building the dialog, for example a null item at this position,
            // is printed and the click is dropped.
            try {
                showRemoveDialog(mAdapter.getItem(position), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void showRemoveDialog(ClazzDetailOutputDTO item, int position) throws Exception {
        XHAlertDialog.DialogProperty property = new XHAlertDialog.DialogProperty();
        property.setTitle("移除提示");
        // The prompt names the member by user name.
        property.setContent("是否确定要移除" + item.getUserName() + "同学");
        property.setReportVisible(false);
        property.setNegativeLab("取消");
        property.setPositiveLab("确定");
        TipDialogHelper.show(this, property, new SimpleXHDialogListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                super.onPositiveAction(dialog);
                // The position captured when the dialog opened is passed along with the member,
                // and removeItem works by that position.
                if (presenter != null) presenter.deleteClazzMember(item, position);
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // REFRESH_CLAZZ_DATA is a static flag shared across screens, so returning here reloads
        // whenever it is set; this method does not clear it.
        if (Constants.REFRESH_CLAZZ_DATA) {
            presenter.refresh();
        }
    }
}
