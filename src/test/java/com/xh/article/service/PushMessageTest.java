package com.xh.article.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.article.ui.impl.MessagesActivity;
import com.xh.common.receiver.PushMessageReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J3: a pushed message goes receiver -> BackgroundService -> database + notification; the list shows it and the server's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PushMessageTest extends AppTestBase {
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
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(BackgroundService.class, started).create().get().onHandleIntent(started);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals("新消息提醒", shadowOf(shadowOf(nm).getNotification(1)).getContentTitle().toString());

        send("POST", "/api/v1/mute", "{\"studentList\":[\"3001\"],\"forbidDay\":0}");
        MessagesActivity list = launch(MessagesActivity.class, null);
        // newest first: the server's message, then the pushed one
        assertTrue(waitFor(() -> texts(list.getWindow().getDecorView()).matches("(?s).*禁言通知.*推送标题77.*")));
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
