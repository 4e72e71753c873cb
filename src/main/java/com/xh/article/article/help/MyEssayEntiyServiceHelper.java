/*
 * Reads one page of the current user's locally stored essays whose ids start with tmp_id and whose
 * task id equals the empty string, newest first.
 */
package com.xh.article.article.help;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.common.db.DBUtil;
import com.xh.common.util.UserInfoUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 帮助类
 * </pre>
 */


public class MyEssayEntiyServiceHelper {
    public static List<MyEssayEntiy> loadLocal(int page){
        // Pages are zero-based and ten rows long: page 2 skips 20 rows and returns rows 21 to 30.
        return DBUtil.getMyEssayEntiyService().queryBuilder()
                .where(MyEssayEntiyDao.Properties.Id.like("tmp_id" + "%")
                        ,MyEssayEntiyDao.Properties.UserId.eq(UserInfoUtil.getId())
                        ,MyEssayEntiyDao.Properties.TaskId.eq(""))
                .orderDesc(MyEssayEntiyDao.Properties.CreateTime)
                .limit(10).offset(page * 10).list();
    }
}
