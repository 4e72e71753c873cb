/*
 * initView passes the intent to the presenter and installs the presenter's fragment only when a
 * column entity results. setData shows the entity's name as the title. setFilterDatas shows the
 * right header button only for a non-empty list. Tapping that button opens a popup; the chosen
 * position is remembered for the next opening and passed to presenter.notifyRefresh.
 */
package com.xh.article.main.ui.impl;

import android.view.View;

import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.main.presenter.impl.MeiwenLibraryListPresenter;
import com.xh.article.main.ui.IMeiwenLibraryListView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.PopManager;
import com.xh.common.widget.ColunmSubPop;

import java.util.List;

/**
 * 美文库栏目列表页：标题为栏目名，内容为 LibraryCommonListFragment；美文库栏目可按分类筛选。
 */
public class MeiwenLibraryListActivity extends BaseHeaderActivity<IMeiwenLibraryListView, MeiwenLibraryListPresenter> implements IMeiwenLibraryListView {
    private List<ColunmSubPop.ItemBean> mFilterDatas;
    /**
     * Index of the last chosen filter item, preselected when the popup opens again; it starts at
     * 0.
     */
    private int mCheckedPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_meiwen_library_list;
    }

    @Override
    public MeiwenLibraryListPresenter initPresenter() {
        return new MeiwenLibraryListPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden until non-empty filter data arrive.
        hideRightView();
        presenter.initData(getIntent());
        if (presenter.getEntity() != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, presenter.getFragment()).commit();
        }
    }

    @Override
    public void setData(ColumnEntity entity) {
        changeTitle(entity.getName());
    }

    @Override
    public void setFilterDatas(List<ColunmSubPop.ItemBean> datas) {
        mFilterDatas = datas;
        if (CommonUtil.isListEmpty(datas)) {
            hideRightView();
        } else {
            showRightView("筛选");
        }
    }

    @Override
    public void onRightView() {
        // Also covers a tap when no filter list has been set.
        if (CommonUtil.isListEmpty(mFilterDatas)) {
            return;
        }
        View anchor = findViewById(R.id.include_header_right);
        PopManager.createColunmSubPop(this, anchor, mFilterDatas, mCheckedPosition, new ColunmSubPop.OnItemClickListener() {
            @Override
            public void onItemClick(com.xh.common.widget.BasePopup basePopup, ColunmSubPop.ItemBean item, int position) {
                basePopup.dismiss();
                mCheckedPosition = position;
                presenter.notifyRefresh(position);
            }
        }).showAtAnchorView(anchor, 2, 0, 0, 5);
    }
}
