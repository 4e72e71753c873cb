/*
 * Inflates every layout file under src/main/res/layout into a throwaway FrameLayout inside a plain
 * AppCompatActivity. It collects the failures instead of stopping at the first one. Each failure
 * is reduced to its deepest cause, so the message names the underlying error rather than the
 * inflation wrapper.
 */
package com.xh.article.res;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.aartunc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** #10: every layout of src/main/res inflates in an activity themed as the app themes its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LayoutInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the run must start from the module
        // root.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // The generated id is looked up by reflection on R.layout, so a file without a
                // matching field lands in failed.
                int id = R.layout.class.getField(name).getInt(null);
                activity.getLayoutInflater().inflate(id, new FrameLayout(activity), true);
            } catch (Throwable e) {
                // Walks the cause chain to its end. For example, an InflateException wrapping a
                // class-loading error is reported as that error.
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                failed.add(name + ": " + c);
            }
        }
        // The joined failure list is the assertion message, so one run shows every broken layout.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
