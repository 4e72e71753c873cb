/*
 * As the student, opens NiceArticleDetailActivity on original 9001 (type 100), waits until
 * tv_assignment reads 写赏析, clicks it, and captures the next started intent. The test checks only
 * that intent's class name suffix and its originalId extra, 9001, so the writing screen itself is
 * never launched.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8, student: 写赏析 on an original the student has not yet appreciated opens the writing screen on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReaderStudentTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void writeAppreciationOpensWriter() throws Exception {
        signIn();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NiceArticleDetailActivity.class)
                .putExtra("id", "9001").putExtra("type", 100).putExtra("IS_WRITE", true);
        NiceArticleDetailActivity a = launch(NiceArticleDetailActivity.class, in);
        TextView write = a.findViewById(R.id.tv_assignment);
        // The label is polled because it can change after launch; contentEquals compares the
        // CharSequence without turning it into a String.
        assertTrue(waitFor(() -> "写赏析".contentEquals(write.getText())));
        write.performClick();
        Intent[] n = new Intent[1];
        assertTrue(waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The component is checked by a class-name suffix, so the test needs no import of
        // WriteAppreciationActivity.
        assertTrue(n[0].getComponent().getClassName().endsWith("WriteAppreciationActivity"));
        assertEquals("9001", n[0].getStringExtra("originalId"));
    }
}
