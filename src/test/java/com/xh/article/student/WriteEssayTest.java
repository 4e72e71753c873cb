/*
 * Publishes an essay through the writer's submit dialog and confirms it by polling the student's
 * essay list on the server until the title shows, then waits for the writer to finish.
 */
package com.xh.article.student;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.WriteEssayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: a student writes a 心情随笔 and publishes it through the submit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WriteEssayTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void writeAndPublish() {
        WriteEssayActivity a = launch(WriteEssayActivity.class, null);
        ((EditText) a.findViewById(R.id.et_essay_article_title)).setText("雨后");
        ((EditText) a.findViewById(R.id.et_essay_article_content)).setText("雨停了，空气里满是青草的味道。".repeat(30));
        a.findViewById(R.id.tv_publish).performClick();
        idle(200);
        // The tag must name a DialogFragment: a dialog that was never shown gives null for the
        // assert below, and a fragment of another type under this tag would fail the cast.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("submit_dialog");
        assertNotNull("submit dialog shown", d);
        d.getView().findViewById(R.id.tv_submit).performClick();
        assertTrue("essay stored", waitFor(() -> {
            // Only the first page, 20 essays for user 3001, is searched for "雨后".
            try { return get("/api/v1/user/3001/essay?userId=3001&pageNo=1&pageSize=20").contains("雨后"); }
            catch (Exception e) { return false; }
        }));
        assertTrue("screen closes", waitFor(a::isFinishing));
    }
}
