/*
 * Extends the shared write operations with saving a MarkEntity through a string callback.
 */
package com.xh.article.article.model;

import com.xh.article.bean.MarkEntity;
import com.xh.common.http.CallBack;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public interface IWriteAppreciationModel extends IWriteModel {

    void saveMark(MarkEntity mark, CallBack<String> callBack);

}
