/*
 * Runs a keyword search screen. The user types a key of at most 16 characters with emoji filtered
 * out, picks a scope and a filter from popups, and SearchPlusPresenter runs the search and calls
 * back into updateResult, updateHistory, updateColumnInfo and showResultLayout. Two panes take
 * turns on screen: the history list and the result list. When the presenter holds a ColumnEntity,
 * the history pane stays hidden and the scope popup is disabled. Results are paged by load-more
 * only, and each result callback first ends the refresh layout's loading state. Tapping a history
 * row restores its key, scope and filter, then searches again.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.article.presenter.impl.SearchPlusPresenter;
import com.xh.article.article.ui.ISearchPlusView;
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
import com.xh.common.widget.SearchScopePop;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the presenter's view callback and the item-click listener for the result
 * adapter.
 */
public class SearchPlusActivity extends BaseActivity<ISearchPlusView, SearchPlusPresenter> implements
        ISearchPlusView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_criteria)
    TextView tvCriteria;
    @BindView(R.id.tv_search_scope)
    TextView tvSearchScope;
    @BindView(R.id.iv_criteria)
    ImageView ivCriteria;
    @BindView(R.id.iv_pulldown)
    ImageView ivScopeArror;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_delete_search)
    ImageView mIvDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_history_container)
    LinearLayout llHistoryContainer;
    @BindView(R.id.fl_result_container)
    FrameLayout flResultContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerViewHistory;

    /**
     * Holds search results and also shows the history-empty message as a header when there is no
     * history.
     */
    SearchResultAdapter mSearchAdapter;

    SearchHistoryAdapter mHistoryAdapter;

    /**
     * Created lazily on first show and reused afterwards, as mScopePop is too.
     */
    SearchFilterPop mFilterPop;

    SearchScopePop mScopePop;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_plus;
    }

    @Override
    public void initView() {
        // Runs first because showResultLayout reads presenter.getColumnEntity, which initData sets
        // up from the intent.
        presenter.initData(getIntent());

        showResultLayout(false);

        CommonUtil.configRecycleView(recyclerView);
        // Input filters also apply to setText, so a history key restored later is filtered and
        // capped at 16 characters too.
        etSearchContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(16)});
        // Long press and text selection are turned off for the search field.
        etSearchContent.setLongClickable(false);
        etSearchContent.setTextIsSelectable(false);
        etSearchContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etSearchContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The delete icon is shown only while the field holds text.
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });

        mSearchAdapter = new SearchResultAdapter(null);
        recyclerView.setAdapter(mSearchAdapter);
        // The empty view is registered but stays off until the searchKey overload of updateResult
        // turns it on, so an empty list shows nothing before the first search.
        mSearchAdapter.setEmptyView(EmptyViewHelper.searchEmptyView(this));
        mSearchAdapter.isUseEmpty(false);

        // Pull-to-refresh is off, and list touches are blocked while a page is loading.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mSearchAdapter.setOnItemClickListener(this);
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (adapter instanceof SearchResultAdapter) {
                    // Guards the tap so that a failed item lookup or routing call cannot crash the
                    // screen. The tag index is always sent as "0".
                    try {
                        ColumnArticleEntity columnArticleEntity = ((SearchResultAdapter) adapter).getItem(position);
                        if (columnArticleEntity != null) {
                            SerialTagEntity serialTagEntity = new SerialTagEntity();
                            serialTagEntity.setTagCode(columnArticleEntity.getTagCode());
                            serialTagEntity.setTagName(columnArticleEntity.getTagName());
                            serialTagEntity.setTagIndex("0");
                            RoutManager.toSerialListPage(serialTagEntity);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true appends the next page; false replaces the list.
                presenter.getSearchResult(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
                    SearchHistoryEntity search = ((SearchHistoryAdapter) adapter).getItem(position);
                    if (search != null) {
                        etSearchContent.setText(search.getMKey());
                        tvSearchScope.setText(presenter.getScopeStr(search.getMScope()));
                        tvCriteria.setText(presenter.getFilterStr(search.getMType()));
                        if (presenter != null) {
                            presenter.setSearchScope(search.getMScope());
                            presenter.setSearchFilter(search.getMType());
                            // Searches with the restored key; the scope and filter were set just
                            // before, so the presenter uses the values saved with that history
                            // entry.
                            presenter.search(search.getMKey());
                        }
                    }
                }
            }
        });
        // Fills the history pane at startup. If the history is empty this switches to the result
        // pane, as updateHistory shows.
        updateHistory(((SearchPlusPresenter) presenter).getHistoryDatas());
    }


    @Override
    public SearchPlusPresenter initPresenter() {
        return new SearchPlusPresenter();
    }

    @Override
    @OnClick({com.xh.aartunc.R.id.tv_back, R.id.layout_criteria, R.id.tv_search_scope, R.id.iv_delete_search, R.id.tv_search})
    public void onItemClick(View view) {
        super.onItemClick(view);

        switch (view.getId()) {
            case R.id.iv_delete_search:
                mIvDelete.setVisibility(View.GONE);
                // Clearing the text hides the icon through the text watcher too. The screen then
                // goes back to the history pane and reloads the history.
                etSearchContent.setText("");
                showResultLayout(false);
                updateHistory(((SearchPlusPresenter) presenter).getHistoryDatas());
                break;

            case R.id.layout_criteria:
                showFilterPop();
                break;

            case R.id.tv_search_scope:
                showScopePop();
                break;
            case R.id.tv_search:
                // Surrounding whitespace is trimmed; the presenter handles the key from there,
                // including an empty one.
                presenter.search(etSearchContent.getText().toString().trim());
                break;
            case com.xh.aartunc.R.id.tv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showScopePop() {
        // Scope is fixed when the search is bound to a column, so the popup never opens in that
        // mode.
        if (presenter.getColumnEntity() != null) {
            return;
        }
        if (mScopePop == null) {
            // The callback updates the label and the presenter's scope together, so the shown
            // scope and the searched scope stay in step.
            mScopePop = (SearchScopePop) new SearchScopePop(this)
                    .setListener(new SearchScopePop.ClickListener() {
                        @Override
                        public void onClick(BasePopup popup, View v, int position, String title) {
                            tvSearchScope.setText(title);
                            presenter.setSearchScope(position);
                        }
                    }).createPopup();

            mScopePop.showAtAnchorView(ivScopeArror, 2, 0, 0, 5);
        } else {
            mScopePop.showAtAnchorView(ivScopeArror, 2, 0, 0, 5);
        }
    }

    @Override
    public void showFilterPop() {

        // Same lazy creation as the scope popup, but with no column check, so the filter can
        // always be changed.
        if (mFilterPop == null) {
            mFilterPop = (SearchFilterPop) new SearchFilterPop(this)
                    .setListener(new SearchFilterPop.ClickListener() {
                        @Override
                        public void onClick(BasePopup popup, View v, int position, String title) {
                            tvCriteria.setText(title);
                            presenter.setSearchFilter(position);
                        }
                    }).createPopup();

            mFilterPop.showAtAnchorView(ivCriteria, 2, 0, 0, 5);
        } else {
            mFilterPop.showAtAnchorView(ivCriteria, 2, 0, 0, 5);
        }

    }


    @Override
    public void showResultLayout(boolean isShow) {
        ColumnEntity columnEntity = presenter.getColumnEntity();
        // With a column set, history stays hidden whatever isShow is. So showResultLayout(false)
        // in column mode hides both panes.
        if (columnEntity != null) {
            llHistoryContainer.setVisibility(View.GONE);
        } else {
            llHistoryContainer.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }

        flResultContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            // The keyboard is closed whenever results come into view.
            CommonUtil.hideInputMethod(this);
        }
    }

    @Override
    public void updateHistory(List<SearchHistoryEntity> datas) {
        if (mHistoryAdapter != null) {
            // Headers and footers are cleared on each call so the clear-history footer does not
            // stack up over repeated updates.
            mHistoryAdapter.removeAllHeaderView();
            mHistoryAdapter.removeAllFooterView();
            mHistoryAdapter.setNewData(datas);

            // With no history, the result pane is shown, the list is emptied, its empty view is
            // turned off and a message is added as a header, so the header is the only row.
            if (CommonUtil.isListNullOrEmpty(datas)) {
                showResultLayout(true);
                if (mSearchAdapter != null) {
                    mSearchAdapter.removeAllHeaderView();
                    mSearchAdapter.isUseEmpty(false);
                    mSearchAdapter.setNewData(new ArrayList<ColumnArticleEntity>());
                    mSearchAdapter.setHeaderView(createEmptyView(CommonUtil.getString(R.string.search_history_empty)));
                }
            } else {
                // The clear-history footer is an 18sp centred text 60dp high. Tapping it opens a
                // confirm dialog, and only the positive action clears the history.
                TextView clean = new TextView(this);
                clean.setText(CommonUtil.getString(R.string.clean_search_history));
                clean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                clean.setTextColor(CommonUtil.getColor(R.color.gray_c6c6c6));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(60));
                clean.setGravity(Gravity.CENTER);
                clean.setLayoutParams(layoutParams);
                clean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.showCleanHistoryDialog(new SimpleXHDialogListener() {
                            @Override
                            public void onPositiveAction(Dialog dialog) {
                                super.onPositiveAction(dialog);
                                if (presenter != null) {
                                    presenter.clearHistory();
                                }
                            }
                        });
                        // Reports the click to Sensors Data auto-tracking.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Index 0 places this footer first among the adapter's footers.
                mHistoryAdapter.addFooterView(clean, 0);
            }
        }
    }

    @Override
    public void updateResult(List<ColumnArticleEntity> articleEntities, boolean isAppend) {
        if (mSearchAdapter == null) {
            return;
        }
        // Ends the load-more or refresh state before the data changes, so the spinner stops even
        // when the page is empty.
        resetRefreshLayout();
        if (isAppend) {
            mSearchAdapter.addData(articleEntities);
        } else {
            mSearchAdapter.setNewData(articleEntities);
        }

        // getItemCount counts the empty view as a row, so this holds when nothing is shown or when
        // the empty view is showing. In both cases the empty view is replaced with a fixed
        // no-articles message.
        if (mSearchAdapter.getItemCount() == 0 || mSearchAdapter.getEmptyViewCount() == 1) {
            TextView emptyView = createEmptyView("暂无任何文章，请修改关键词再试吧！");
            mSearchAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void updateResult(List<ColumnArticleEntity> articleEntities, boolean isAppend, String searchKey) {
        if (mSearchAdapter == null) {
            return;
        }
        resetRefreshLayout();
        // Unlike the other overload, this turns the empty view on, removes the history-empty
        // header and passes the search key to the adapter before loading the data.
        mSearchAdapter.isUseEmpty(true);
        mSearchAdapter.removeAllHeaderView();
        mSearchAdapter.setSearchKey(searchKey);
        if (isAppend) {
            mSearchAdapter.addData(articleEntities);
        } else {
            mSearchAdapter.setNewData(articleEntities);
        }
    }

    private TextView createEmptyView(String emptyText) {
        if (TextUtils.isEmpty(emptyText)) {
            // Blank text falls back to a default placeholder.
            emptyText = "无数据";
        }
        TextView emptyView = new TextView(this);
        emptyView.setText(emptyText);
        emptyView.setTextColor(CommonUtil.getColor(R.color.gray_c6c6c6));
        // Text size is 20dp converted to pixels, so it scales with screen density only. The 18sp
        // footer, by contrast, also follows the user's font size.
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(this, 20));
        // RecyclerView layout params and a 100dp height, since the view is placed inside the
        // result list as a header or empty view.
        RecyclerView.LayoutParams llp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 100));
        emptyView.setLayoutParams(llp);
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }

    @Override
    public void resetRefreshLayout() {
        // Null-checked because the callback may arrive when no refresh layout is bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateColumnInfo(ColumnEntity columnEntity) {
        // Column mode hides the scope arrow, shows the column's name as the scope and goes
        // straight to the result pane.
        ivScopeArror.setVisibility(View.GONE);
        tvSearchScope.setText(columnEntity.getName());
        showResultLayout(true);

    }

    /**
     * Adapter row taps open the article detail page using the entry's question id, title and user
     * type; the remaining arguments are fixed at true, true and 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchResultAdapter) {
            ColumnArticleEntity entity = ((SearchResultAdapter) adapter).getItem(position);
            if (entity != null)
                RoutManager.toArticleDetail(entity.getQuestionId(), entity.getTitle(), true, entity.getQuestionUserType(), true, 0);
        }
    }
}
