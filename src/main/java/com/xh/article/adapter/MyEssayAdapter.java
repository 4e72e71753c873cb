/*
 * Lists the user's essays as swipeable rows. Each row has a title, content, a character count, the
 * last-edit time, two action buttons and a right-side menu, and clicks on the buttons and menu
 * reach the adapter's child-click listener. Local drafts are told apart from submitted essays by
 * an id prefix, which sets the first button's label. Every swipe layout is registered once with a
 * shared SwipeManager, so opening one row closes the others.
 */
package com.xh.article.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.mine.adapter.SwipeManager;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.SwipeItemLayout;

import java.util.Locale;

/**
 *
 * 我的作文
 *
 *
 */
public class MyEssayAdapter extends BaseQuickAdapter<MyEssayEntiy, BaseViewHolder> {

    //临时标识
    private final String TMP_PREFIX = "tmp_id";
    //Item滑动向左Swiper的管理器
    private SwipeManager mSwipeManager = new SwipeManager();

    public MyEssayAdapter() {
        // Every view id used in convert is looked up in the item_my_essay layout.
        super(R.layout.item_my_essay);
    }

    /**
     * An id beginning with "tmp_id" marks a locally stored draft, labelled "续写"; any other id is
     * labelled "修改".
     */
    @Override
    protected void convert(BaseViewHolder helper, MyEssayEntiy item) {
        //本地存储的临时文章
        final boolean isTemporaryArticle = item.getId().startsWith(TMP_PREFIX);
        //添加点击事件
        helper.addOnClickListener(R.id.tv_action_type)
                .addOnClickListener(R.id.tv_action_type2)
                .addOnClickListener(R.id.right_menu);

        SwipeItemLayout swipeItemLayout = (SwipeItemLayout) helper.getView(R.id.swipe_item_layout);
        // The tag marks a layout that already has its listener, so a recycled view is not given a
        // second listener or added to the manager twice.
        if (swipeItemLayout.getTag(R.id.swipe_item_layout) == null) {
            swipeItemLayout.setTag(R.id.swipe_item_layout, Boolean.TRUE);
            //添加侧滑监听
            swipeItemLayout.addSwipeListener(new SwipeItemLayout.SwipeListener() {
                @Override
                public void onSwipeOpen(SwipeItemLayout mSwipeItemLayout) {
                    // Opening this row asks the manager to close every other registered row.
                    mSwipeManager.closeOther(mSwipeItemLayout);
                }

                @Override
                public void onSwipeClose(SwipeItemLayout mSwipeItemLayout) {

                }
            });
            //添加到缓存条目中
            mSwipeManager.add(swipeItemLayout);
        }

        //title为空时，使用默认的"未命题"
        String title = TextUtils.isEmpty(item.getTitle()) ? "未命题" : item.getTitle();
        //文章标题
        helper.setText(R.id.tv_article_name, title);
        //文章内容
        helper.setText(R.id.tv_article_content, item.getContent());
        //文章字数
        helper.setText(R.id.tv_article_words_count, String.format(Locale.getDefault(), "已写%d个字", (CommonUtil.getCharLength(item.getContent()))));
        //提交按钮 -> 全部展示 发表
        helper.setText(R.id.tv_action_type2, "发表");
        //最后编辑时间
        helper.setText(R.id.tv_author_modify_time, String.format(Locale.getDefault(), "最后编辑时间:  %s", TimeUtil.getDayMinFromStr2(item.getUpdateTime())));
        //保存按钮 -> 临时草稿 显示 续写  已提交显示 修改
        helper.setText(R.id.tv_action_type, isTemporaryArticle ? "续写" : "修改");
    }
}
