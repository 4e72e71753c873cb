/*
 * Starts the app as a student and reads the main screen. The tab bar's labels are joined through
 * texts(), and the first service start the application recorded must be the reading-time service.
 * texts() is public and static so other tests can run it on any view tree.
 */
package com.xh.article.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.main.ui.impl.*;
import com.xh.article.service.ReadTimeService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1 for a student: forbid, login and reading-time checks pass; the student's tabs show and timing starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartStudentTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    @Test
    public void studentReachesHisTabsAndTimingStarts() {
        MainActivity main = startToMain();
        assertEquals("佳作|作业|美文库|排行榜|我的|", texts(main.findViewById(com.xh.article.R.id.common_tab_layout)));
        // Takes the first service start recorded by the application. It is null when nothing was
        // started, and the test then fails at getComponent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReadTimeService.class.getName(), service.getComponent().getClassName());
    }

    /** The non-empty texts under v, in order, each followed by "|". */
    public static String texts(View v) {
        // A TextView ends the walk, so any children it has are not read. An empty one adds
        // nothing, so a tree holding "A", "" and "B" yields "A|B|". Views that are neither a
        // TextView nor a ViewGroup also add nothing.
        if (v instanceof TextView) return ((TextView) v).length() == 0 ? "" : ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
