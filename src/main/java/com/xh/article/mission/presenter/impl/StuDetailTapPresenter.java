/*
 * Loads one student's articles for one article type and level in pages of 10: from the server when
 * online, from the local database otherwise. Both paths end in setData, which adds the rows to
 * mArticleEntityList, posts the student's stored profile over EventBus and pushes the list to the
 * view. initArgFromBundle must run first, because the request methods read the student detail and
 * the user id it stores. mPage and mFailedPage together decide whether loading more moves to the
 * next page or retries a failed one.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentInfo;
import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.article.mission.model.IStuDetailTapModel;
import com.xh.article.mission.model.impl.StuDetailTapModel;
import com.xh.article.mission.presenter.IStuDetailTapPresenter;
import com.xh.article.mission.ui.IStuDetailTapView;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主要功能 作文练习任务下学生任务详情Fragment
 */
public class StuDetailTapPresenter extends XhBasePresenter<IStuDetailTapView> implements IStuDetailTapPresenter {

    String[] mTitles = {"全部","未入选","初选",  "精选", "佳作"};

    private IStuDetailTapModel mModel = new StuDetailTapModel();
    private StudentDetailBean mStudentDetailBean;

    private List<ArticleEntity> mArticleEntityList = new ArrayList<>();
    private int mPage;
    /**
     * -1 means no pending failure; any other value is the page whose last request failed.
     */
    private int mFailedPage = -1;
    /**
     * True when the last non-empty page held a full 10 rows, which tells the view more may follow.
     */
    private boolean isLoading;
    private int mLevel;

    private int mUserId;
    private int articleType;

    @Override
    public void initArgFromBundle(Bundle args) {
        if (args == null) {
            return;
        }
        // Channel ids start at 0 and article types at 1, so channel 0 requests type 1.
        articleType = args.getInt("KEY_CHANNEL_ID")+1;
        mStudentDetailBean = (StudentDetailBean) args.getSerializable("STUDENT_DETAIL ");
        mUserId = mStudentDetailBean.getUserId();
    }

    @Override
    public String[] getTitles() {
        return mTitles;
    }

    /**
     * 设置评级
     *
     * @param level
     */
    @Override
    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public void getStudentDetailReq() {
        // Requests the current page again without changing mPage.
        getStudentDetailReq(mPage);
    }

    /**
     * 从第一页重新加载
     */
    @Override
    public void getStudentDetail() {
        // Restarts from page 0; setData clears the held list when that page arrives.
        mPage = 0;
        if (CommonUtil.isOnLineState()) {
            getStudentDetailReq(mPage);
        } else {//离线状态,查询离线数据
            getStudentDetailDB(mPage);
        }
    }

    @Override
    public void loadMoreTaskDetail() {
        // mPage advances before the request starts, unless the last request for mPage failed.
        if (mFailedPage != mPage) {
            mPage++;
        }
        // If page 2 failed, mFailedPage is 2, so mPage stays 2 and that page is requested again;
        // the marker is cleared first so that a further failure sets it again.
        mFailedPage = -1;
        if (CommonUtil.isOnLineState()) {
            getStudentDetailReq(mPage);
        } else {//离线状态,查询离线数据
            getStudentDetailDB(mPage);
        }
    }

    /**
     * 获取学生作文信息
     *
     * @param page 请求页数
     */
    private void getStudentDetailReq(final int page) {

        mModel.getStudentDetailReq(mStudentDetailBean.getClassId(), mStudentDetailBean.getSchoolId(),
                mUserId,  articleType, mLevel, page, 10, new XHRequestCallBack.HttpCallBack() {
                    @Override
                    public void success(Object result) {
                        // Clears the failure marker once a retried page succeeds.
                        if (page == mFailedPage) {
                            mFailedPage = -1;
                        }
                        List<ArticleEntity> studentDetailList = (List<ArticleEntity>) result;
                        // In both the online and the offline path the total count comes from the
                        // local database for this article type.
                        setData(page, mModel.getTotalCountDb(articleType), studentDetailList);
                    }

                    @Override
                    public void failed(int errCode, String msg) {
                        mFailedPage = page;
                        if(mView!=null)mView.requestFailed(String.valueOf(errCode),msg,null,getHttpMsg());
                    }
                });
    }

    private void getStudentDetailDB(int page) {
        // Page 0 clears the held rows so the database offset below starts at 0; later pages use
        // the number of rows already held as the offset, e.g. 20 after two full pages.
        if (page == 0) {
            mArticleEntityList.clear();
        }
        //查询离线状态下的数据
        List<ArticleEntity> articleOfflineList = mModel.getStudentDetailDB(mArticleEntityList.size(),
                10, mUserId,  mLevel, articleType);
        setData(page, mModel.getTotalCountDb(articleType), articleOfflineList);
    }

    private void setData(int pageIndex, long totalCount, List<ArticleEntity> articleEntityList) {
        // 发送学生本人信息给fragment
        StudentInfo studentInfo = DBUtil.getStudentInfoService().query((long) mUserId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("STUDENT_INFO", studentInfo);
        EventBus.getDefault().post(new MessageEvent(bundle, "STUDENT_INFO"));
        // A page of fewer than 10 rows marks the end; an empty result leaves isLoading at its
        // previous value.
        if (articleEntityList != null && articleEntityList.size() != 0) {//有数据
            if (pageIndex == 0) {
                mArticleEntityList.clear();
            }
            mArticleEntityList.addAll(articleEntityList);
            if (articleEntityList.size() < 10) {
                isLoading = false;
            } else {
                isLoading = true;
            }
        } else {//第一页没数据 或 没有更多数据 清空列表
            // An empty later page only shows a toast and keeps the held rows, while an empty first
            // page empties the list.
            if (pageIndex != 0 && mView != null) {
                mView.showToast("无更多数据");
            } else if (pageIndex == 0) {
                mArticleEntityList.clear();
            }
        }
        if (mView != null) {
            mView.setStudentDetailList(isLoading, mArticleEntityList);
        }
    }
}
