package com.xh.article.data;

import static org.junit.Assert.assertEquals;

import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.greendao.DaoMaster;
import com.xh.common.db.DBUtil;
import com.xh.common.db.MyDaoMaster;
import com.xh.common.db.function.SearchHistoryFunction;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** #7: the app's start opens the database (XHApplication -> DBCore); DAOs store rows; an upgrade keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", application = StorageGrantedApp.class)
public class DatabaseTest {

    @Test
    public void storesThroughDbUtilAndKeepsRowsOnUpgrade() {
        SearchHistoryFunction history = DBUtil.getSearchHistoryService();
        history.insert(new SearchHistoryEntity(null, "春天", 0, 1, 2001));
        history.insert(new SearchHistoryEntity(null, "秋天", 1, 1, 2001));
        history.deleteAllArticle();
        List<SearchHistoryEntity> left = history.queryAll();
        assertEquals(1, left.size());
        assertEquals("秋天", left.get(0).getMKey());

        MyDaoMaster.OpenSDCardDbHelper helper = new MyDaoMaster.OpenSDCardDbHelper(RuntimeEnvironment.getApplication(), "main.db", null);
        Database db = helper.getWritableDb();
        helper.onUpgrade(db, 1, 2);
        List<SearchHistoryEntity> kept = new DaoMaster(db).newSession().getSearchHistoryEntityDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getMScope());
    }
}
