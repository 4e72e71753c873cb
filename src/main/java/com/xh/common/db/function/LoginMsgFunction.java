/*
 * Binds BaseFunction to LoginMsgOutputDTO with Long keys, so that response object is kept through
 * the given DAO.
 */
package com.xh.common.db.function;

import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class LoginMsgFunction extends BaseFunction<LoginMsgOutputDTO, Long> {

    public LoginMsgFunction(AbstractDao mDao) {
        super(mDao);
    }

}
