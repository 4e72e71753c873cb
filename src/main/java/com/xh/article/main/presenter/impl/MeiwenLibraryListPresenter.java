/*
 * Presenter for a column list screen. initData reads the ColumnEntity from the launching intent
 * and passes it to the view. For columns of library type 100 it also fetches sub-categories to
 * offer as filters. The categories are kept in fileterDatas with an added "全部" entry at index 0,
 * so they line up one-to-one with the popup items built from them. notifyRefresh maps a chosen
 * popup position back to a category and posts its id and type on the EventBus default instance.
 * getFragment builds the list fragment from the same entity, so initData or setEntity must run
 * first, or it receives null.
 */
package com.xh.article.main.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.bean.QuestionCategoryResponse;
import com.xh.article.main.presenter.IMeiwenLibraryListPresenter;
import com.xh.article.main.ui.IMeiwenLibraryListView;
import com.xh.article.main.ui.impl.LibraryCommonListFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.CommonUtil;
import com.xh.common.widget.ColunmSubPop;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeiwenLibraryListPresenter extends XhBasePresenter<IMeiwenLibraryListView> implements IMeiwenLibraryListPresenter {
    private ColumnEntity entity;//用于栏目列表详情页内筛选获取数据  美文库列表页筛选
    /**
     * Stays null until the category request succeeds with a non-empty result; until then
     * notifyRefresh does nothing.
     */
    private List<QuestionCategoryResponse> fileterDatas;//用于栏目列表详情页内筛选获取数据  美文库列表页筛选

    public MeiwenLibraryListPresenter() {
    }

    public ColumnEntity getEntity() {
        return entity;
    }

    public void setEntity(ColumnEntity entity) {
        this.entity = entity;
    }

    @Override
    public Fragment getFragment() {
        return LibraryCommonListFragment.getInstance(entity);
    }

    @Override
    public void notifyRefresh(int postion) {
        // The position is a popup index and both lists start with the "全部" entry. Position 0 sends
        // the column's own sub type and user type, and position n sends server category n-1.
        // Example: with 3 server categories fileterDatas holds 4 entries, so positions 0 to 3 post
        // an event and position 4 is ignored.
        if (!CommonUtil.isListEmpty(fileterDatas)) {
            if (postion < fileterDatas.size()) {
                MessageEvent event = new MessageEvent("REFRESH_LIBRARY_LIST");
                Bundle bundle = new Bundle();
                QuestionCategoryResponse categoryResponse = fileterDatas.get(postion);
                // The category id goes under questionSubType and the category type under
                // questionUserType, matching how the "全部" entry stores the column's own values
                // below.
                bundle.putInt("questionSubType", categoryResponse.getCategoryId());
                bundle.putInt("questionUserType", categoryResponse.getCategoryType());
                event.setBundle(bundle);
                EventBus.getDefault().post(event);
            }
        }
    }

    public void initData(Intent intent) {
        // A missing extra finishes the host, which must then be an Activity since the view is cast
        // to one; the return stops every later step.
        entity = (ColumnEntity) intent.getSerializableExtra("ColumnEntity");
        if (entity == null) {
            if (mView != null) {
                Activity activity = (Activity) mView;
                activity.finish();
            }
            return;
        }
        if (mView != null) {
            mView.setData(entity);
        }
        if (entity == null) {
            return;
        }
        // Columns whose name contains "最新" stop here after setData, so setFilterDatas is never
        // called for them.
        if (entity.getName().contains("最新")) {
            return;
        }
        //不是美文库 不能筛选
        if (entity.getLibrayType() != 100) {
            if (mView != null) {
                // Only type 100 columns request categories; every other type gets null to clear
                // the filter.
                mView.setFilterDatas(null);
            }
            return;
        }
        ArticleService.getColunmCategory(entity.getQuestionUserType(), entity.getQuestionSubType(), new CallBack<List<QuestionCategoryResponse>>() {
            @Override
            public void onSuccess(List<QuestionCategoryResponse> result) {
                if (mView != null) {
                    ArrayList<ColunmSubPop.ItemBean> list = new ArrayList<>();
                    // A null or empty result sends an empty item list with no "全部" entry and
                    // leaves fileterDatas as it was.
                    if (!CommonUtil.isListEmpty(result)) {
                        ColunmSubPop.ItemBean bean = new ColunmSubPop.ItemBean();
                        bean.setText("全部");
                        list.add(bean);
                        for (QuestionCategoryResponse categoryResponse : result) {
                            ColunmSubPop.ItemBean subBean = new ColunmSubPop.ItemBean();
                            subBean.setText(categoryResponse.getCategoryName());
                            list.add(subBean);
                        }
                        // The server's own list is stored and is then changed by the insert below.
                        fileterDatas = result;
                        //存入一个全部的帮助获取全部数据
                        QuestionCategoryResponse categoryResponse = new QuestionCategoryResponse();
                        categoryResponse.setCategoryName("全部");
                        categoryResponse.setCategoryType(entity.getQuestionUserType());
                        categoryResponse.setCategoryId(entity.getQuestionSubType());
                        // Inserting at index 0 keeps fileterDatas aligned with list, whose first
                        // item is also "全部".
                        fileterDatas.add(0, categoryResponse);
                    }
                    mView.setFilterDatas(list);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, String object) {
                if (mView != null) {
                    // A failure clears the filter the same way as a column that cannot be
                    // filtered.
                    mView.setFilterDatas(null);
                }
            }
        });
    }
}
