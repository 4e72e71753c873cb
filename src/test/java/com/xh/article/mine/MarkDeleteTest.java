/*
 * Posts one mark for student 3001, then shows MyMarkListFragment in a plain AppCompatActivity. The
 * row's menu is tapped, and the mark must leave both the adapter and the server's list.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyMarkListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: deleting a mark from 我的摘录's swipe menu removes it from the server and the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MarkDeleteTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("student");
        // Posted in setUp, so the list's first load holds exactly this mark.
        send("POST", "/api/v2/mark", "{\"createUserId\":3001,\"markStyle\":1,\"resourcesId\":\"9002\",\"resourcesTitle\":\"背影\",\"content\":\"背影\"}");
    }

    @Test
    public void deletesMark() throws Exception {
        AppCompatActivity host = launch(AppCompatActivity.class, null);
        // The arguments are passed as given, and the fragment's list must then show the mark
        // posted above.
        MyMarkListFragment page = MyMarkListFragment.newInstance(3001, 1);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        // The menu button is tapped without a swipe first, so its click alone must trigger the
        // delete.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_menu).performClick();
        assertTrue(waitFor(() -> adapter.getData().isEmpty()));
        // The server list must now come back with an empty data array.
        assertTrue(get("/api/v1/1/mark?watcherId=3001&actionType=1").contains("\"data\":[]"));
    }
}
