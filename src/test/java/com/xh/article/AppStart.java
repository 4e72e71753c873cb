package com.xh.article;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app on the host: Application from the manifest, then the manifest's LAUNCHER activity,
 * then a PNG of its screen. Not matched by surefire's default includes; run with
 *   mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStart {
    private static server.StubServer backend;

    /** The stand-in backend and the platform user it seeds (-Dapp.role=teacher|student, default teacher). */
    @BeforeClass
    public static void startBackend() {
        backend = server.StubServer.start();
        System.setProperty("xh.microserver.SA105004", backend.baseUrl());
        System.setProperty("xh.platform.user",
                server.StubServer.platformUserJson(System.getProperty("app.role", "teacher")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        for (int i = 0; i < 40; i++) { // let async work (e.g. Glide) land
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        File png = Screenshots.save(controller.get().getWindow().getDecorView(),
                System.getProperty("app.screenshot.name", "app-start.png"));
        System.out.println("APP STARTED: application=" + app.getClass().getName()
                + " activity=" + cls.getName() + " screenshot=" + png.getAbsolutePath());
    }
}
