package com.xh.article.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.xh.article.AppTestBase;
import com.xh.article.main.ui.impl.*;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** J2: ReadTimeService charges a minute of reading, syncs it to the server and at zero opens the time-out page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReadTimeServiceTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void lastMinuteEndsInTheTimeOutPage() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        send("POST", "/api/v1/user/limits/power", "{\"studentList\":[\"3001\"],\"totalTime\":1}");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        launch(WelcomeActivity.class, null);
        assertTrue(waitFor(() -> app.peekNextStartedActivity() != null));
        launch(MainActivity.class, app.getNextStartedActivity());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the tick is subscribed at once
        Robolectric.buildService(ReadTimeService.class, app.getNextStartedService()).create().startCommand(0, 1);
        RxJavaPlugins.setIoSchedulerHandler(null);

        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertTrue(waitFor(() -> app.peekNextStartedActivity() != null));
        assertEquals(UseTimeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(ReadTimeServiceTest::minuteSynced));
    }

    private static boolean minuteSynced() {
        try {
            return send("POST", "/api/v1/users/time", "{\"userId\":3001}").contains("\"remainTime\":0");
        } catch (Exception e) {
            return false;
        }
    }
}
