/*
 * Checks un-collecting from My Collection as a teacher, for a composition on tab 2 and a comment
 * on tab 4. setUp posts a comment on article 8001, finds a comment id in its list and collects
 * both that comment and the article for user 2001. Each test then uses uncollect to open the tab,
 * remove the only row and read the server state. Both tests rely on setUp having collected exactly
 * one item per tab.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J29: 取消收藏 in the 作文 and 评论 tabs un-collects the composition or the comment on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UncollectTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // Student 3001 comments on article 8001 so there is a comment for the teacher to collect.
        send("POST", "/api/v1/3001/comment", "{\"articleId\":\"8001\",\"userId\":3001,\"schoolId\":1001,\"content\":\"写得真好\"}");
        // The optional quote in the pattern lets the id be read whether it is sent as a number or
        // a string. Only the first "id" in the list is used, and the following two requests
        // collect that comment and the article.
        Matcher m = Pattern.compile("\"id\":\"?(\\d+)").matcher(get("/api/v2/8001/comment/list?userId=2001"));
        assertTrue(m.find());
        get("/api/v1/collect/4?userId=2001&resourceId=" + m.group(1));
        get("/api/v1/collect/3?userId=2001&resourceId=8001");
    }

    @Test
    public void uncollectsComposition() throws Exception {
        uncollect(2);
        // After un-collecting, the article's collect state for user 2001 must read 2.
        assertTrue(get("/api/v1/article/8001/collect?userId=2001").contains("\"collectStatus\":2"));
    }

    @Test
    public void uncollectsComment() throws Exception {
        uncollect(4);
        // The teacher's collected comments must come back as an empty data array.
        assertTrue(get("/api/v1/collect/2001/comments").contains("\"data\":[]"));
    }

    /**
     * Opens a fresh MyCollectionActivity, pages to the given tab and un-collects its only row,
     * waiting for the count label to go from 1 to 0.
     */
    private static void uncollect(int tab) {
        MyCollectionActivity act = launch(MyCollectionActivity.class, null);
        ((ViewPager) act.findViewById(R.id.custom_view_pager)).setCurrentItem(tab);
        // Assumes the fragment manager lists the pages in tab order, so index tab is the page
        // shown.
        View page = act.getSupportFragmentManager().getFragments().get(tab).getView();
        TextView count = page.findViewById(R.id.tv_list_count);
        assertTrue(waitFor(() -> count.getText().toString().startsWith("共1篇")));
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand to the 1280×800 screen so that a view holder
        // exists for position 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_collect).performClick();
        assertTrue(waitFor(() -> count.getText().toString().startsWith("共0篇")));
    }
}
