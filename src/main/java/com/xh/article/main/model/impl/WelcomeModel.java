/*
 * Forwards the login check straight to ArticleRequest.whetherLogin with no added logic; the given
 * callback receives the LoginMsgOutputDTO or the error.
 */
package com.xh.article.main.model.impl;

import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.article.main.model.IWelcomeModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class WelcomeModel implements IWelcomeModel
{
    @Override
    public void whetherLogin(XHRequestCallBack.HttpCallBack<LoginMsgOutputDTO> callBack)
    {
        ArticleRequest.whetherLogin(callBack);
    }


}
