/*
 * Starts a student whose daily reading time is used up. The start lands on the time-out page,
 * which Back cannot close. startWithTimeUsedUp sets up the limit, launches the welcome screen and
 * takes the next activity, which must be a UseTimeActivity. The second test also assigns homework
 * first, so the page counts one task and its link opens the missions.
 */
package com.xh.article.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.*;
import com.xh.article.mission.ui.impl.MissionActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J2: a student whose daily reading time is used up starts into the time-out page, which Back cannot leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UseTimeTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    private static UseTimeActivity startWithTimeUsedUp() throws Exception {
        // Posted before the launch so the start already sees the limit. Student 3001 is the id
        // every assertion in this file depends on.
        send("POST", "/api/v1/user/limits/power", "{\"studentList\":[\"3001\"],\"totalTime\":-60}"); // 每天惩罚时长 60 of 60
        launch(WelcomeActivity.class, null);
        // The welcome screen must lead straight to UseTimeActivity for next to return it.
        return next(UseTimeActivity.class);
    }

    @Test
    public void usedUpTimeBlocksTheStart() throws Exception {
        UseTimeActivity page = startWithTimeUsedUp();
        TextView tip = page.findViewById(R.id.tv_rest_tip);
        assertTrue(waitFor(() -> tip.getText().toString().startsWith("你今日欣赏美文的时长已用完")));
        // Back is pressed on the page itself. A page that ignores it is not finishing afterwards.
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }

    /** With homework pending the page counts it and leads to the missions only. */
    @Test
    public void pendingHomeworkLeadsToTheMissions() throws Exception {
        // The task is assigned before the start so the page's count includes it. With one task the
        // text reads "你有1个作业未完成".
        send("POST", "/api/v1/task/assign", "{\"students\":[{\"userId\":3001}],\"taskType\":1,\"originals\":[{\"originalName\":\"春\"}]}");
        UseTimeActivity page = startWithTimeUsedUp();
        TextView count = page.findViewById(R.id.tv_undo_count);
        assertTrue(waitFor(() -> count.getText().toString().equals("你有1个作业未完成")));
        page.findViewById(R.id.tv_undo_count2).performClick();
        // peekNextStartedActivity leaves the recorded start in place, so getNextStartedActivity on
        // the next line can still take and check it.
        assertTrue(waitFor(() -> shadowOf(page).peekNextStartedActivity() != null));
        assertEquals(MissionActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Opening the missions also finishes the time-out page.
        assertTrue(page.isFinishing());
    }
}
