/*
 * Screen for searching articles. It shows either a saved-history list or a paged result list, and
 * the presenter drives it back through updateHistory, updateResult, showResultLayout and
 * resetRefreshLayout. initView works on the view fields filled by the companion binding class, so
 * it must run after binding. It asks the presenter to read the launch intent before it loads
 * history. The search field, history taps and the filter popup each pass a query or filter to the
 * presenter, result taps open an article page directly, and further pages are appended through the
 * refresh layout's load-more callback.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.article.presenter.impl.ArticleSearchPresenter;
import com.xh.article.article.ui.IArticleSearchView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.main.adapter.SearchHistoryAdapter;
import com.xh.article.main.adapter.SearchResultAdapter;
import com.xh.common.base.BaseActivity;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.SimpleTextWatcher;
import com.xh.common.util.inputfilter.EmojiFilter;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.widget.BasePopup;
import com.xh.common.widget.SearchFilterPop;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章搜索
 */
public class ArticleSearchActivity extends BaseActivity<IArticleSearchView, ArticleSearchPresenter> implements IArticleSearchView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created lazily on the first filter tap and reused after that, so the same popup keeps its
     * listener.
     */
    SearchFilterPop mFilterPop;
    @BindView(R.id.tv_criteria)
    TextView tvCriteria;
    @BindView(R.id.iv_criteria)
    ImageView ivCriteria;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_delete_search)
    ImageView mIvDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_history_container)
    LinearLayout llHistoryContainer;
    @BindView(R.id.fl_result_container)
    FrameLayout flResultContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Both adapters stay null until initView runs, which is why updateHistory and updateResult
     * check them first.
     */
    SearchHistoryAdapter mHistoryAdapter;
    OpinionAdapter mSearchAdapter;

    @Override
    public ArticleSearchPresenter initPresenter() {
        return new ArticleSearchPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_search;
    }

    @Override
    public void initView() {

        // The presenter reads the launch intent here, before history is fetched at the end of this
        // method, so later presenter calls can use whatever it took from the intent.
        presenter.initData(getIntent());
        // The screen opens on the history list, with the result container hidden.
        showResultLayout(false);

        CommonUtil.configRecycleView(recyclerView);

        // Emoji are filtered first, then the length filter cuts input to 16 characters, so pasting
        // 20 characters keeps only the first 16 that fit.
        etSearchContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(16)});
        // With long-click and selection off, no copy/paste selection menu appears on the field,
        // and the extract-UI flag stops a landscape keyboard from covering the whole screen.
        etSearchContent.setLongClickable(false);
        etSearchContent.setTextIsSelectable(false);
        etSearchContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        etSearchContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field holds text; setting the text in
                // code also fires this watcher.
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts with no data and its search-empty view turned off, so nothing reads
        // as "no results" until updateResult turns the empty view on.
        mSearchAdapter = new OpinionAdapter(null);
        recyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setEmptyView(EmptyViewHelper.searchEmptyView(recyclerView.getContext()));
        mSearchAdapter.isUseEmpty(false);

        // Pull-to-refresh is off, so in practice only load-more reaches the listener below;
        // disabling content while loading ignores taps on the list until the page arrives.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mSearchAdapter.setOnItemClickListener(this);
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(adapter instanceof SearchResultAdapter){
                    ColumnArticleEntity item = ((SearchResultAdapter) adapter).getItem(position);
                    if(item != null){
                        // A tag entity is built from the tapped item's tag code and name and
                        // handed to the router for the serial list page.
                        SerialTagEntity serialTagEntity = new SerialTagEntity();
                        serialTagEntity.setTagCode(item.getTagCode());
                        serialTagEntity.setTagName(item.getTagName());
                        serialTagEntity.setTagIndex("0");
                        RoutManager.toSerialListPage(serialTagEntity);
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true asks the presenter for the next page, which updateResult then appends;
                // false would ask for a fresh first page that replaces the list.
                presenter.getSearchResult(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getSearchResult(false);
            }
        });

        CommonUtil.configRecycleView(recyclerViewHistory, null, R.dimen.dp_1, R.color.gray_5);
        mHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history, null);
        recyclerViewHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof SearchHistoryAdapter) {
                    SearchHistoryEntity item = ((SearchHistoryAdapter) adapter).getItem(position);
                    if (item != null) {
                        // Re-running a history entry restores its text and filter label, sets the
                        // stored filter type on the presenter, and then searches with the stored
                        // key, so the filter is in place before the search starts.
                        etSearchContent.setText(item.getMKey());
                        tvCriteria.setText(presenter.getFilterStr(item.getMType()));
                        if (null != presenter) {
                            presenter.setSearchFilter(item.getMType());
                            presenter.search(item.getMKey());
                        }
                    }
                }
            }
        });

        // Loads the saved history into the list, which also adds either the clear-history footer
        // or, when there is no history, the hint header.
        updateHistory(presenter.getHistoryDatas());
        presenter.getFilterStr(1);
    }

    @Override
    @OnClick({com.xh.aartunc.R.id.tv_back,R.id.tv_search, R.id.layout_criteria, R.id.iv_delete_search})
    public void onItemClick(View v) {
        // One handler serves all four bound click views and picks the action by view id.
        super.onItemClick(v);
        switch (v.getId()) {
            case com.xh.aartunc.R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // The query is trimmed before it reaches the presenter, so "  abc " is searched as
                // "abc".
                presenter.search(etSearchContent.getText().toString().trim());
                break;
            case R.id.layout_criteria:
                showFilterPop();
                break;
            case R.id.iv_delete_search:
                // Clearing the field returns to the history list and reloads history, so the
                // footer or hint reflects what is saved now.
                mIvDelete.setVisibility(View.GONE);
                etSearchContent.setText("");
                showResultLayout(false);
                updateHistory(presenter.getHistoryDatas());
                break;
            default:
                break;
        }
    }

    @Override
    public void showFilterPop() {
        if (mFilterPop == null) {
            // The popup listener copies the chosen label into the criteria text and passes the
            // chosen position to the presenter as the filter.
            mFilterPop = (SearchFilterPop) new SearchFilterPop(this, true)
                    .setListener(new SearchFilterPop.ClickListener() {
                        @Override
                        public void onClick(BasePopup basePopup, View view, int po, String select) {
                            tvCriteria.setText(select);
                            presenter.setSearchFilter(po);
                        }
                    })
                    .createPopup();
        }
        mFilterPop.showAtAnchorView(ivCriteria, 2, 0, 0, 5);
    }

    @Override
    public void showResultLayout(boolean isResult) {
        // The history and result containers are mutually exclusive; the keyboard is hidden only
        // when switching to results.
        llHistoryContainer.setVisibility(isResult ? View.GONE : View.VISIBLE);
        flResultContainer.setVisibility(isResult ? View.VISIBLE : View.GONE);
        if (isResult) {
            CommonUtil.hideInputMethod(ArticleSearchActivity.this);
        }

    }

    /**
     * 更新搜索历史数据
     *
     * @param historyEntities 搜索历史数据集
     */
    @Override
    public void updateHistory(List<SearchHistoryEntity> historyEntities) {
        if (mHistoryAdapter != null) {
            // Headers and footers are removed before the new data is set, so repeated calls never
            // stack more than one clear-history footer or hint header.
            mHistoryAdapter.removeAllHeaderView();
            mHistoryAdapter.removeAllFooterView();
            mHistoryAdapter.setNewData(historyEntities);

            // With no history, the result area is shown with a hint header instead, and the empty
            // view is kept off so the hint is not shown alongside the search-empty view.
            if (CommonUtil.isListNullOrEmpty(historyEntities))
            {
                showResultLayout(true);
                if (mSearchAdapter != null){
                    mSearchAdapter.isUseEmpty(false);
                    mSearchAdapter.removeAllHeaderView();
                    mSearchAdapter.setNewData(new ArrayList<>());
                    mSearchAdapter.addHeaderView(createEmptyView("可按标题或作者条件搜索喔！"));
                }
            }else {
                // Builds the clear-history footer: a full-width row 60dp tall with 18sp centred
                // grey text.
                TextView textView = new TextView(this);
                textView.setText(CommonUtil.getString(R.string.clean_search_history));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextColor(CommonUtil.getColor(R.color.gray_c6c6c6));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(60));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // History is cleared only on the dialog's positive action; the tracking
                        // call records the footer tap itself.
                        DialogManager.showCleanHistoryDialog(new SimpleXHDialogListener() {
                            @Override
                            public void onPositiveAction(Dialog dialog) {
                                super.onPositiveAction(dialog);
                                if (null != presenter)
                                    presenter.clearHistory();
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Index 0 puts this footer first; it is the only one, since all footers were
                // removed above.
                mHistoryAdapter.addFooterView(textView, 0);
            }
        }
    }

    @Override
    public void updateResult(List<ArticleEntity> list, boolean isLoadMore) {
        // Ends any load in progress, drops the hint header and turns the empty view back on, so an
        // empty list now shows the search-empty view. When isLoadMore is true the list is appended.
        // When it is false the data is replaced.
        if (mSearchAdapter == null) {
            return;
        }
        resetRefreshLayout();
        mSearchAdapter.removeAllHeaderView();
        mSearchAdapter.isUseEmpty(true);
        if (isLoadMore) {
            mSearchAdapter.addData(list);
        } else {
            mSearchAdapter.setNewData(list);
        }
    }

    /**
     * Builds a centred hint row 100dp tall, with text sized in pixels from 20dp so it scales with
     * screen density.
     */
    private TextView createEmptyView(String msg) {
        // A null or empty message falls back to a default placeholder text.
        if (TextUtils.isEmpty(msg)) {
            msg = "无数据";
        }
        TextView emptyView = new TextView(this);
        emptyView.setText(msg);
        emptyView.setTextColor(CommonUtil.getColor(R.color.gray_c6c6c6));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(this, 20));
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 100)));
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }

    @Override
    public void resetRefreshLayout() {
        // Ends both load-more and refresh, whichever is running; the null check covers calls made
        // after the binding has cleared this field.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Result taps go straight to the article detail page with the item's id and title, without
        // the presenter; the range check and null item check skip taps that have no article.
        if (adapter instanceof OpinionAdapter && position >= 0 && position < mSearchAdapter.getItemCount()) {
            ArticleEntity item = mSearchAdapter.getItem(position);
            if (item != null) {
                RoutManager.toArticleDetail(item.getId(), item.getTitle(), false, 0);
            }
        }
    }
}
