/*
 * Opens the appreciation writer on library item 9001, waits for its material, fills in the title
 * and content, and publishes through the PublishDialog fragment. Success is checked first on the
 * server, by polling the quote list of item 9001 for a word from the typed content, then on the
 * screen, which must finish and leave no loading dialog showing.
 */
package com.xh.article.student;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.WriteAppreciationActivity;
import com.xh.common.view.NetLoadingProgressDialog;
import com.xh.common.widget.PublishDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J13: a student writes a 随感赏析 on a library article and publishes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WriteAppreciationTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void writeAndPublish() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WriteAppreciationActivity.class)
                .putExtra("originalId", "9001").putExtra("type", 1).putExtra("taskId", "").putExtra("modify", 0);
        WriteAppreciationActivity a = launch(WriteAppreciationActivity.class, i);
        assertTrue("material shown", waitFor(() -> ArticleSearchTest.shows(a.getWindow().getDecorView(), "东风来了")));
        ((EditText) a.findViewById(R.id.title_input)).setText("校园一角");
        ((EditText) a.findViewById(R.id.content_input)).setText("操场边的梧桐树在风里沙沙作响，阳光透过叶缝洒下斑驳的光影。".repeat(10));
        a.findViewById(R.id.tv_publish).performClick();
        idle(600); // a confirm within 500 ms of the last click is ignored
        // A confirm is tapped only on a fragment that is a PublishDialog; if none was shown,
        // nothing is clicked and the poll below runs out of time.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof PublishDialog) f.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue("stored on the original", waitFor(() -> {
            // An exception counts as not yet found, so waitFor keeps polling instead of the test
            // failing on one bad request; "梧桐" comes from the typed content.
            try { return send("POST", "/api/v1/article/quote", "{\"originalId\":\"9001\"}").contains("梧桐"); }
            catch (Exception e) { return false; }
        }));
        assertTrue("writer closed", waitFor(a::isFinishing));
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse("loading dialog left open", d instanceof NetLoadingProgressDialog && d.isShowing());
    }
}
