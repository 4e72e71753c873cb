/*
 * Checks that a start with no usable platform user stays on the welcome screen. The welcome screen
 * must show the "launch from the platform" tip in a dialog and start no other activity. The
 * platform user comes from the system property "xh.platform.user". It is cleared once for the
 * class and again before each test, so a value set in one test cannot reach the next. Each test
 * then runs the same check in assertDialogAndNoScreen.
 */
package com.xh.article.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** J1 without a signed-in platform user: the start shows the "launch from the platform" dialog and opens no other screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartWithoutUserTest extends AppTestBase {
    @BeforeClass
    public static void noUser() {
        startAs("student");
        // Cleared after startAs, so whatever startAs stored there does not reach the start.
        System.clearProperty("xh.platform.user");
    }

    @Before
    public void noUserYet() {
        System.clearProperty("xh.platform.user");
    }

    @Test
    public void startAsksToLaunchFromThePlatform() {
        assertDialogAndNoScreen();
    }

    /** A platform user whose sign-in failed (login status 0) is treated as none. */
    @Test
    public void failedSignInIsTreatedAsNone() {
        // Sets a real user record with only "loginStatus":1 turned into 0, so the login status is
        // the only thing that differs from a signed-in student.
        System.setProperty("xh.platform.user", StubServer.platformUserJson("student").replace("\"loginStatus\":1", "\"loginStatus\":0"));
        assertDialogAndNoScreen();
    }

    private static void assertDialogAndNoScreen() {
        // The null intent launches the welcome screen plainly. The 500 ms idle lets the start's
        // pending work show its dialog.
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        idle(500);
        String tip = welcome.getString(R.string.launch_from_zty);
        boolean shown = false;
        // Every shown dialog is searched, so it does not matter which one carries the tip or how
        // many others are open. Matching the tip followed by "|" needs one TextView whose whole
        // text is the tip.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= StartStudentTest.texts(d.getWindow().getDecorView()).contains(tip + "|");
        }
        assertTrue(shown);
        // getNextStartedActivity is null only if the welcome screen started no activity.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
