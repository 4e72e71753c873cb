/*
 * Starts the app as a signed-in teacher and checks two things. The application object is the app's
 * own XHApplication class, and the main activity ends up with at least one fragment attached.
 */
package com.xh.article.main;

import static org.junit.Assert.assertTrue;

import com.xh.article.AppTestBase;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.common.base.XHApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1: the start from the platform: a signed-in teacher reaches the main tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest extends AppTestBase {

    @BeforeClass
    public static void backend() {
        startAs("teacher");
    }

    @Test
    public void teacherReachesTheMainTabs() {
        // Robolectric builds the application from the manifest, so this fails if the manifest
        // names a different application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof XHApplication);
        MainActivity main = startToMain();
        // The fragment check is wrapped in waitFor because the tabs may be attached after
        // startToMain returns.
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 1));
    }
}
