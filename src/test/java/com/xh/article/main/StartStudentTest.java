package com.xh.article.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.main.ui.impl.WelcomeActivity;
import com.xh.article.service.ReadTimeService;

import org.junit.BeforeClass;
import org.junit.Test;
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
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next[0]);
        assertEquals("佳作作业美文库排行榜我的", texts(main.findViewById(com.xh.article.R.id.common_tab_layout)));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReadTimeService.class.getName(), service.getComponent().getClassName());
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
