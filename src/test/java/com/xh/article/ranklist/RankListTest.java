/*
 * Checks the main screen's rank tab as a teacher. After setUp publishes one article, the week
 * boards must load, the excellent board must name that article's author and the integral board
 * must show 0 points for every student. The zero check depends on the boards counting the last
 * whole week, so the article published today must not add points.
 */
package com.xh.article.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.ranklist.adpater.RankAdapter;
import com.xh.article.ranklist.bean.RankBean;
import com.xh.article.ranklist.bean.RankListBean;
import com.xh.article.ranklist.bean.RankType;
import com.xh.article.ranklist.ui.impl.RankListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J27: the main screen's 排行榜 tab shows the week boards, the 佳作榜 naming the authors of the published articles;
 * the boards count the last whole week they are labelled with, so an article published today adds no 积分. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RankListTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // User 3001 publishes this article today. It is expected on the excellent board but falls
        // outside the week the integral board counts.
        send("POST", "/api/v1/article/save/publish", "{\"title\":\"今天\",\"articleType\":2,\"content\":\"今天的随笔。\",\"userId\":3001,\"classId\":\"501\"}");
    }

    @Test
    public void showsWeekBoards() {
        MainActivity main = startToMain();
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        // The click above on child index 3 of the tab layout is relied on to open the rank tab. A
        // change in tab order breaks this lookup, and the get() throws if no RankListFragment is
        // attached.
        Fragment page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankListFragment).findFirst().get();
        RecyclerView rv = page.getView().findViewById(R.id.data_list);
        RankAdapter adapter = (RankAdapter) rv.getAdapter();
        // Exactly three boards are expected. Index 1 is taken as the excellent board, while the
        // integral board is found by type, so its position does not matter.
        assertTrue(waitFor(() -> adapter.getData().size() == 3));
        assertEquals("周 · 总榜", ((TextView) page.getView().findViewById(R.id.tv_rank_filter)).getText().toString());
        RankListBean excellent = adapter.getData().get(1);
        assertEquals(RankType.ExcellentRank, excellent.getType());
        boolean named = false;
        // The |= keeps any earlier match, so one matching row anywhere in the board is enough. An
        // empty board leaves named false and fails.
        for (RankBean b : excellent.getData()) named |= "张华".equals(b.getStudentName());
        assertTrue(named);
        RankListBean integral = adapter.getData().stream().filter(b -> b.getType() == RankType.IntegralRank).findFirst().get();
        // The student name is the assertion message, so a failure shows which row carried a
        // non-zero count.
        for (RankBean b : integral.getData()) assertEquals(b.getStudentName(), "0", b.getNum());
    }
}
