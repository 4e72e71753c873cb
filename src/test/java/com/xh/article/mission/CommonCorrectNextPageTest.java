/*
 * Publishes 11 essays for student 3001 and opens the 随笔 page of the correction list from main,
 * where the first page loads 10 rows. Starting from row 9, the test scores and submits twice.
 * After each round it waits for the list to grow past 10, as the submit loads the next page into
 * the same adapter. It ends by checking that the open article's text holds the content of row 10.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.ui.impl.CommonCorrectActivity;
import com.xh.article.mission.ui.impl.CorrectPageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J26 at a page's end: from the last loaded row, 提交并批改下一篇 loads the next page, and the next press opens
 *  that page's first article, not the one after it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommonCorrectNextPageTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // With 11 articles and 10 per page, exactly one article is left for the second page.
        for (int n = 1; n <= 11; n++)
            send("POST", "/api/v1/article/save/publish", "{\"userId\":3001,\"userType\":1,\"classId\":\"501\","
                    + "\"title\":\"随笔" + n + "\",\"content\":\"第" + n + "篇随笔。\",\"articleType\":2}");
    }

    @Test
    public void correctsOnIntoTheNextPage() {
        MainActivity main = startToMain();
        main.findViewById(R.id.self_judge).performClick();
        CommonCorrectActivity act = next(CommonCorrectActivity.class);
        ViewPager pager = act.findViewById(R.id.viewpager);
        pager.setCurrentItem(1); // 随笔
        // getItem(1) is taken to be the same fragment instance that the pager shows for page 1.
        CorrectPageFragment page = (CorrectPageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page must hold exactly 10 rows before the last one is opened.
        assertTrue(waitFor(() -> rows.getData().size() == 10));
        // Scrolls so that row 9 gets a view holder, then waits for it before clicking.
        rv.scrollToPosition(9);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(9) != null));
        idle(1000);
        rv.findViewHolderForAdapterPosition(9).itemView.performClick();
        ArticleDetailTwoActivity correct = next(ArticleDetailTwoActivity.class);
        // Each round presses 9, 2 and submit, scoring 92. The first round starts from the last
        // loaded row, and the second must open the first row of the new page.
        for (int round = 0; round < 2; round++) {
            for (int key : new int[]{R.id.tv_correct_mode_two_9, R.id.tv_correct_mode_two_2, R.id.tv_submit_and_jump}) {
                idle(600);
                correct.findViewById(key).performClick();
            }
            assertTrue(waitFor(() -> rows.getData().size() > 10));
        }
        // Index 10 is the first article of the second page, whose text the screen should now show.
        String following = ((ArticleEntity) rows.getData().get(10)).getContent();
        ViewGroup text = correct.findViewById(R.id.adatation_view);
        assertTrue(following, waitFor(() -> ((TextView) text.getChildAt(0)).getText().toString().contains(following)));
    }
}
