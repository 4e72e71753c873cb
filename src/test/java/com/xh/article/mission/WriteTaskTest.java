/*
 * Drives the student's task flow from MissionActivity into TaskDetailStudentActivity: writing and
 * publishing, the minimum word check, and quoting from the full material. openFirstTask is shared
 * with other tests in this package and returns the intent that the first row's tap starts, which
 * callers launch themselves. submit holds the write-and-confirm steps used by two tests. Each test
 * assigns a task right before opening the first row.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;
import com.xh.article.mission.ui.impl.MissionActivity;
import com.xh.article.mission.ui.impl.TaskDetailStudentActivity;

import com.xh.common.util.OnClickHelper;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J17: the student opens a new 赏析 task from the list, quotes from its material, writes it and submits it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WriteTaskTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /** Taps the first task of the new list; returns the screen it starts, or null. */
    static Intent openFirstTask() throws Exception {
        // the list's tap guard is process-wide, on the host's clock that each test restarts: forget earlier tests' taps
        Field lastTap = OnClickHelper.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE keeps the last tap far in the past while a difference such as now
        // minus it still fits in a long, where Long.MIN_VALUE itself would overflow.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        View root = launch(MissionActivity.class, null).getWindow().getDecorView();
        // Every task made by assign is named T plus its library id, and the leading | makes the
        // match start at the beginning of a text.
        assertTrue("task listed", waitFor(() -> StudentTaskListTest.texts(root).contains("|T9")));
        ((RecyclerView) root.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        // The result of waitFor is not checked, so next[0] stays null when no start was recorded.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void writeAndSubmit() throws Exception {
        String task = StudentTaskListTest.assign("9002", 1);
        TaskDetailStudentActivity a = submit();
        assertTrue("submitted", waitFor(() -> {
            // The task id must show up in the student's list filtered by submitStatus=2.
            try { return get("/api/v2/3001/task/list?submitStatus=2").contains(task); } catch (Exception e) { return false; }
        }));
        assertTrue("screen closes", waitFor(a::isFinishing));
    }

    /** A task's minimum word count holds back a shorter text. */
    @Test
    public void tooShortForTheTask() throws Exception {
        // Assigned here directly with minWords 500, without assign's time fields.
        send("POST", "/api/v1/task/assign", "{\"classId\":\"501\",\"taskType\":1,\"teacherId\":2001,\"minWords\":500,"
                + "\"originals\":[{\"originalId\":\"9002\",\"originalName\":\"T9002\"}]}");
        TaskDetailStudentActivity a = submit();
        // The 300 characters written by submit fall short of 500.
        assertEquals("字数要求最低500字，畅所欲言后上交", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** Opens the newest task, writes 300 characters and confirms the publish dialog. */
    static TaskDetailStudentActivity submit() throws Exception {
        TaskDetailStudentActivity a = launch(TaskDetailStudentActivity.class, openFirstTask());
        assertTrue("material shown", waitFor(() -> StudentTaskListTest.texts(a.getWindow().getDecorView()).contains("他的背影")));
        idle(1100);
        a.findViewById(R.id.tv_start).performClick();
        // The text is a 15-character sentence repeated 20 times, 300 characters in all.
        idle(1100);
        ((EditText) a.findViewById(R.id.content_input)).setText("父亲的背影让我懂得了沉默的爱。".repeat(20));
        a.findViewById(R.id.tv_publish).performClick();
        idle(1100);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PublishDialog")).getView().findViewById(R.id.tv_confirm).performClick();
        idle(500);
        return a;
    }

    @Test
    public void quoteFromTheFullMaterial() throws Exception {
        StudentTaskListTest.assign("9002", 1);
        TaskDetailStudentActivity a = launch(TaskDetailStudentActivity.class, openFirstTask());
        assertTrue(waitFor(() -> StudentTaskListTest.texts(a.getWindow().getDecorView()).contains("|查看全文|")));
        idle(1100);
        a.findViewById(R.id.detail).performClick();
        // The full-text screen is started for a result, so the test reads it from the for-result
        // record and answers it itself with a quote extra.
        Intent full = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NiceArticleDetailActivity.class.getName(), full.getComponent().getClassName());
        shadowOf(a).receiveResult(full, Activity.RESULT_OK, new Intent().putExtra("quote", "他的背影"));
        // The returned quote must appear in the input wrapped in “ ” quotes.
        assertTrue(waitFor(() -> ((EditText) a.findViewById(R.id.content_input)).getText().toString().contains("“他的背影”")));
    }
}
