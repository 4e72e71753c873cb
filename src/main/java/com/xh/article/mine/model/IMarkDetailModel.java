/*
 * Contract for loading a mark's detail, delivered asynchronously through a CallBack.
 */
package com.xh.article.mine.model;

import com.xh.article.bean.response.MarkDetailDTO;
import com.xh.common.http.CallBack;

public interface IMarkDetailModel {
    void getMarkDetail(String articleId,String markId
            , CallBack<MarkDetailDTO> callBack);
}
