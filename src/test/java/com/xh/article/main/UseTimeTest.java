package com.xh.article.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.UseTimeActivity;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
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

    @Test
    public void usedUpTimeBlocksTheStart() throws Exception {
        send("POST", "/api/v1/user/limits/power", "{\"studentList\":[\"3001\"],\"totalTime\":0}");
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null));
        assertEquals(UseTimeActivity.class.getName(), next[0].getComponent().getClassName());
        UseTimeActivity page = launch(UseTimeActivity.class, next[0]);
        TextView tip = page.findViewById(R.id.tv_rest_tip);
        assertTrue(waitFor(() -> tip.getText().toString().startsWith("你今日欣赏美文的时长已用完")));
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }
}
