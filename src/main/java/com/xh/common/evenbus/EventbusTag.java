package com.xh.common.evenbus;

/**
 * Shared event tags and data keys. Posters and subscribers must use the same constant, because the
 * string value is what identifies the event.
 */
public interface EventbusTag {
    String UPDATE_TAGS = "UPDATE_TAGS";

//    更新习作列表日期
    String KEY_UPDATE_LIST_DATE = "KEY_UPDATE_LIST_DATE";

    //屏蔽文章
    String SHEILD_ARTICLE = "SHEILD_ARTICLE";

    /***
     * key 文章id
     */
    String KEY_ARTICLE_ID = "article_id";
    /***
     * key 文章评级
     */
    String KEY_ARTICLE_RATING = "article_rating";
    /***
     * key 文章屏蔽类型
     */
    String KEY_ARTICLE_TYPE = "article_type";
    /***
     * key 文章操作类型
     */
    String KEY_ARTICLE_ACTION_TYPE = "article_action_type";
    /***
     * key 下一篇文章id
     */
    String NEXT_ARTICLE_ID = "next_article_id";


    /***带点评，带点赞 栏目，点赞成功，更新列表中的点赞数量*/
    String KEY_UPDATA_PRAISE_COUNT = "KEY_UPDATA_PRAISE_COUNT";

    /*** 带点评，待点评栏目，提交点评成功，更新待点评，带点评数量*/
    String KEY_UPDATA_UNCORRECT_COUNT = "key_updata_uncorrect_count";

    /***更新列表中的评论数量*/
    String KEY_UPDATA_COMMENT_COUNT = "key_updata_comment_count";

    /*** 待点评的全局标示  --- 大类*/
    String COMMONCORRECTACTIVITY = "CommonCorrectActivity";

    /*** 已点评的全局标示  --- 大类*/
    String COMMONCORRECTEDACTIVITY = "CommonCorrectedActivity";

    /**
     * 待点评、带点评的 --- 专用于返回上个页面的刷新哈   --- 小类
     */
    String LEVELFRAGMENT = "levelfragment";
}
