/*
 * Posts a comment on article 8001 by a second student and checks that the all-comments screen
 * shows both the comment's text and its author's name.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.xh.article.AppTestBase;
import com.xh.article.article.ui.impl.AllCommentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: all comments on an article list a classmate's comment with its author. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AllCommentTest extends AppTestBase {
    @BeforeClass
    public static void backend() throws Exception {
        startAs("student");
        // The userId 3003 and the userName sent here are the author the screen must display.
        send("POST", "/api/v1/3003/comment", "{\"articleId\":\"8001\",\"content\":\"柳枝抽芽写得细致。\",\"userId\":3003,"
                + "\"userName\":\"陈静\",\"userType\":1,\"schoolId\":1001,\"className\":\"初一(2)班\"}");
    }

    @Test
    public void listsTheComment() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class).putExtra("id", "8001").putExtra("type", 0);
        View root = launch(AllCommentActivity.class, i).getWindow().getDecorView();
        assertTrue("comment listed", waitFor(() -> {
            // 1 << 30 is MeasureSpec.EXACTLY, so the window is measured at exactly 1280 by 800.
            // This runs again on every poll, so rows bound after the data arrives are laid out and
            // searched.
            root.measure(1280 | 1 << 30, 800 | 1 << 30);
            root.layout(0, 0, 1280, 800);
            // Matching is by substring, so the expected comment text can leave out its final full
            // stop.
            return ArticleSearchTest.shows(root, "柳枝抽芽写得细致") && ArticleSearchTest.shows(root, "陈静");
        }));
    }
}
