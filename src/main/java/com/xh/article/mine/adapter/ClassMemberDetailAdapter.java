/*
 * Binds class member rows with an index, a name and the custom groups the member joined. When
 * custom-group mode is on, each row becomes swipeable and shows a clickable right menu. A
 * SwipeManager shared by all rows closes the other open rows whenever one opens. The mode is read
 * on every bind, so a change shows only on rows bound after it.
 */
package com.xh.article.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.article.mine.bean.clazz.CustomClazzEntity;
import com.xh.common.util.CommonUtil;
import com.xh.common.view.SwipeItemLayout;

import java.util.List;

public class ClassMemberDetailAdapter extends BaseQuickAdapter<ClazzDetailOutputDTO, BaseViewHolder> {

    /**
     * convert reads this each time a row is bound. Rows already on screen keep their old state
     * until they are rebound.
     */
    private boolean isCustomGroup;
    private SwipeManager mSwipeManager = new SwipeManager();

    public ClassMemberDetailAdapter(int layoutResId, List<ClazzDetailOutputDTO> data) {
        super(layoutResId, data);
    }
    public void setCustomGroup(boolean customGroup) {
        isCustomGroup = customGroup;
    }
    @Override
    protected void convert(BaseViewHolder helper, ClazzDetailOutputDTO item) {

        // The shown index is the adapter position plus one, so the first row shows "1".
        helper.setText(R.id.tv_index, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_joined_group, getGroupTitles(item));

        SwipeItemLayout swipeItemLayout = helper.getView(R.id.swipe_item_layout);

        if (isCustomGroup) {
            helper.addOnClickListener(R.id.right_menu);
            // The tag marks a layout that is already registered. Without it, a recycled row would
            // be added to the manager again and would get one more swipe listener on every bind.
            if (swipeItemLayout.getTag(R.id.swipe_item_layout) == null) {
                swipeItemLayout.setTag(R.id.swipe_item_layout, Boolean.TRUE);
                mSwipeManager.add(swipeItemLayout);
                swipeItemLayout.addSwipeListener(new SwipeItemLayout.SwipeListener() {
                    @Override
                    public void onSwipeOpen(SwipeItemLayout layout) {
                        mSwipeManager.closeOther(layout);
                    }

                    @Override
                    public void onSwipeClose(SwipeItemLayout layout) {
                    }
                });
            }
        }
        // In custom mode the menu is shown and swiping is on. Otherwise the menu is gone and
        // swiping is off, which also resets rows recycled from custom mode.
        helper.setGone(R.id.right_menu, isCustomGroup);
        swipeItemLayout.setSwipeEnable(isCustomGroup);
        helper.addOnClickListener(R.id.ll_item_content);
    }

    /**
     * Joins the group names with commas and no trailing comma. For example, A, B and C give
     * "A,B,C". A null item or an empty group list gives the dashed placeholder text instead.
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

}
