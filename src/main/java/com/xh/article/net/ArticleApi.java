/*
 * Wraps the article service endpoints for the cloud mailbox setting, the user's feedback list,
 * article reports and an article's status for the current user. Each method builds a request with
 * HTTPRequest, attaches either a parameter object or a string map, and returns a Single that
 * parses the response into the given type. The user, school and class fields are read from
 * UserInfoUtil when the request is built, not passed in by the caller.
 */
package com.xh.article.net;

import com.xh.article.article.bean.ArticleStatusInfo;
import com.xh.article.mine.bean.FeedbackResponse;
import com.xh.article.net.params.ArticleCloudMailboxUpdateParam;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class ArticleApi {

    /**
     * Endpoint paths relative to the base address used by HTTPRequest.
     */
    private static final String ARTICLE_STATUS = "/api/v1/article/user/status";
    private static final String ARTICLE_REPORT = "/api/v1/comment/article/report";
    /**
     * The feedback list is read with GET on the same path that `reportArticle` POSTs to, so
     * changing one constant alone would split the two.
     */
    private static final String ARTICLE_MY_FEEDBACK = "/api/v1/comment/article/report";
    private static final String ARTICLE_CLOUD_MAIL_BOX = "/api/v1/article/save/cloudMailbox";

    /***
     *  云信箱设置
     */
    public static Single<String> changeCloudMailbox(ArticleCloudMailboxUpdateParam articleCloudMailboxUpdateParam) {
        // Sends the parameter object with PUT and returns the raw response body as a String.
        return HTTPRequest.sendPut(ARTICLE_CLOUD_MAIL_BOX)
                .setData(articleCloudMailboxUpdateParam)
                .send(String.class);
    }

    /***
     * 我的反馈列表
     */
    public static Single<FeedbackResponse> getMyFeedbackListInfo(int page, int size) {
        // Numeric values are turned into strings with `+ ""`, so the map holds only strings; page
        // and size are passed through without range checks.
        Map<String, String> domainParams = new HashMap<>();
        domainParams.put("userId", UserInfoUtil.getUserId() + "");
        domainParams.put("page", page + "");
        domainParams.put("size", size + "");
        return HTTPRequest.sendGet(ARTICLE_MY_FEEDBACK)
                .setData(domainParams)
                .send(FeedbackResponse.class);
    }

    /***
     *  文章举报
     */
    public static Single<String> reportArticle(String articleId, String articleTitle, int reportType, String reportContent) {
        // The class id and name are sent as the whole strings stored in UserInfoUtil, while
        // `saveMark` splits the same values on commas.
        Map<String, String> domainParams = new HashMap<>();
        domainParams.put("articleId", articleId);
        domainParams.put("articleTitle", articleTitle);
        domainParams.put("classId", UserInfoUtil.getClassId());
        domainParams.put("className", UserInfoUtil.getClassName());
        domainParams.put("content", reportContent);
        domainParams.put("reportType", reportType + "");
        domainParams.put("schoolId", UserInfoUtil.getSchoolId() + "");
        domainParams.put("schoolName", UserInfoUtil.getSchoolName());
        domainParams.put("userId", UserInfoUtil.getUserId() + "");
        domainParams.put("userName", UserInfoUtil.getUserName());
        domainParams.put("userType", UserInfoUtil.getUserType() + "");
        return HTTPRequest.sendPost(ARTICLE_REPORT)
                .setData(domainParams)
                .send(String.class);
    }

    /**
     * 检验文章状态
     *
     * @param articleId 文章id
     */
    public static Single<ArticleStatusInfo> articleStatus(String articleId) {
        // The status is looked up for the pair of article and current user, so the same article
        // can give different results per user.
        Map<String, String> domainParams = new HashMap<>();
        domainParams.put("articleId", articleId);
        domainParams.put("userId", UserInfoUtil.getUserId() + "");
        return HTTPRequest.sendGet(ARTICLE_STATUS)
                .setData(domainParams)
                .send(ArticleStatusInfo.class);
    }
}
