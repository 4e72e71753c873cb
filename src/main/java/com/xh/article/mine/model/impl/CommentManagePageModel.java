/*
 * Forwards comment-management list loading and comment review actions to CommentService.
 * reviewComment first turns the caller's action code into the code sent to the server. It then
 * fills a ReviewCommentRequest from the comment and from the signed-in user's details.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.article.bean.CommentBean;
import com.xh.article.bean.request.ReviewCommentRequest;
import com.xh.article.mine.model.ICommentManagePageModel;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.CommentService;
import com.xh.common.util.UserInfoUtil;

public class CommentManagePageModel implements ICommentManagePageModel {
    @Override
    public void getData(int type, int page, int pageSize, CallBack<BaseResponse<CommentBean>> callBack) {
        CommentService.getCommentManageDatas(page, type, 0, callBack);
    }

    @Override
    public void reviewComment(CommentBean entity, int actionType, CallBack<String> callBack) {
        // Map the UI action to the action type expected by the server
        switch (actionType) {
            // Codes are translated as 3 to 1, 2 to 4, 1 to 3, 4 to 2 and 5 to 4, so 2 and 5 send
            // the same code. Any other value is sent unchanged.
            case 3:
                actionType = 1;
                break;
            case 2:
                actionType = 4;
                break;
            case 1:
                actionType = 3;
                break;
            case 4:
                actionType = 2;
                break;
            case 5:
                actionType = 4;
                break;
        }
        // The comment supplies its star rating, its author as articleUserId and its id. The
        // school, class, id, type and name of the acting user come from UserInfoUtil.
        ReviewCommentRequest request = new ReviewCommentRequest();
        request.setCommentStar(entity.getCommentStar());
        request.setActionType(actionType);
        request.setArticleUserId(entity.getUserId());
        request.setClassId(entity.getClassId());
        request.setCommentId(entity.getId());
        request.setSchoolId(UserInfoUtil.getSchoolId());
        request.setClassId(UserInfoUtil.getClassId());
        request.setUserId((int) UserInfoUtil.getUserId());
        request.setUserType(UserInfoUtil.getUserType());
        request.setUserName(UserInfoUtil.getUserName());
        CommentService.reviewComment(request, callBack);
    }
}
