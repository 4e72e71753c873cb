/*
 * Runs ReadTimeService against a virtual clock. Each case sets the student's remaining daily
 * minutes on the server, reaches the main screen and replays the recorded service start, then
 * advances one minute. With one minute left, the service must open the time-out page and sync zero
 * remaining time. With four left, it must show a three-minute warning and start no page. The
 * backend is restarted before each case, and RxJava hooks are reset after it, so neither limits
 * nor schedulers carry over.
 */
package com.xh.article.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.xh.article.AppTestBase;
import com.xh.article.main.StartStudentTest;
import com.xh.article.main.ui.impl.UseTimeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** J2: ReadTimeService charges a minute of reading, syncs it to the server and at zero opens the time-out page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReadTimeServiceTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    @Before
    public void freshBackend() {
        // Stops the class-level backend and starts a new one, so each case begins from the
        // server's initial state.
        backend.stop();
        startAs("student");
    }

    @After
    public void resetRx() {
        // Removes the scheduler handlers so that later cases and classes run on the real RxJava
        // schedulers.
        RxJavaPlugins.reset();
    }

    /** Starts the student with the given daily minutes, runs ReadTimeService and lets one minute pass. */
    private static ShadowApplication readOneMinuteOf(int minutes) throws Exception {
        TestScheduler clock = new TestScheduler();
        // Computation work, such as an interval tick, runs on the TestScheduler and moves only
        // when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // For minutes 1 this sends -59, and for minutes 4 it sends -56.
        send("POST", "/api/v1/user/limits/power", "{\"studentList\":[\"3001\"],\"totalTime\":" + (minutes - 60) + "}"); // of 60
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Reaching the main screen records the ReadTimeService start that is replayed below.
        startToMain();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the tick is subscribed at once
        Robolectric.buildService(ReadTimeService.class, app.getNextStartedService()).create().startCommand(0, 1);
        // A null handler restores the default io scheduler for everything after the start command.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Fires exactly one minute of ticks, taking 1 minute left to 0 and 4 minutes left to 3.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        return app;
    }

    @Test
    public void lastMinuteEndsInTheTimeOutPage() throws Exception {
        ShadowApplication app = readOneMinuteOf(1);
        assertTrue(waitFor(() -> app.peekNextStartedActivity() != null));
        assertEquals(UseTimeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(ReadTimeServiceTest::minuteSynced));
    }

    @Test
    public void threeMinutesLeftAreAnnounced() throws Exception {
        ShadowApplication app = readOneMinuteOf(4);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && StartStudentTest.texts(ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains("今日剩余时长仅剩3分钟")));
        // With time still left, no activity may have been started.
        assertNull(app.peekNextStartedActivity());
    }

    /**
     * Any failed request counts as not yet synced, so waitFor keeps polling instead of the case
     * failing on one error.
     */
    private static boolean minuteSynced() {
        try {
            return send("POST", "/api/v1/users/time", "{\"userId\":3001}").contains("\"remainTime\":0");
        } catch (Exception e) {
            return false;
        }
    }
}
