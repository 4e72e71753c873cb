package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xh.article.AppTestBase;
import com.xh.article.mission.ui.impl.MissionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J16: a task the teacher assigned shows in the student's new-homework list (MissionActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StudentTaskListTest extends AppTestBase {
    @BeforeClass
    public static void backend() throws Exception {
        startAs("student");
        post("/api/v1/task/assign", "{\"classId\":\"501\",\"taskType\":1,\"teacherId\":2001,\"teacherName\":\"王老师\",\"schoolId\":1001,"
                + "\"originals\":[{\"originalId\":\"9002\",\"originalName\":\"背影\",\"originalType\":100}]}");
    }

    /** A POST with a JSON body on the stand-in backend; returns its answer. */
    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void newTaskShows() {
        MissionActivity a = launch(MissionActivity.class, null);
        View root = a.getWindow().getDecorView();
        assertTrue("new task listed", waitFor(() -> {
            root.measure(0, 0); root.layout(0, 0, 1280, 800);
            return ArticleSearchTest.shows(root, "背影");
        }));
    }
}
