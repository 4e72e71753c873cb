/*
 * Packs the caller's class id and mode into a GetLeagueTableDataReqBean and sends it with
 * ArticleRequest.getStatistical. The LeaderBoardEntity list or the failure comes back only through
 * the callback.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.mission.bean.GetLeagueTableDataReqBean;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.model.IStatisticTableModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 统计表 model层: the school's leaderboard of one class and time mode.
 */
public class StatisticTableModel implements IStatisticTableModel {

    @Override
    public void getStatisticalData(String classId, int mode, XHRequestCallBack.HttpCallBack<List<LeaderBoardEntity>> callBack) {
        GetLeagueTableDataReqBean bean = new GetLeagueTableDataReqBean();
        // The school id is read from the logged-in user's info, not taken from the caller, so
        // every request is for that user's school.
        bean.setSchoolId(UserInfoUtil.getSchoolId());
        bean.setClassId(classId);
        bean.setMode(mode);
        ArticleRequest.getStatistical(bean, callBack);
    }
}
