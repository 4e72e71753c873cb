/*
 * Publishes one article by 李明 of class 501, opens the statistics table from the ranking tab of
 * MainActivity and checks the article counts it shows. It then changes the period and the class
 * through their pops. Rows are read straight from StatisticTableAdapter's data, and pop items are
 * tapped by matching their text.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.adpater.StatisticTableAdapter;
import com.xh.article.mission.ui.impl.StatisticTableActivity;
import com.xh.article.ranklist.ui.impl.RankListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** J28: 排行榜 → 统计表 counts this week's articles, and the time and class pops change the period and the class. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StatisticTableTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/article/save/publish", "{\"userId\":3001,\"userType\":1,\"userName\":\"李明\",\"classId\":\"501\","
                + "\"title\":\"晨读\",\"content\":\"今天早上我们在操场上晨读。\",\"articleType\":2}");
    }

    @Test
    public void countsChosenPeriodAndClass() {
        MainActivity main = startToMain();
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RankListFragment).findFirst().get()
                .getView().findViewById(R.id.tv_statistic_table).performClick();
        StatisticTableActivity act = next(StatisticTableActivity.class);
        // 张华 must have a row with 0 articles, because articles gives -1 for a missing row.
        assertTrue(waitFor(() -> articles(act, "李明") == 1 && articles(act, "张华") == 0));
        pick(act, R.id.layout_statistics_time, "上周");
        assertTrue(waitFor(() -> articles(act, "李明") == 0));
        pick(act, R.id.layout_select_class, "初一(2)班");
        assertTrue(waitFor(() -> rows(act).size() == 2));
        assertEquals("陈静", rows(act).get(0).getUserName());
        assertEquals("刘洋", rows(act).get(1).getUserName());
    }

    private static List<LeaderBoardEntity> rows(Activity act) {
        return ((StatisticTableAdapter) ((RecyclerView) act.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The student's article count in the table, -1 when the table has no row of the student. */
    private static int articles(Activity act, String name) {
        // The first row with exactly that name wins; a 李明 row with total 1 gives 1.
        for (LeaderBoardEntity e : rows(act)) if (name.equals(e.getUserName())) return e.getTotalArticles();
        return -1;
    }

    /** Opens the pop under anchor and taps its item. */
    private static void pick(Activity act, int anchor, String item) {
        idle(1100);
        act.findViewById(anchor).performClick();
        // The latest popup window is taken to be the one the anchor tap just opened.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // measure(0, 0) is UNSPECIFIED in both directions, and the fixed 300 by 800 layout makes
        // the list bind holders for the rows that fit, which findViewHolderForAdapterPosition
        // needs; a row beyond that height would have no holder.
        list.measure(0, 0);
        list.layout(0, 0, 300, 800);
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            TextView t = list.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.tv_content);
            // contentEquals compares the CharSequence text directly, and every matching row is
            // tapped, not only the first.
            if (item.contentEquals(t.getText())) t.performClick();
        }
    }
}
