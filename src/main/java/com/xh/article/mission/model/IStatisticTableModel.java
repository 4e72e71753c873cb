package com.xh.article.mission.model;

import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 统计表 model层接口
 */
public interface IStatisticTableModel {

    /**
     * 获取班级统计数据
     *
     * @param classId 班级id
     * @param mode    查看模式（时间段）
     */
    void getStatisticalData(String classId, int mode, XHRequestCallBack.HttpCallBack<List<LeaderBoardEntity>> callBack);
}
