/*
 * Drives a push message by hand through the receiver and the background service, then checks the
 * posted notification. It also checks that the messages screen lists a server-generated mute
 * notice above the pushed message. Robolectric only records service starts, so the recorded intent
 * is replayed directly. The mute request is sent after the push so that the server's message is
 * the newer one.
 */
package com.xh.article.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.article.ui.impl.MessagesActivity;
import com.xh.article.main.StartStudentTest;
import com.xh.common.receiver.PushMessageReceiver;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** J3: a push goes receiver -> BackgroundService -> database + notification; the list shows it under the server's newer one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PushMessageTest extends AppTestBase {
    /**
     * Serves both as the broadcast action and as the extra key that holds the JSON payload.
     */
    private static final String PUSH = "com.xh.push.message.trans.com.xh.aartunc";

    @BeforeClass
    public static void backend() {
        startAs("student");
    }

    @Test
    public void pushedAndServerMessagesAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage();
        new PushMessageReceiver().onReceive(app, new Intent(PUSH).putExtra(PUSH,
                "{\"payload\":{\"msgId\":\"m-77\",\"messageTitle\":\"推送标题77\",\"sendTime\":1000}}"));
        Intent started = shadowOf(app).getNextStartedService();
        // onHandleIntent is called directly on the test thread, so the database write and the
        // notification are done before the next line.
        Robolectric.buildIntentService(BackgroundService.class, started).create().get().onHandleIntent(started);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals("新消息提醒", shadowOf(shadowOf(nm).getNotification(1)).getContentTitle());

        // Muting student 3001 with forbidDay 0 makes the server create the mute notice expected at
        // the top of the list.
        send("POST", "/api/v1/mute", "{\"studentList\":[\"3001\"],\"forbidDay\":0}");
        MessagesActivity list = launch(MessagesActivity.class, null);
        // (?s) lets . cross the line breaks between view texts, and the order of the two texts in
        // the pattern checks that the mute notice comes before the pushed title.
        assertTrue(waitFor(() -> StartStudentTest.texts(list.getWindow().getDecorView())
                .matches("(?s).*禁言通知.*推送标题77.*")));
    }
}
