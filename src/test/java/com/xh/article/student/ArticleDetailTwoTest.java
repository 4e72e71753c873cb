/*
 * Opens a classmate's article through a shared helper with fixed extras and checks two behaviours.
 * First, a praise click must show and store a count of 1. Second, after a pause and resume, a long
 * press on the content must still mark its text with a selection highlight. The second case
 * expects the content to be the first child of the adaptation container, and to be a TextView.
 */
package com.xh.article.student;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.common.constants.NotesPermission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: a student reads a classmate's article and praises it; its text selects after the app comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ArticleDetailTwoTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Each case opens article 8001 with isOrigin false and the COMPAT notes permission.
     */
    private static ArticleDetailTwoActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailTwoActivity.class);
        i.putExtra("id", "8001");
        i.putExtra("isOrigin", false);
        i.putExtra("EXTRA_NOTES_PERMISSION", NotesPermission.COMPAT);
        return launch(ArticleDetailTwoActivity.class, i);
    }

    @Test
    public void readAndPraise() throws Exception {
        ArticleDetailTwoActivity a = open();
        TextView author = a.findViewById(R.id.tv_author_name);
        assertTrue("author shown", waitFor(() -> author.getText().toString().contains("张华")));
        // The praise is a click on the whole container, not on the count view.
        a.findViewById(R.id.ll_article_praise_container).performClick();
        TextView count = a.findViewById(R.id.tv_praise_count);
        // The shown count and the server's stored praiseCount must both reach 1, and each is
        // polled separately.
        assertTrue("count shown", waitFor(() -> "1".equals(count.getText().toString())));
        assertTrue("praise stored", waitFor(() -> {
            try { return get("/api/v1/article/8001/detail?userId=3001").contains("\"praiseCount\":1"); }
            catch (Exception e) { return false; }
        }));
    }

    @Test
    public void selectsTextAfterComingBack() {
        ArticleDetailTwoActivity a = open();
        ViewGroup box = a.findViewById(R.id.adatation_view);
        // Waits until the content view exists and holds text, since the long press needs text to
        // select.
        assertTrue(waitFor(() -> box.getChildCount() > 0 && ((TextView) box.getChildAt(0)).length() > 0));
        // Pausing and resuming through Instrumentation runs the activity's own lifecycle
        // callbacks, as when the app is brought back.
        getInstrumentation().callActivityOnPause(a);
        getInstrumentation().callActivityOnResume(a);
        TextView content = (TextView) box.getChildAt(0);
        content.performLongClick();
        // Selection is detected as at least one BackgroundColorSpan anywhere in the full text
        // range.
        assertTrue("selected", content.getText() instanceof Spanned
                && ((Spanned) content.getText()).getSpans(0, content.length(), BackgroundColorSpan.class).length > 0);
    }
}
