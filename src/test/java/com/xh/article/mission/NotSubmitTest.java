/*
 * Sets up a task for one student who has handed nothing in and fakes the messenger app inside
 * Robolectric. It then checks that the remind action on NotSubmitActivity sends a group message to
 * exactly that student. The fake app is a launcher activity plus a bound service. Its IMessenger
 * stub records the ids it receives and reports success back through the callback.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.xh.arespunc.IMessenger;
import com.xh.arespunc.IMessengerCallback;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.main.ui.impl.WelcomeActivity;
import com.xh.article.mission.ui.impl.NotSubmitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J23: 发送提醒 on the not-submitted list reaches the messenger app for the student who has not handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NotSubmitTest extends AppTestBase {
    private static String taskId;

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/task/save", "{\"teacherId\":2001,\"teacherName\":\"王老师\",\"taskType\":3,"
                + "\"originalName\":\"写景\",\"list\":[{\"userId\":3001}]}");
        // The lazy prefix stops at the first taskId, the trailing .* eats the rest and (?s) lets
        // both cross line breaks, so the whole reply becomes that first id; a reply without any
        // taskId comes back unchanged.
        taskId = get("/api/v2/2001/task/list").replaceAll("(?s).*?\"taskId\":\"([^\"]+)\".*", "$1");
    }

    @Test
    public void remindsNotSubmitted() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName home = new ComponentName("com.xh.arespunc", "com.xh.arespunc.Main");
        // Registers an activity for the messenger package, and below a MAIN/LAUNCHER filter for
        // it, so the package resolves as installed and launchable.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, f);
        // One-slot holder the anonymous stub can write into, since a captured local must stay
        // effectively final.
        int[][] sent = new int[1][];
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.xh.arespunc.messengerService").setPackage("com.xh.arespunc"), home, new IMessenger.Stub() {
                    @Override
                    public void sendGroupMsg(int[] ids, String title, int type, String content, IMessengerCallback cb) throws android.os.RemoteException {
                        sent[0] = ids;
                        cb.onSuccess("");
                    }
                });
        // WelcomeActivity is launched before the list screen.
        launch(WelcomeActivity.class, null);
        StudentWorkEntity work = new StudentWorkEntity();
        work.setId(taskId);
        work.setOriginalName("写景");
        Intent i = new Intent(app, NotSubmitActivity.class).putExtra("WORK_DETAIL", work);
        NotSubmitActivity a = launch(NotSubmitActivity.class, i);
        idle(500);
        a.findViewById(R.id.layout_remind).performClick();
        assertTrue(waitFor(() -> "发送消息成功".equals(ShadowToast.getTextOfLatestToast())));
        // 3001 is the only user in the saved task's list, so the captured ids must be exactly that
        // one.
        assertArrayEquals(new int[]{3001}, sent[0]);
    }
}
