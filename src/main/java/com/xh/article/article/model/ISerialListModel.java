/*
 * Declares loading the available serial tags, saving the chosen ones and fetching a tag list for a
 * class, all asynchronously.
 */
package com.xh.article.article.model;

import com.xh.article.bean.SerialTagEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 推送系列列表model
 * </pre>
 */

public interface ISerialListModel {

    void getSerialTags(CallBack<List<SerialTagEntity>> back);

    void saveTags(List<SerialTagEntity> selectedTags, CallBack<String> back);

    void getTheTagList(String classId,int num,CallBack<Object[]> back);

}
