/*
 * Posts a mark for student 3001 and shows MyMarkListFragment in a plain AppCompatActivity. It
 * checks the mark's text in the row, then opens the detail from the recorded intent. The detail
 * must show the excerpt title and the same text.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MarkDetailActivity;
import com.xh.article.mine.ui.impl.MyMarkListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: a mark the student made is listed under 我的摘录, and tapping it shows the excerpt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MyMarkListTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("student");
        // This mark sets more fields than the one in the delete test. The content set here is the
        // text both the row and the detail must show.
        send("POST", "/api/v2/mark", "{\"createUserId\":3001,\"createUserType\":1,\"markStyle\":1,\"resourcesId\":\"9002\","
                + "\"resourcesTitle\":\"背影\",\"resourcesType\":1,\"content\":\"我最不能忘记的是他的背影\"}");
    }

    @Test
    public void listsAndOpensMark() {
        AppCompatActivity host = launch(AppCompatActivity.class, null);
        MyMarkListFragment page = MyMarkListFragment.newInstance(3001, 1);
        // commitNow makes the fragment's view available immediately, so the lookup on the next
        // line does not return null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        // Without a layout pass, row 0's holder would not exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我最不能忘记的是他的背影", ((TextView) row.findViewById(R.id.tv_my_mark)).getText().toString());
        // Tapping the row's container records a start on the host activity. After the idle, that
        // intent launches the detail.
        row.findViewById(R.id.ll_container).performClick();
        idle(100);
        MarkDetailActivity detail = launch(MarkDetailActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("摘录的内容", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The detail shows the same content as the row, so it comes from the tapped mark.
        assertEquals("我最不能忘记的是他的背影", ((TextView) detail.findViewById(R.id.my_thought)).getText().toString());
    }
}
