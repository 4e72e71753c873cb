/*
 * Opens article 8001 in correct mode as a teacher and enters the score 70. It then tries the
 * whole-platform display option, expects a refusal toast, and submits. The server must store the
 * score 70 without display range 3.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.common.constants.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J23 rule: in correct mode a score under 80 cannot be shown on the whole platform. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CorrectRulesTest extends AppTestBase {

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Test
    public void platformNeedsEighty() throws Exception {
        signIn();
        // checkMode is a static field, so it stays set for anything that runs later in the same
        // JVM.
        Constants.checkMode = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailTwoActivity.class);
        i.putExtra("id", "8001");
        i.putExtra("isOrigin", false);
        ArticleDetailTwoActivity a = launch(ArticleDetailTwoActivity.class, i);
        idle(1000);
        // The digits 7 and 0 give 70, below 80, before crv_platform is tried.
        for (int key : new int[]{R.id.tv_correct_mode_two_7, R.id.tv_correct_mode_two_0, R.id.crv_platform}) {
            idle(600);
            a.findViewById(key).performClick();
        }
        assertTrue(waitFor(() -> "仅80分以上可选".equals(ShadowToast.getTextOfLatestToast())));
        idle(600);
        // The submit goes through even after the refusal, so the score itself is saved.
        a.findViewById(R.id.tv_submit_and_jump).performClick();
        assertTrue(waitFor(() -> {
            try { return get("/api/v1/article/8001/detail").contains("\"score\":70"); }
            catch (Exception e) { return false; }
        }));
        // displayRange 3 is taken as the whole-platform setting that was refused.
        assertTrue(!get("/api/v1/article/8001/detail").contains("\"displayRange\":3"));
    }
}
