/*
 * Loads paged article lists for one article type, fixed at construction, and reports them to the
 * view along with a total count. That count is read from the local ArticleStatistInfo table. The
 * scope used for the lookup comes from shared preferences, under a key chosen by type. No page
 * counter is kept here, so the caller supplies the page number to getData on each call.
 */
package com.xh.article.article.presenter.impl;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ReadHistory;
import com.xh.article.article.model.ILevelsModel;
import com.xh.article.article.model.impl.LevelsModel;
import com.xh.article.article.presenter.ILevelsPresenter;
import com.xh.article.article.ui.ILevelsView;
import com.xh.article.bean.ArticleStatistInfo;
import com.xh.article.greendao.ArticleStatistInfoDao;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 佳作列表：某一文章类型（3 命题作文，1 随感赏析，2 心情随笔）在当前范围下的文章，分页加载。
 */
public class LevelsPresenter extends XhBasePresenter<ILevelsView> implements ILevelsPresenter {
    private ILevelsModel mModel;
    private int mType;

    public LevelsPresenter(int type) {
        mType = type;
        mModel = new LevelsModel();
    }

    public int getType() {
        return mType;
    }

    /**
     * The deprecated overload drops levelType and delegates to getData(page, isLoadMore).
     */
    @Deprecated
    @Override
    public void getData(int levelType, int page, boolean isLoadMore) {
        getData(page, isLoadMore);
    }

    @Override
    public void getData(int page, final boolean isLoadMore) {
        // 模型的三参方法以第二个参数为页码
        mModel.getArticles(mType, page, new CallBack<List<ArticleEntity>>() {
            @Override
            public void onSuccess(List<ArticleEntity> result) {
                if (mView != null) {
                    // getTotalCount runs inside the callback, after the response has arrived.
                    mView.updataList(isLoadMore, result, getTotalCount());
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                if (mView == null) {
                    return;
                }
                // Code -1 on the first page gives the view an empty list with total 0. On a
                // load-more, -1 shows the no-more-data toast and any other code shows the server
                // message.
                if (code == -1 && !isLoadMore) {
                    // 首页无数据
                    mView.updataList(false, new ArrayList<ArticleEntity>(), 0);
                } else {
                    mView.resetRefreshLayout();
                    AppUtils.showToast(code == -1 ? CommonUtil.getString(R.string.msg_no_more_data) : msg);
                }
            }
        });
    }

    /**
     * 请求时按范围与类型记下的文章总数
     */
    public int getTotalCount() {
        // This lookup expects at most one row per scope and type, because greenDAO's unique()
        // throws if more rows match, and nothing here catches that.
        ArticleStatistInfo info = DBUtil.getArticleStatistInfoService().queryBuilder()
                .where(ArticleStatistInfoDao.Properties.MScope.eq(getScope()),
                        ArticleStatistInfoDao.Properties.MType.eq(mType)).unique();
        return info == null ? 0 : info.getMTotalCount();
    }

    private int getScope() {
        // Type 3 selects the composition key and type 1 the appreciation key. Any other type, such
        // as 2, falls to the essay key.
        String key = mType == 3 ? "key_article_scope_by_composition"
                : mType == 1 ? "key_article_scope_by_appreceation" : "key_article_scope_by_essay";
        // A missing key gives -1, so the count lookup then matches only rows stored with scope -1.
        return XHSPUtil.get(key, -1);
    }

    @Override
    public void updateReadStatus(String articleId, int position) {
        DBUtil.getReadHistoryService().insertOrUpdate(new ReadHistory(articleId));
        if (mView != null) {
            // Only the tapped position is re-notified, so that row can redraw its read state after
            // the history write.
            mView.notifyItem(position);
        }
    }
}
