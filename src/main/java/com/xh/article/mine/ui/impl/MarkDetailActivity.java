/*
 * Shows one saved excerpt or annotation. initView passes the launching Intent to
 * MarkDetailPresenter, updateView fills the screen from a MarkEntity, and the back button closes
 * the activity.
 */
package com.xh.article.mine.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.article.R;
import com.xh.article.bean.MarkEntity;
import com.xh.article.mine.presenter.impl.MarkDetailPresenter;
import com.xh.article.mine.ui.IMarkDetailView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.TimeUtil;

/**
 * 摘抄/批注 详情
 */
public class MarkDetailActivity extends BaseActivity<IMarkDetailView, MarkDetailPresenter> implements IMarkDetailView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.my_thought)
    TextView myThought;
    @BindView(R.id.original_title1)
    TextView originalTitle1;
    @BindView(R.id.original_title2)
    TextView originalTitle2;
    @BindView(R.id.quote)
    TextView quote;


    @Override
    public void initView() {
        presenter.initData(getIntent());
    }

    @OnClick(R.id.tv_back)
    public void onViewClick(View view) {
        if (view.getId() == com.xh.aartunc.R.id.tv_back) {
            finish();
        }
    }

    @Override
    public MarkDetailPresenter initPresenter() {
        return new MarkDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_sentiment;
    }

    //更新摘抄/批注 view
    @Override
    public void updateView(MarkEntity entity) {
        // The creation time string is formatted through TimeUtil before either layout variant is
        // chosen.
        time.setText(TimeUtil.getDayMinFromStr2(entity.getCreateTime()));
        // An empty or null idea means an excerpt: the text goes into myThought, the source title
        // into originalTitle1, and the quote block is hidden. With an idea it is an annotation:
        // the marked text goes into quote, the idea into myThought, and the title moves to
        // originalTitle2 while originalTitle1 is hidden.
        if (TextUtils.isEmpty(entity.getIdea())) {
            //摘抄
            title.setText("摘录的内容");
            originalTitle1.setText("原文：" + entity.getResourcesTitle());
            findViewById(R.id.quote_layout).setVisibility(View.GONE);
            myThought.setText(entity.getContent());
        } else {
            //批注
            title.setText("我的感想");
            quote.setText(entity.getContent());
            myThought.setText(entity.getIdea());
            originalTitle2.setText("原文：" + entity.getResourcesTitle());
            originalTitle1.setVisibility(View.GONE);
        }
    }
}
