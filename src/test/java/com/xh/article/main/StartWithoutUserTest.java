package com.xh.article.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J1 without a platform user: the start shows the "launch from the platform" dialog and opens no other screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartWithoutUserTest extends AppTestBase {
    @BeforeClass
    public static void noUser() {
        startAs("student");
        System.clearProperty("xh.platform.user");
    }

    @Test
    public void startAsksToLaunchFromThePlatform() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        idle(500);
        String tip = welcome.getString(R.string.launch_from_zty);
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= StartStudentTest.texts(d.getWindow().getDecorView()).contains(tip + "|");
        }
        assertTrue(shown);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
