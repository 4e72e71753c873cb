/*
 * Opens ArticleDetailTwoActivity on article 8002 in correct mode and presses submit without
 * entering a score. It expects the 未批 label, the empty-score toast, and no correctState 2 on the
 * backend.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

/** J23 rule: in correct mode an uncorrected article shows 未批 and is not saved without a score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UncorrectedScoreTest extends AppTestBase {

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Test
    public void noScoreNoSave() throws Exception {
        signIn();
        // The static Constants.checkMode is switched on before the launch, so it is in place when
        // the screen starts, and it is not reset here.
        Constants.checkMode = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailTwoActivity.class);
        i.putExtra("id", "8002");
        i.putExtra("isOrigin", false);
        ArticleDetailTwoActivity a = launch(ArticleDetailTwoActivity.class, i);
        TextView label = a.findViewById(R.id.tv_article_score_str);
        assertTrue(waitFor(() -> "未批".equals(label.getText().toString())));
        idle(600);
        a.findViewById(R.id.tv_submit_and_jump).performClick();
        assertTrue(waitFor(() -> "分数不能为空，请评分后再提交批改".equals(ShadowToast.getTextOfLatestToast())));
        // The detail reply must not hold correctState 2, meaning no correction was stored.
        assertFalse(get("/api/v1/article/8002/detail").contains("\"correctState\":2"));
    }
}
