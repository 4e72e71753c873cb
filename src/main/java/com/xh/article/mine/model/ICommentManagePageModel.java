package com.xh.article.mine.model;

import com.xh.article.article.bean.CommentBean;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;

/**
 * 文件名：ICommentManagePageModel
 */

public interface ICommentManagePageModel {

    /**
     * @param type     1评论 2批注 ,最高权限获取所有 批注
     * @param page     页码
     * @param pageSize 单页数据量
     * @param callBack 回调通知
     */
    void getData(int type, int page, int pageSize, CallBack<BaseResponse<CommentBean>> callBack);

    /**
     * 评论批注 状态变更
     *
     * @param commentBean 变更 bean
     * @param browseStatus    1通过  2驳回 3广播暂停  4广播
     * @param callBack    回调
     */
    void reviewComment(CommentBean commentBean, final int browseStatus, CallBack<String> callBack);
}
