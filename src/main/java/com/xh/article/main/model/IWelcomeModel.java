/*
 * Contract for asking the server whether the user is logged in, with the LoginMsgOutputDTO
 * delivered through an HTTP callback.
 */
package com.xh.article.main.model;

import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.xhcore.common.http.XHRequestCallBack;

public interface IWelcomeModel {
    void whetherLogin(XHRequestCallBack.HttpCallBack<LoginMsgOutputDTO> callBack);
}
