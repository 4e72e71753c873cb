/*
 * Starts the main screen as the student and reads the next alarm scheduled on the AlarmManager
 * shadow, checking that it fires at 23:50 local time. It then takes the intent saved in the
 * alarm's PendingIntent. Sending that intent to a new AlarmReceiver with an expected kill time ten
 * minutes in the past must leave the main activity running. Sending the intent unchanged must make
 * it finish.
 */
package com.xh.article.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.common.receiver.AlarmReceiver;

import java.util.Calendar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** J2: the main screen sets the 23:50 exit alarm; it closes the app unless it comes 10 minutes late. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExitAlarmTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    @Test
    public void alarmAt2350ExitsUnlessLate() {
        MainActivity main = startToMain();
        Application app = RuntimeEnvironment.getApplication();
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Worked example: 23:50 is 23 * 60 + 50 = 1430 minutes after midnight, which is compared
        // with the alarm's hour and minute in the default Calendar.
        assertEquals(23 * 60 + 50, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        Intent fire = shadowOf(alarm.operation).getSavedIntent();

        // 600_000 ms is 10 minutes, so the extra says the kill was expected ten minutes ago, and
        // the app must stay open.
        long tenMinutesAgo = System.currentTimeMillis() - 600_000;
        new AlarmReceiver().onReceive(app, new Intent(fire).putExtra(AlarmReceiver.EXTRA_EXPECT_KILL_MILLIS, tenMinutesAgo));
        // idle(500) lets any work the receiver posted run before the check, so a finish it queued
        // would show up.
        idle(500);
        assertFalse(main.isFinishing());
        new AlarmReceiver().onReceive(app, fire);
        // The unchanged intent carries no EXTRA_EXPECT_KILL_MILLIS; the test waits until the
        // activity is finishing.
        assertTrue(waitFor(main::isFinishing));
    }
}
