/*
 * Shows the members of a class as a selectable list and mirrors every check or uncheck into the
 * selection held by the host activity. The presenter reads the fragment arguments first, and loads
 * data the first time the fragment becomes visible. It returns rows through updateList. The host
 * activity is the single owner of the selection and also supplies the fixed entries the adapter
 * starts with.
 */
package com.xh.article.mine.ui.impl;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.article.R;
import com.xh.article.mine.adapter.ClassMemberDetailEditAdapter;
import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.presenter.impl.OfficialClazzDetailEditPresenter;
import com.xh.article.mine.ui.ICreateCustomGroupView;
import com.xh.article.mine.ui.IOfficialClazzDetailEditView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.CommonUtil;

import java.util.List;

public class OfficialClazzDetailEditFragment extends BaseFragment<IOfficialClazzDetailEditView,OfficialClazzDetailEditPresenter> implements IOfficialClazzDetailEditView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ClassMemberDetailEditAdapter mAdapter;
    /**
     * Holds the host activity cast to this interface; selections from every member row are added
     * to or removed from it.
     */
    private ICreateCustomGroupView mCustomGroupView;
    @Override
    protected void getBundleData() {
        // Hands the raw arguments to the presenter before any data request, since initData in
        // onFirstUserVisible depends on what init stores.
        presenter.init(getArguments());
    }

    @Override
    public void initView() {
        // The host activity must implement ICreateCustomGroupView; any other host makes this cast
        // throw ClassCastException.
        mCustomGroupView = (ICreateCustomGroupView) (getActivity());
        CommonUtil.configRecycleView(recyclerview,null,R.dimen.dp_1,R.color.gray_E9);
        mAdapter = new ClassMemberDetailEditAdapter();
        // Seeds the adapter with the activity's current selection before any rows arrive.
        mAdapter.setFixedInfos(mCustomGroupView.getSeletedInfos());
        recyclerview.setAdapter(mAdapter);
        mAdapter.setChooseListener(new ClassMemberDetailEditAdapter.ChooseListener() {
            @Override
            public void onChoose(boolean isSelected, ClazzDetailOutputDTO entity) {
                // Each DTO is turned into a member entity by the presenter, so add and remove work
                // on the same entity type the activity stores.
                CustomClazzMemberEntity clazzMemberEntity = presenter.convert(entity);
                if (isSelected){
                    mCustomGroupView.addSeletedInfo(clazzMemberEntity);
                }else{
                    mCustomGroupView.removeSeletedInfo(clazzMemberEntity);
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Guarded because onFirstUserVisible can be reached without a presenter set.
        if (presenter!=null){
            presenter.initData();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_official_clazz_detail_edit;
    }

    @Override
    public OfficialClazzDetailEditPresenter initPresenter() {
        return new OfficialClazzDetailEditPresenter();
    }

    @Override
    public void updateList(List<ClazzDetailOutputDTO> list) {
        // Rows that arrive before initView has built the adapter are dropped rather than causing a
        // null dereference.
        if (mAdapter!=null){
            mAdapter.setNewData(list);
        }
    }
}
