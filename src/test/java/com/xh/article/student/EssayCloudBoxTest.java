/*
 * Writes an essay and, in the submit dialog, chooses saving to the box instead of publishing. It
 * then checks three things: the writer closes, a server search for the title finds nothing, and
 * the cloud box screen lists the title. The server search runs once, right after the writer
 * finishes, and is not polled.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.MyEssayCloudBoxActivity;
import com.xh.article.article.ui.impl.WriteEssayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: an essay saved to the 云信箱 instead of published is listed in the cloud box, not published. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EssayCloudBoxTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void savedToTheCloudBox() throws Exception {
        WriteEssayActivity w = launch(WriteEssayActivity.class, null);
        ((EditText) w.findViewById(R.id.et_essay_article_title)).setText("晚霞");
        ((EditText) w.findViewById(R.id.et_essay_article_content)).setText("天边的云被夕阳染成了橘红色。".repeat(5));
        // The content typed above is five copies of a 14-character sentence, 70 characters in all.
        w.findViewById(R.id.tv_publish).performClick();
        // Lets the submit dialog be added under its tag before it is looked up.
        idle(200);
        ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag("submit_dialog")).getView().findViewById(R.id.tv_save_box).performClick();
        assertTrue("writer closes", waitFor(w::isFinishing));
        // A published essay would put its title into this search response, so the title's absence
        // shows it was not published.
        assertTrue("not published", !send("POST", "/api/v1/article/search", "{\"searchContent\":\"晚霞\"}").contains("晚霞"));
        View box = launch(MyEssayCloudBoxActivity.class, null).getWindow().getDecorView();
        assertTrue("listed", waitFor(() -> {
            // Exact 1280 by 800 specs, reapplied on every poll so that rows bound later are laid
            // out and searched.
            box.measure(1280 | 1 << 30, 800 | 1 << 30);
            box.layout(0, 0, 1280, 800);
            return ArticleSearchTest.shows(box, "晚霞");
        }));
    }
}
