package com.xh.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.AfterClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * What the job tests share: the stand-in backend and the platform user, set before Robolectric creates
 * the app's Application (call {@link #startAs} from a @BeforeClass), and the host's part of running a
 * screen: start it, let its requests land, wait for what a user would see.
 */
public abstract class AppTestBase {
    protected static StubServer backend;

    protected static void startAs(String role) {
        backend = StubServer.start();
        System.setProperty("xh.microserver.SA105004", backend.baseUrl());
        System.setProperty("xh.platform.user", StubServer.platformUserJson(role));
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
        System.clearProperty("xh.platform.user");
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        grantStorage();
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The screen the app started next, which must be cls, launched with the intent it was started with (waits for it). */
    protected static <A extends Activity> A next(Class<A> cls) {
        Intent[] i = new Intent[1];
        assertTrue(cls.getSimpleName(), waitFor(() ->
                (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return launch(cls, i[0].setClass(RuntimeEnvironment.getApplication(), cls));
    }

    /** The app's start (WelcomeActivity) signs the platform user in; returns the screen it opens next. */
    protected static Intent signIn() {
        launch(WelcomeActivity.class, null);
        Intent[] i = new Intent[1];
        assertTrue("the start opened no screen", waitFor(() ->
                (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return i[0];
    }

    /** The app's start, from WelcomeActivity to the MainActivity it opens. */
    protected static MainActivity startToMain() {
        launch(WelcomeActivity.class, null);
        return next(MainActivity.class);
    }

    /** Runs the main looper for about ms milliseconds, so that background requests can answer. */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (at most 10 s); returns whether it held. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return condition.getAsBoolean();
    }

    /** A GET on the stand-in backend, as another client would see its store. */
    protected static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A request with a JSON body on the stand-in backend (POST, PUT ...), as another client would send it. */
    protected static String send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
