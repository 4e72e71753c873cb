/*
 * Checks the server's gate on 写随笔: each test opens the essays list, taps the write control, then
 * looks at which screen Robolectric recorded as started and which dialog is showing. The tests
 * share the session from startAs and the server's state, so the NAME_ASCENDING order matters: a
 * runs with no limit set, b mutes student 3001, and c first lifts that mute before it sets a daily
 * count.
 */
package com.xh.article.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.MyEssaysActivity;
import com.xh.article.article.ui.impl.WriteEssayActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J15's gate before writing: 写随笔 in 我的随笔 asks the server whether the student may write (mute, teacher's daily count). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EssayLimitTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Shared by all three tests; idle(800) gives the answer to the tap time to arrive before the
     * caller reads the started activity or the latest dialog.
     */
    private static void tapWrite() {
        launch(MyEssaysActivity.class, null).findViewById(R.id.tv_write).performClick();
        idle(800);
    }

    @Test
    public void a_allowedOpensTheWriter() {
        tapWrite();
        assertEquals(WriteEssayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b_mutedGetsTheNoticeNotTheWriter() throws Exception {
        send("POST", "/api/v1/mute", "{\"forbidDay\":3,\"students\":[3001]}");
        tapWrite();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("notice shown", d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains("禁言"));
        assertNull("writer not opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void c_teachersDailyCountReachedGetsTheNotice() throws Exception {
        get("/api/v1/3001/canclemute");
        // The count is set to 1 and one type-2 essay is then published for 3001, so the count is
        // already used up when 写随笔 is tapped; the notice is expected to carry "1篇", the number
        // just set.
        send("POST", "/api/v1/self/traning", "{\"selfTrainingTimes\":1,\"studentList\":[{\"studentId\":3001}]}");
        send("POST", "/api/v1/article/save/publish", "{\"userId\":3001,\"articleType\":2,\"title\":\"晨\",\"content\":\"晨光\"}");
        tapWrite();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("notice shown", d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains("1篇"));
        assertNull("writer not opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
