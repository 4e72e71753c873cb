/*
 * Shows one article passed in the launch intent under "KEY_ARTICLE_DETAIL" and lets the user apply
 * an appreciation to it. initView fills the header and content views from the entity, then hands
 * the entity and the intent's "WORK_ID" to the presenter. The more button asks the presenter to
 * use the appreciation. The presenter reports back through useSuccess, which shows the returned
 * article id as a toast and closes the screen. The class is marked @Deprecated.
 */
package com.xh.article.mission.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.presenter.impl.MyArticleDetailPresenter;
import com.xh.article.mission.ui.IMyArticleDetailView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.TimeUtil;

@Deprecated
public class MyArticleDetailActivity extends BaseActivity<IMyArticleDetailView, MyArticleDetailPresenter> implements IMyArticleDetailView {
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_article_name)
    TextView tvArticleName;
    @BindView(R.id.tv_article_words_count)
    TextView tvArticleWordsCount;
    @BindView(R.id.tv_author_modify_time)
    TextView tvAuthorModifyTime;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;


    @Override
    public void initView() {
        // Every view below is filled from this entity, so the intent must carry it.
        ArticleEntity articleEntity = (ArticleEntity) getIntent().getSerializableExtra("KEY_ARTICLE_DETAIL");
        tvAuthorName.setText(articleEntity.getOriginalName());
        tvArticleName.setText(articleEntity.getUserName());
        String schoolName = articleEntity.getSchoolName();
        // A null or empty class name becomes "", so the label never shows the text null.
        String className = TextUtils.isEmpty(articleEntity.getClassName()) ? "" : articleEntity.getClassName();
        tvArticleWordsCount.setText(schoolName + "  " + className);
        // A publish time of 0 is treated as not published, and the creation time is shown instead.
        tvAuthorModifyTime.setText(TimeUtil.getDayMinFromStr2((articleEntity.getPublishedTime() == 0) ? articleEntity.getCreateTime() : articleEntity.getPublishedTime()));
        tvArticleContent.setText(articleEntity.getContent());
        presenter.setArticleEntity(articleEntity, getIntent().getStringExtra("WORK_ID"));

    }

    @Override
    public MyArticleDetailPresenter initPresenter() {
        return new MyArticleDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_article_detail;
    }

    @Override
    @OnClick({R.id.tv_more, com.xh.aartunc.R.id.tv_back})
    public void onItemClick(View view) {
        // A second guard on top of the binding's debouncing: clicks within 1000 ms are ignored.
        if (OnClickHelper.isFastDoubleClick(1000)) {
            return;
        }
        switch (view.getId()){
            case com.xh.aartunc.R.id.tv_back: finish();break;
            case R.id.tv_more: presenter.useAppreciation();break;
        }
    }



    @Override
    public void useSuccess(String articleId) {
        // The presenter passes the article id here, and that id is what the toast shows.
        showToast(articleId);
        finish();
    }
}
