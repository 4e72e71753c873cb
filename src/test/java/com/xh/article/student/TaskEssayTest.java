/*
 * Opens the main screen as a self-version student, waits until the student tab shows both the 草稿箱
 * and 待修改 labels, then taps the write control and checks that the next activity Robolectric
 * recorded as started is the essay writer.
 */
package com.xh.article.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.WriteEssayActivity;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.xhcore.common.util.XHSPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J20: in the self version the student's 随笔 tab shows its drafts and 待修改 tabs, and 写随笔 opens the writer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TaskEssayTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void essayTabWritesAnEssay() {
        // Stored before MainActivity is launched, so that the screen can read the flag while it
        // builds itself.
        XHSPUtil.put("IS_SELF_VERSION", true); // as the start stores it for a self-run school
        MainActivity main = launch(MainActivity.class, null);
        View tab = main.findViewById(R.id.tab_student);
        // Both labels must be found in the same poll; the write control tapped next is looked up
        // in the tab's parent, so it can sit beside tab_student rather than inside it.
        assertTrue("tabs shown", waitFor(() -> ArticleSearchTest.shows(tab, "草稿箱") && ArticleSearchTest.shows(tab, "待修改")));
        ((View) tab.getParent()).findViewById(R.id.tv_task_done).performClick(); // 写随笔
        idle(300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WriteEssayActivity.class.getName(), next.getComponent().getClassName());
    }
}
