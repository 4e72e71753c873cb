/*
 * Loads one task's student submissions page by page, filtered by correction state (2 by default),
 * class and sort order. workId from initArgFromBundle is sent with every request. refresh and
 * getStudentTaskList restart at page 0, and loadMoreTaskDetail moves to the next page up to the
 * server's page total. Each successful page is merged into mArticleEntityList, and idList is
 * rebuilt as the distinct ids of that accumulated list.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.NotSubmitListBean;
import com.xh.article.mission.bean.TaskDetailReq;
import com.xh.article.mission.bean.TaskSortBean;
import com.xh.article.mission.model.ITaskListModel;
import com.xh.article.mission.model.impl.TaskListModel;
import com.xh.article.mission.presenter.ITaskListPresenter;
import com.xh.article.mission.ui.ITaskListView;
import com.xh.common.constants.Constants;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter extends BaseBatchTaskPresenter<ITaskListView> implements ITaskListPresenter{
    private String mClassId;
    /**
     * Copied from the latest response. It is 0 before any reply, so loading more before the first
     * page arrives is refused.
     */
    private int mTotalPage;
    private int mPage;
    private int mTotalCount;
    private ITaskListModel mModel;
    private List<ArticleEntity> mArticleEntityList;
    /**
     * Set to true when the last non-empty page held at least 10 items, telling the view more may
     * follow. An empty page leaves it unchanged.
     */
    private boolean isLoading;
    private int mCorrectState;
    private String workId;
    private TaskSortBean taskSortBean;
    /**
     * Distinct article ids in list order, rebuilt after every page.
     */
    ArrayList<String> idList = new ArrayList<>();

    public TaskListPresenter(TaskSortBean taskSortBean){
        this.taskSortBean = taskSortBean;
        mModel = new TaskListModel();
        mArticleEntityList = new ArrayList<>();
        //请求已批传2（未批传1）
        mCorrectState = 2;
        // Starts at class id 0, the same value the detail screen sends when no class is chosen.
        mClassId = String.valueOf(0);
    }

    public TaskListPresenter(TaskSortBean taskSortBean, int correctState){
        this(taskSortBean);
        mCorrectState = correctState;
    }

    @Override
    public void initArgFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        workId = bundle.getString("WORK_ID");
        // Without a bundle, workId stays null and requests go out with no task id.
        bindTaskId(workId);
    }

    @Override
    public void refresh() {
        mPage = 0;
        // The list is cleared at once, so it stays empty until page 0 returns.
        mArticleEntityList.clear();
        getStudentTaskListReq(mPage);
    }

    @Override
    public void changeSort(TaskSortBean taskSortBean) {
        this.taskSortBean = taskSortBean;
    }

    @Override
    public void getTaskList() {
        getStudentTaskList(mClassId);
    }

    @Override
    public void getStudentTaskList(String classId) {
        //重置
        mClassId = classId;
        // The list is not cleared here; the page-0 branch in setData replaces it when the reply
        // arrives.
        mPage = 0;
        getStudentTaskListReq(0);
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public void loadMoreTaskDetail() {
        // The page is advanced first and rolled back if it passes the end; e.g. with 3 pages and
        // mPage 2, it becomes 3 ≥ 3 and returns to 2.
        mPage++;
        if (mPage >= mTotalPage) {
            AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
            mPage--;
            if (mView != null) {
                mView.resetRefreshLayout();
            }
        } else {
            getStudentTaskListReq(mPage);
        }
    }

    /**
     * 从DB获取Task详情
     */
    private void getStudentTaskListDB(int page) {
        if (page == 0) {
            mArticleEntityList.clear();
        }
        // The current list size is used as the database offset, so the page number only decides
        // whether to clear first.
        List<ArticleEntity> list = mModel.getStudentTaskListDB(mClassId, workId, mCorrectState, mArticleEntityList.size());
        setData(page, list);
    }

    /**
     * 从服务器获取批次详情
     */
    private void getStudentTaskListReq(int page) {
        TaskDetailReq req = new TaskDetailReq();
        req.setCorrectState(mCorrectState);
        req.setTaskId(workId);
        req.setPage(page);
        req.setPageSize(Constants.PAGE_SIZE);
        req.setClassId(String.valueOf(mClassId));
        // taskSortBean must not be null. changeSort only stores a new one, so it applies from the
        // next request.
        req.setSortFieldId(taskSortBean.getType());
        mModel.getStudentTaskListReq(req, new XHRequestCallBack.HttpCallBack() {
            @Override
            public void success(Object o) {
                NotSubmitListBean data = (NotSubmitListBean) o;
                mTotalCount = data.getTotalCount();
                mTotalPage = data.getTotalPage();
                List<ArticleEntity> list = data.getArticleEntityList();
                // A missing list is treated as empty, and on the first page the total is forced to
                // 0.
                if (list == null) {
                    list = new ArrayList<ArticleEntity>();
                    if (page == 0) {
                        mTotalCount = 0;
                    }
                }
                setData(page, list, data.getNotSubmitted(), mTotalCount);
            }

            @Override
            public void failed(int errorCode, String msg) {
                // The page is rolled back only if mPage still points at the failed page. If
                // refresh has meanwhile reset it to 0, it is left alone.
                if (page > 0 && mPage == page) {
                    mPage--;
                }
                if (mView != null) {
                    mView.requestFailed(String.valueOf(errorCode), msg, null, getHttpMsg());
                }
            }
        });
    }

    /**
     * This variant hands the view only the newly read items, with a flag saying whether they
     * replace the list.
     */
    private void setData(int page, List<ArticleEntity> list) {
        if (list == null || list.size() == 0) {
            if (page != 0) {
                if (mView != null) {
                    mView.showToast("无更多数据");
                }
            }
            list = new ArrayList<ArticleEntity>();
        } else {
            if (list.size() < 10) {
                isLoading = false;
            } else {
                isLoading = true;
            }
        }

        if (page == 0) {
            mArticleEntityList.clear();
        }
        mArticleEntityList.addAll(list);
        if (mView != null) {
            mView.setWorkDetailList(page == 0, isLoading, list);
            idList.clear();
            for (ArticleEntity articleEntity : mArticleEntityList) {
                // indexOf keeps the first occurrence of each id, at a cost that grows with the
                // square of the list length.
                if (idList.indexOf(articleEntity.getId()) == -1) {
                    idList.add(articleEntity.getId());
                }
            }
        }
    }

    private void setData(int page, List<ArticleEntity> list, int notSubmit, int totalCount) {
        if (list == null || list.size() == 0) {
            if (page != 0) {
                if (mView != null) {
                    mView.showToast("无更多数据");
                }
            }
            list = new ArrayList<ArticleEntity>();
        } else {
            if (list.size() < 10) {
                isLoading = false;
            } else {
                isLoading = true;
            }
        }

        if (page == 0) {
            mArticleEntityList.clear();
        }
        mArticleEntityList.addAll(list);
        if (mView != null) {
            // This variant always hands over the whole accumulated list, then reports the
            // not-submitted count for the current correction state.
            mView.setWorkDetailList(isLoading, true, mArticleEntityList);
            idList.clear();
            for (ArticleEntity articleEntity : mArticleEntityList) {
                if (idList.indexOf(articleEntity.getId()) == -1) {
                    idList.add(articleEntity.getId());
                }
            }
            mView.setNotSubmit(notSubmit, totalCount, mCorrectState);
        }
    }

    public ArrayList<String> getIdList() {
        // Returns the live field, which is cleared and refilled after every page, so callers see
        // later changes.
        return idList;
    }
}
