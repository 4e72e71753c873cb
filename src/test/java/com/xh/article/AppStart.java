package com.xh.article;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host: the stand-in backend, the platform user, the Application from the
 * manifest, then the LAUNCHER activity and each screen it starts in turn, each written as a PNG under
 * target/screenshots. Not matched by surefire's default includes; run with
 *   mvn -B test -Dtest=AppStart            (teacher)
 *   mvn -B test -Dtest=AppStart -Dapp.role=student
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
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String role = System.getProperty("app.role", "teacher");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", next);
        // each screen the app starts in turn, from the launcher on
        for (int screen = 1; next != null && screen <= 5; screen++) {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            for (int i = 0; i < 80; i++) { // let the requests and async work land
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            File png = Screenshots.save(activity.getWindow().getDecorView(),
                    "app-start-" + role + "-" + screen + "-" + cls.getSimpleName() + ".png");
            System.out.println("APP SCREEN: application=" + app.getClass().getName()
                    + " activity=" + cls.getName() + " screenshot=" + png.getAbsolutePath());
            next = shadowOf(activity).getNextStartedActivity();
        }
    }
}
