/*
 * Binds MarkEntity rows showing the author, school, time, original title and mark text. A row can
 * swipe open its right menu only when the signed-in user created that mark. Every bound swipe
 * layout is registered with one SwipeManager, so opening one row closes any other open row;
 * getSwipeManager hands that manager to callers.
 */
package com.xh.article.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.MarkEntity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SwipeItemLayout;

import java.util.List;

public class MyMarkAdapter extends BaseQuickAdapter<MarkEntity, BaseViewHolder> {

    private SwipeManager mSwipeManager = new SwipeManager();

    public MyMarkAdapter(int layoutResId, List<MarkEntity> data) {
        super(layoutResId, data);
    }


    public SwipeManager getSwipeManager() {
        return mSwipeManager;
    }


    @Override
    protected void convert(BaseViewHolder helper, MarkEntity item) {
        List<ClassInfo> clzList = item.getClazzs();
        // Set only when the class list has an entry; otherwise the view keeps the text from
        // whatever row it last showed.
        if (!CommonUtil.isListNullOrEmpty(clzList)) {
            helper.setText(R.id.tv_author_class_name, clzList.get(0).getClassName());
        }
        helper.addOnClickListener(R.id.ll_container)
                .addOnClickListener(R.id.right_menu)
                .setText(R.id.tv_author_name, item.getCreateUserName())
                .setText(R.id.tv_author_school_name, item.getSchoolName())
                .setGone(R.id.tv_author_class_name, !CommonUtil.isTeacher())
                .setText(R.id.tv_author_modify_time, TimeUtil.getDayMinFromStr2(item.getCreateTime()))
                .setImageResource(R.id.iv_author_avatar, item.getCreateUserType() == 1 ? R.mipmap.avatar : R.mipmap.avatar_my)
                .setText(R.id.tv_original_name, "原文:" + item.getResourcesTitle());
        // tv_content may be absent from the layout passed to the constructor, so it is filled only
        // when present.
        if (helper.itemView.findViewById(R.id.tv_content) != null)
            helper.setText(R.id.tv_content, item.getContent());
        // The idea text is preferred, and a null or empty idea falls back to the content.
        if (!TextUtils.isEmpty(item.getIdea())) {
            helper.setText(R.id.tv_my_mark, item.getIdea());
        } else {
            helper.setText(R.id.tv_my_mark, item.getContent());
        }
        SwipeItemLayout swipeLayout = helper.getView(R.id.swipe_item_layout);
        swipeLayout.setSwipeEnable(UserInfoUtil.getId() == item.getCreateUserId());
        // The tag marks a layout that already has the listener, so a recycled view does not get a
        // second one.
        if (swipeLayout.getTag(R.id.swipe_item_layout) == null) {
            swipeLayout.setTag(R.id.swipe_item_layout, Boolean.TRUE);
            swipeLayout.addSwipeListener(new SwipeItemLayout.SwipeListener() {
                @Override
                public void onSwipeOpen(SwipeItemLayout layout) {
                    mSwipeManager.closeOther(layout);
                }

                @Override
                public void onSwipeClose(SwipeItemLayout layout) {

                }
            });
        }
        mSwipeManager.add(swipeLayout);
    }
}
