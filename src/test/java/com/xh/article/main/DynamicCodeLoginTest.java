package com.xh.article.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.xh.article.AppTestBase;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J1/J2: a dynamic-code login is not timed: with no reading time left it still reaches the main tabs, and no timing starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DynamicCodeLoginTest extends AppTestBase {
    @BeforeClass
    public static void backend() {
        startAs("student");
        System.setProperty("xh.platform.user", StubServer.platformUserJson("student")
                .replace("\"dynamicCodeLogin\":false", "\"dynamicCodeLogin\":true"));
    }

    @Test
    public void dynamicCodeLoginIsNotTimed() throws Exception {
        send("POST", "/api/v1/user/limits/power", "{\"studentList\":[\"3001\"],\"totalTime\":-60}"); // 每天惩罚时长 60 of 60
        startToMain();
        assertEquals("动态码登录 暂停计时服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
