/*
 * Assigns reading tasks and drives ReadArticleDetailActivity through the dialog shown on back
 * press, then checks on the backend whether a reading was stored. One test waits out the reading
 * time and confirms leaving. The other leaves at once and chooses to stay.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ReadArticleDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J18: a reading task counts the required reading time before it can be handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReadTaskTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Polled by waitFor, so any request failure counts as not read; it is true when the teacher's
     * detail reply for the task holds readStatus 1 anywhere in it.
     */
    static boolean read(String task) {
        try { return get("/api/v1/task/read/tea/detail?taskId=" + task).contains("\"readStatus\":1"); } catch (Exception e) { return false; }
    }

    /** Leaving a task read for its time offers to hand it in; that stores the reading. */
    @Test
    public void readThenSubmit() throws Exception {
        String task = StudentTaskListTest.assign("9001", 4);
        ReadArticleDetailActivity a = launch(ReadArticleDetailActivity.class, WriteTaskTest.openFirstTask());
        View submit = a.findViewById(R.id.tv_article_submit);
        assertTrue("text shown", waitFor(() -> StudentTaskListTest.texts(a.getWindow().getDecorView()).contains("东风来了")));
        // Waits for the submit view to become enabled, which the test takes to mean the reading
        // time is over.
        assertTrue("submit after the reading time", waitFor(submit::isEnabled));
        a.onBackPressed();
        // With the time reached, back offers to hand in, and the positive button accepts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("reading stored", waitFor(() -> read(task)));
        assertTrue("screen closes", waitFor(a::isFinishing));
    }

    /** Leaving before the time asks to stay; staying keeps the screen and stores nothing. */
    @Test
    public void leavingEarlyAsksToStay() throws Exception {
        String task = StudentTaskListTest.assign("9003", 4);
        ReadArticleDetailActivity a = launch(ReadArticleDetailActivity.class, WriteTaskTest.openFirstTask());
        // Back is pressed right after opening, before any reading time has passed.
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还没完成阅读，是否确定要离开？", shadowOf(d).getMessage().toString());
        // The negative button is the choice to stay.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(500);
        assertFalse(a.isFinishing());
        assertFalse(read(task));
    }
}
