/*
 * Drives the essay writer in Robolectric: it types a title and a body, taps the local-save
 * control, then opens the essays list and polls until the typed title appears there. The list is
 * opened only after the save and a short idle, because the list is expected to show what the
 * writer just kept.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.MyEssaysActivity;
import com.xh.article.article.ui.impl.WriteEssayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J15: an essay kept with 本地保存 is listed among the student's essays (我的随笔) as a draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EssayDraftTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void savedDraftIsListed() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WriteEssayActivity.class).putExtra("taskId", "");
        WriteEssayActivity w = launch(WriteEssayActivity.class, i); // as RoutManager.toWrite(2, ...) opens it
        ((EditText) w.findViewById(R.id.et_essay_article_title)).setText("初雪");
        ((EditText) w.findViewById(R.id.et_essay_article_content)).setText("窗外飘起了今冬的第一场雪。");
        w.findViewById(R.id.tv_save_local).performClick();
        idle(300);
        View list = launch(MyEssaysActivity.class, null).getWindow().getDecorView();
        assertTrue("draft listed", waitFor(() -> {
            // 1 << 30 is View.MeasureSpec.EXACTLY, so each spec pins the decor view to 1280 by 800
            // pixels; under the mdpi qualifier 1 dp is 1 px, which matches the w1280dp-h800dp
            // screen, and the layout is redone on every poll so that rows loaded late are laid out
            // before the search.
            list.measure(1280 | 1 << 30, 800 | 1 << 30);
            list.layout(0, 0, 1280, 800);
            return ArticleSearchTest.shows(list, "初雪");
        }));
    }
}
