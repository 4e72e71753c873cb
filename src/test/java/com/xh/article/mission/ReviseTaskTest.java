/*
 * Prepares a composition that was handed in, scored 85 and returned, then opens
 * UnRevisePageDetailActivity on it directly by intent. It follows 修改 into WriteCompositionActivity
 * and checks the started intent for the article id and the modify flag. That intent is then
 * launched to confirm the writer loads the returned text.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.WriteCompositionActivity;
import com.xh.article.mission.ui.impl.UnRevisePageDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J19: a returned composition shows its score and text, and 修改 opens the writer on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReviseTaskTest extends AppTestBase {
    /**
     * Set once in the backend setup and read by the test to build the intent and check the
     * writer's id extra.
     */
    static String task, article;

    @BeforeClass
    public static void backend() throws Exception {
        startAs("student");
        // assign runs first and its id is stored in task before handIn uses it, so task and
        // article belong together.
        article = StudentTaskListTest.handIn(task = StudentTaskListTest.assign("9101", 3));
        send("POST", "/api/v1/article/correct", "{\"articleId\":\"" + article + "\",\"score\":85}");
        send("POST", "/api/v2/article/correct/return", "{\"articleId\":\"" + article + "\"}");
    }

    @Test
    public void showsScoreAndRevises() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UnRevisePageDetailActivity.class)
                .putExtra("id", article).putExtra("KEY_ARTICLE_TASK_ID", task).putExtra("KEY_IS_UNREVISE", true);
        UnRevisePageDetailActivity a = launch(UnRevisePageDetailActivity.class, i);
        View root = a.getWindow().getDecorView();
        // matches needs the whole string, so 85 must come before the text in view order.
        assertTrue("score and text shown", waitFor(() -> StudentTaskListTest.texts(root).matches(".*85.*操场边的梧桐树.*")));
        idle(1100);
        a.findViewById(R.id.tv_revise).performClick();
        Intent[] next = new Intent[1];
        // Polls until a start is recorded, keeping it in a one-slot array because the lambda
        // cannot assign a local.
        assertTrue("writer opens", waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(WriteCompositionActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(article, next[0].getStringExtra("id"));
        assertEquals(1, next[0].getIntExtra("modify", 0));
        View w = launch(WriteCompositionActivity.class, next[0]).getWindow().getDecorView();
        assertTrue("the writer holds the returned text", waitFor(() -> StudentTaskListTest.texts(w).contains("操场边的梧桐树")));
    }
}
