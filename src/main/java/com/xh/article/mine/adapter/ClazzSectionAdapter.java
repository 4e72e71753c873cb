/*
 * Sectioned list of the user's classes. Each header shows the section name and whether the section
 * is editable. Items are either official classes, shown with no swipe and no menu, or custom
 * groups, which are swipeable and show a clickable right menu. A SwipeManager shared by the
 * swipeable rows keeps only one open at a time. Items of any other type leave the row as it was
 * last bound.
 */
package com.xh.article.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.mine.bean.clazz.ClazzSectionBean;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.common.view.SwipeItemLayout;

import java.util.List;
import java.util.Locale;

public class ClazzSectionAdapter extends BaseSectionQuickAdapter<ClazzSectionBean, BaseViewHolder> {

    private SwipeManager mSwipeManager = new SwipeManager();

    public ClazzSectionAdapter(int layoutResId, int sectionHeadResId, List<ClazzSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClazzSectionBean item) {
        // item.isCustomGroup picks the label: "可自由编辑" for custom sections and "不可编辑" for the rest.
        helper.setText(R.id.tv_head_name, item.header)
                .setText(R.id.tv_head_more, item.isCustomGroup() ? "可自由编辑" : "不可编辑");
    }

    @Override
    protected void convert(BaseViewHolder helper, ClazzSectionBean item) {
        helper.addOnClickListener(R.id.ll_item_content);

        SwipeItemLayout swipeItemLayout = helper.getView(R.id.swipe_item_layout);

        if (item.t instanceof OfficialClazzEntity) {
            OfficialClazzEntity clazzEntity = (OfficialClazzEntity) item.t;

            // The type label is visible only when the class type is 1.
            helper.setGone(R.id.tv_clazz_type, clazzEntity.getClazzType() == 1);

            helper.setText(R.id.tv_clazz_name, clazzEntity.getClazzName())
                    .setText(R.id.tv_clazz_member, String.format(Locale.getDefault(), "%d人", clazzEntity.getMemberCount()));

            // Swipe and menu are turned off explicitly because a recycled row may last have been a
            // custom group with both on.
            swipeItemLayout.setSwipeEnable(false);
            helper.setGone(R.id.right_menu,false);

        } else if (item.t instanceof CustomGroupEntity) {
            helper.setGone(R.id.right_menu,true);

            helper.setGone(R.id.tv_clazz_type, false);
            CustomGroupEntity groupEntity = (CustomGroupEntity) item.t;
            // A null or empty group name shows as an empty string.
            helper.setText(R.id.tv_clazz_name, TextUtils.isEmpty(groupEntity.getName()) ? "" : groupEntity.getName())
                    .setText(R.id.tv_clazz_member, String.format(Locale.getDefault(), "%d人", groupEntity.getMembersCount()));

            helper.addOnClickListener(R.id.right_menu);


            // The tag guard makes sure each layout joins the manager and gets a listener only
            // once, even as rows are recycled.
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

            // Swipe is re-enabled on every custom-group bind, since a recycled official row would
            // have it disabled.
            swipeItemLayout.setSwipeEnable(true);

        }

    }
}
