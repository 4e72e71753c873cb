/*
 * Forwards serial tag loading, saving and tag list lookups to ArticleService, keeping no state of
 * its own.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.model.ISerialListModel;
import com.xh.article.bean.SerialTagEntity;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

import java.util.List;

/**
 * <pre>
 *     desc   : 推送系列列表model
 * </pre>
 */

public class SerialListModel implements ISerialListModel {

    @Override
    public void getSerialTags(CallBack<List<SerialTagEntity>> back) {
        ArticleService.getSerialTags(back);
    }

    @Override
    public void saveTags(List<SerialTagEntity> selectedTags, CallBack<String> back) {
        // The selected list is passed through as given.
        ArticleService.saveTags(selectedTags,back);
    }

    @Override
    public void getTheTagList(String classId, int num, CallBack<Object[]> back) {
        // The result arrives as a raw Object array.
        ArticleService.getTheTagList(classId,num,back);
    }

}
