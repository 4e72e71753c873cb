package com.xh.article.data;

import static org.junit.Assert.assertEquals;

import com.xh.article.AppTestBase;
import com.xh.common.db.DBCore;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/** #7: every DAO of the app's session stores each mapped field and reads it back into the same field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", application = StorageGrantedApp.class)
public class DaoRoundTripTest extends AppTestBase {
    @BeforeClass
    public static void user() { startAs("teacher"); }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void everyDaoKeepsEveryField() throws Exception {
        List<String> wrong = new ArrayList<>();
        for (AbstractDao dao : DBCore.getDaoSession().getAllDaos()) {
            Object e = ((Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
            int n = 3;
            for (Property p : dao.getProperties()) {
                Class<?> t = p.type;
                Object v = t == String.class ? "v" + n : t == long.class || t == Long.class ? (long) n : t == int.class || t == Integer.class ? n
                        : t == boolean.class || t == Boolean.class ? n % 2 == 0 : t == double.class || t == Double.class ? n + 0.5 : null;
                if (v != null) try { ReflectionHelpers.setField(e, p.name, v); } catch (RuntimeException typeIsConverted) { }
                n++;
            }
            dao.insertOrReplace(e);
            dao.detachAll();
            Object back = dao.loadAll().get(0);
            for (Property p : dao.getProperties()) {
                Object a = ReflectionHelpers.getField(e, p.name), b = ReflectionHelpers.getField(back, p.name);
                if (!String.valueOf(a).equals(String.valueOf(b))) wrong.add(dao.getTablename() + "." + p.name + ": " + a + " -> " + b);
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }
}
