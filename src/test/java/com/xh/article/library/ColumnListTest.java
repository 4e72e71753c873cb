/*
 * Builds the 经典散文 column entity by hand, opens BatchAssignActivity on it and waits for its two
 * articles, the first being 春. It taps the header's right button, clicks the item at position 1,
 * then taps tv_assignment_read. The test captures the intent for the next screen and checks its
 * flag and the ReadTaskInfo it carries: one original, named 背影, with task type 4.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.adapter.BatchAssignAdapter;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.ui.impl.BatchAssignActivity;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.common.constants.Constants;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J5: the teacher opens the column 经典散文, sees its articles, picks one in 批量布置 and goes on to 布置阅读 with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ColumnListTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void batchAssignReadsPickedArticle() {
        signIn();
        ColumnEntity col = new ColumnEntity("经典散文", 2, 100, 0);
        col.setQuestionUserType(100);
        col.setQuestionSubType(1);
        BatchAssignActivity a = launch(BatchAssignActivity.class, BatchAssignActivity.newIntent(col));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        BatchAssignAdapter ad = (BatchAssignAdapter) list.getAdapter();
        assertTrue(waitFor(() -> ad.getData().size() == 2));
        assertEquals("春", ad.getData().get(0).getEntity().getTitle());
        Constants.CLASS_INFO_INITED = true; // as the main screen leaves it
        a.findViewById(R.id.include_header_right).performClick();
        // Each tap in this sequence is followed by idle(1100), so more than a second of looper
        // time passes before the next one.
        idle(1100);
        ad.getOnItemClickListener().onItemClick(ad, null, 1);
        idle(1100);
        a.findViewById(R.id.tv_assignment_read).performClick();
        Intent[] n = new Intent[1];
        // The started activity is polled from the shadow application; the one-element array
        // carries the intent out of the lambda, because a lambda may capture only effectively
        // final locals.
        assertTrue(waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        Intent next = n[0];
        assertEquals(1, next.getIntExtra("flag", 0));
        // The reading task travels as a Serializable extra under READ_TASK, so it is read back
        // with a cast.
        ReadTaskInfo task = (ReadTaskInfo) next.getSerializableExtra("READ_TASK");
        assertEquals(1, task.getOriginals().size());
        assertEquals(4, (int) task.getTaskType());
        assertEquals("背影", task.getOriginals().get(0).getOriginalName());
    }
}
