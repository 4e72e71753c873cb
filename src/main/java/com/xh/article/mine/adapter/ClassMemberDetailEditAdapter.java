/*
 * Multi-select member list for editing a group. Each row shows an index, a name, joined groups and
 * a choice icon. The icon is selected if the member is in addItems, disabled if the member's id is
 * fixed, and unselected otherwise. Tapping the row's edit area toggles the member in addItems and
 * reports it to the ChooseListener. Fixed members are ignored, apart from the analytics call.
 * setFixedInfos must be called before rows are bound or tapped, because isFixed reads fixedIds
 * directly.
 */
package com.xh.article.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzEntity;
import com.xh.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClassMemberDetailEditAdapter extends BaseQuickAdapter<ClazzDetailOutputDTO, BaseViewHolder> {

    /**
     * This is the key set of the map given to setFixedInfos. A key set is a live view, so later
     * changes to that map show up here.
     */
    private Set<Integer> fixedIds;
    private ChooseListener mChooseListener;
    /**
     * Holds the members selected in this adapter. contains and remove match items through the
     * DTO's equals.
     */
    private List<ClazzDetailOutputDTO> addItems = new ArrayList<>();

    public void setChooseListener(ChooseListener chooseListener) {
        this.mChooseListener = chooseListener;
    }

    public ClassMemberDetailEditAdapter() {
        super(R.layout.item_clazz_table_row_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClazzDetailOutputDTO item) {

        helper.setText(R.id.tv_index, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_joined_group, getGroupTitles(item));

        ImageView ivChoose = helper.getView(R.id.iv_edit);

        // A new listener is set on every bind and replaces the old one. The captured item and icon
        // therefore always belong to the row as it is currently bound.
        helper.getView(R.id.rl_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //固定的人不能选
                if (isFixed(item.getUserId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The tap is a toggle. A selected member is removed and its icon reverts, with
                // onChoose(false). An unselected member is added and gets the multi-select icon,
                // with onChoose(true).
                if (addItems.contains(item)) {
                    addItems.remove(item);
                    ivChoose.setImageResource(R.mipmap.choose);
                    if (mChooseListener != null) {
                        mChooseListener.onChoose(false, item);
                    }
                } else {
                    addItems.add(item);
                    ivChoose.setImageResource(R.mipmap.ic_multiple);
                    if (mChooseListener != null) {
                        mChooseListener.onChoose(true, item);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Selection is checked before fixed status. The order of these checks decides which icon
        // wins when both would apply.
        if (addItems.contains(item)) {
            ivChoose.setImageResource(R.mipmap.ic_multiple);
        } else if (isFixed(item.getUserId())){
            ivChoose.setImageResource(R.mipmap.ic_radio_dis);
        } else {
            ivChoose.setImageResource(R.mipmap.choose);
        }
    }

    /**
     * Same joining as in ClassMemberDetailAdapter. Names are comma-separated with no trailing
     * comma, and the dashed placeholder is used when there are no groups.
     */
    private String getGroupTitles(ClazzDetailOutputDTO item) {
        StringBuilder builder = new StringBuilder();
        if (item != null && !CommonUtil.isListEmpty(item.getClazzes())) {
            List<CustomClazzEntity> list = item.getClazzes();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CustomClazzEntity entity = list.get(i);
                if (i == size - 1) {
                    builder.append(entity.getCustomClazzName());
                } else {
                    builder.append(entity.getCustomClazzName()).append(",");
                }
            }
            return builder.toString();
        } else {
            return "--------暂未加入任何组--------";
        }
    }

    public void setFixedInfos(HashMap<Integer, String> groups) {
        fixedIds = groups.keySet();
    }

    private boolean isFixed(int userId) {
        return fixedIds.contains(userId);
    }

    public interface ChooseListener {
        /**
         * choose is true when the item was just added to the selection and false when it was just
         * removed.
         */
        void onChoose(boolean choose, ClazzDetailOutputDTO item);
    }
}
