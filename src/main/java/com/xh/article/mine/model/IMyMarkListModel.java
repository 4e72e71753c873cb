package com.xh.article.mine.model;

import com.xh.article.bean.response.MarkOutputDTO;
import com.xh.common.http.CallBack;

/**
 * 文件名：IMyMarkListModel
 */

public interface IMyMarkListModel {

    /**
     * @param type     标记类型 1好段落  2好词句  3错别字  4词汇  5问题
     * @param page     页码
     * @param pageSize 单页数据量
     * @param callBack 回调
     */
    void getMarks(int type, int page, int pageSize, CallBack<MarkOutputDTO> callBack);

    /**
     * 删除标记
     *
     * @param markId   标记主键
     * @param callBack 回调
     */
    void deleteMark(String markId, CallBack<String> callBack);
}
