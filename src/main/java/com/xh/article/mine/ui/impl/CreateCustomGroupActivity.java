/*
 * Screen for building a custom student group or adding students to one. In initView the presenter
 * reads the launching Intent and supplies the pager pages and tab titles. It calls setTitle to
 * pick which name row is shown and setAddedInfos to show the count and the names picked so far.
 * Pages report picks through addSeletedInfo and removeSeletedInfo, which forward to the presenter.
 * The header's right button saves with the typed name, and killMyself closes the screen.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.presenter.impl.CreateCustomGroupPresenter;
import com.xh.article.mine.ui.ICreateCustomGroupView;
import com.xh.article.mission.adpater.CommonPageAdapter;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.CustomViewPager;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.view.TipDialogHelper;

import java.util.HashMap;
import java.util.Locale;

public class CreateCustomGroupActivity extends BaseHeaderActivity<ICreateCustomGroupView, CreateCustomGroupPresenter>
        implements ICreateCustomGroupView {
    @BindView(R.id.tv_added_count)
    TextView mTvCount;
    @BindView(R.id.tv_added_info)
    TextView mTvAdded;
    @BindView(R.id.ll_custom_name_edit_container)
    LinearLayout mllEditContainer;
    @BindView(R.id.et_custom_group_name)
    EditText mEtGroupName;
    @BindView(R.id.ll_custom_name_container)
    LinearLayout mllNameContainer;
    @BindView(R.id.tv_custom_group_name)
    TextView mTvGroupName;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;


    @Override
    public CreateCustomGroupPresenter initPresenter() {
        return new CreateCustomGroupPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // The Intent goes to the presenter before its fragments and titles are read for the pager.
        presenter.initData(getIntent());
        customViewPager.setAdapter(new CommonPageAdapter(getSupportFragmentManager(), presenter.getFragments(), presenter.getTitles()));
        slidingTabLayout.setViewPager(customViewPager);
    }

    @Override
    public void addListener() {
        super.addListener();
        // Registers the added-names text as clickable. Its clicks arrive in onViewClick.
        addSnakeClickListener(new int[]{R.id.tv_added_info});
    }

    @Override
    public void onRightView() {
        super.onRightView();
        // A fast double tap is dropped. The group name is passed to save as typed in the edit
        // field.
        if (!OnClickHelper.isFastDoubleClick()) {
            presenter.save(mEtGroupName.getText().toString());
        }
    }

    @Override
    public void onViewClick(View v, int resId) {
        super.onViewClick(v, resId);
        if (resId == R.id.tv_added_info) {
            // Shows the full added-names text in a one-button dialog titled 已加入的学生.
            TipDialogHelper.showNoNegativeDialog(CreateCustomGroupActivity.this, "已加入的学生", mTvAdded.getText().toString(),
                    "确定", new SimpleXHDialogListener());
        }
    }

    @Override
    public void setTitle(boolean createModel, String name) {
        showRightView("保存");
        // A true flag shows the read-only name row with the given name. False shows the name edit
        // field with a hint and the input limits set by purifyEdit.
        if (createModel) {
            changeTitle("添加学生");
            mllNameContainer.setVisibility(View.VISIBLE);
            mTvGroupName.setText(name);
        } else {
            changeTitle("创建自建组");
            mllEditContainer.setVisibility(View.VISIBLE);
            mEtGroupName.setHint("点击添加组名");
            CommonUtil.purifyEdit(mEtGroupName, 10, 1, true);
        }
    }

    @Override
    public void setAddedInfos(int size, String concat) {
        // For example, size 3 gives 已添加3人:, with the joined names shown in the second label.
        mTvCount.setText(String.format(Locale.getDefault(), "已添加%d人:", size));
        mTvAdded.setText(concat);
    }

    @Override
    public HashMap<Integer, String> getSeletedInfos() {
        // The selected map is held by the presenter. The activity only passes it on to the pages.
        return presenter.getSeletedInfos();
    }

    @Override
    public void addSeletedInfo(CustomClazzMemberEntity item) {
        // The null check keeps calls from the pages from failing before the presenter exists.
        if (presenter != null) {
            presenter.addSeletedInfo(item);
        }
    }

    @Override
    public void removeSeletedInfo(CustomClazzMemberEntity item) {
        if (presenter != null) {
            presenter.removeSeletedInfo(item);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_custom_group;
    }
}
