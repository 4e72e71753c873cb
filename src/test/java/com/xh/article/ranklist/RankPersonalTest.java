/*
 * Opens one student's personal rank page and checks that a comment written by that student, then
 * backdated, is counted and listed. setUp must post the comment before backdating it. The
 * backdating call, with 7 as its argument, moves the comment out of the current week into the
 * earlier week the page is labelled with.
 */
package com.xh.article.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.ranklist.ui.impl.CommentFragment;
import com.xh.article.ranklist.ui.impl.RankPersonalAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J27: a student's personal rank page counts and lists the comment they wrote in the week it is labelled with, last week. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RankPersonalTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // The path segment and the userId both name student 3002, the same id passed to the page
        // below.
        send("POST", "/api/v1/3002/comment", "{\"articleId\":\"8002\",\"userId\":3002,\"schoolId\":1001,\"content\":\"感同身受\"}");
        server.Backdate.comments(backend, 7);
    }

    @Test
    public void showsStudentComment() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RankPersonalAct.class)
                .putExtra("student_id", "3002").putExtra("rank_period", 0);
        RankPersonalAct act = launch(RankPersonalAct.class, i);
        TextView count = act.findViewById(R.id.commentCount);
        // The count is polled because it loads asynchronously; "1" means exactly one comment fell
        // in the counted week.
        assertTrue(waitFor(() -> "1".equals(count.getText().toString())));
        assertEquals("张华", ((TextView) act.findViewById(R.id.name)).getText().toString());
        RecyclerView rv = null;
        // The comment list lives inside a CommentFragment; rv stays null if no such fragment is
        // attached.
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof CommentFragment) rv = f.getView().findViewById(R.id.recyclerview);
        // Copies rv into a variable that is never reassigned, because the lambda below may only
        // capture effectively final locals.
        RecyclerView list = rv;
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
    }
}
