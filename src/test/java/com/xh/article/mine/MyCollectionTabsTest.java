/*
 * Collects three resources for teacher 2001 and opens 我的收藏. Tabs 1 to 3 are then each expected to
 * show a count starting with "共1篇". Each tab must count only its own kind of resource.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J29: each tab of 我的收藏 counts only its own kind: a material, a composition, a 感想. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MyCollectionTabsTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // Each resource is collected with a get request, so the three items are on the server
        // before the screen loads.
        for (String id : new String[] {"9101", "8001", "8002"}) get("/api/v1/collect/1?userId=2001&resourceId=" + id);
    }

    @Test
    public void tabsCountTheirKind() {
        MyCollectionActivity act = launch(MyCollectionActivity.class, null);
        ViewPager pager = act.findViewById(R.id.custom_view_pager);
        // Tab 0 is not checked. Each later tab's fragment is taken from the manager at the same
        // index, so the manager's order must match the pager's.
        for (int tab = 1; tab <= 3; tab++) {
            pager.setCurrentItem(tab);
            Fragment f = act.getSupportFragmentManager().getFragments().get(tab);
            TextView count = f.getView().findViewById(R.id.tv_list_count);
            // The tab number and its current text form the failure message.
            assertTrue("tab " + tab + ": " + count.getText(), waitFor(() -> count.getText().toString().startsWith("共1篇")));
        }
    }
}
