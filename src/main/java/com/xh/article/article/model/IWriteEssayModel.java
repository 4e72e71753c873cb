package com.xh.article.article.model;

import com.xh.common.http.CallBack;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public interface IWriteEssayModel extends IWriteModel {

    /**
     * Field-by-field variants marked deprecated. IWriteModel offers a saveLocal that takes an
     * IDraftEntity.
     */
    @Deprecated
    void saveLocal(String content, String extra,  String categoryId, String subjectId, long time,CallBack<String> callBack);

    @Deprecated
    void saveArticle(int draftType, String content, String extra, String categoryId, String subjectId, String termId, String num, long time, CallBack<String> callBack);


}
