/*
 * Deletes and looks up locally saved MyEssayEntiy drafts by matching the Id, TaskId and UserId
 * columns with greenDAO query builders taken from BaseFunction. Every method catches any
 * exception, prints its stack trace and carries on, so a failed delete looks like a no-op and a
 * failed lookup returns null. The two lookups return the first row of the result, so when several
 * drafts share the same keys, which one comes back depends on the query's row order.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.common.db.BaseFunction;
import com.xh.common.util.CommonUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MyEssayEntiyFunction extends BaseFunction<MyEssayEntiy, Long> {

    public MyEssayEntiyFunction(AbstractDao mDao) {
        super(mDao);
    }

    /**
     * 功能描述：依据作文ID删除作文本地草稿
     * 返回： void
     */
    public void deleteById(String id) {
        try {
            // Collects every row whose Id equals the given string and deletes them together, so
            // duplicate rows sharing one Id are all removed.
            List<MyEssayEntiy> list = queryBuilder()
                    .where(MyEssayEntiyDao.Properties.Id.eq(id))
                    .list();
            if (!CommonUtil.isListEmpty(list)) {
                delete(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：依据作业ID删除作文本地草稿
     * 返回： void
     */
    public void deleteByTaskId(String taskId) {
        try {
            // Same pattern as deleteById but matched on TaskId, removing every draft tied to that
            // task for all users.
            List<MyEssayEntiy> list = queryBuilder()
                    .where(MyEssayEntiyDao.Properties.TaskId.eq(taskId))
                    .list();
            if (!CommonUtil.isListEmpty(list)) {
                delete(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：依据作业ID获取作文本地草稿
     */
    public MyEssayEntiy queryByTaskIdAndUserId(String taskId, long userId) {
        try {
            // greenDAO joins the two where conditions with AND, so a row must match both the task
            // and the user.
            List<MyEssayEntiy> list = queryBuilder()
                    .where(MyEssayEntiyDao.Properties.TaskId.eq(taskId), MyEssayEntiyDao.Properties.UserId.eq(userId))
                    .list();
            if (!CommonUtil.isListNullOrEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same shape as the task lookup, but the draft is matched on its Id column together with the
     * user.
     */
    public MyEssayEntiy queryByArticleIdAndUserId(String articleId, long userId) {
        try {
            List<MyEssayEntiy> list = queryBuilder()
                    .where(MyEssayEntiyDao.Properties.Id.eq(articleId), MyEssayEntiyDao.Properties.UserId.eq(userId))
                    .list();
            if (!CommonUtil.isListNullOrEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
