/*
 * Covers the three title rules of the composition writer, one test per library item: 9101 is a
 * text material, 9103 a full title and 9104 a half title. Each test opens the writer through write
 * and checks the title widgets. Then publish types a title and a body, confirms the PublishDialog,
 * and polls the item's quote list until an entry with the expected title exists.
 */
package com.xh.article.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.WriteCompositionActivity;
import com.xh.common.widget.PublishDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J14: a student writes a 命题作文 on a composition-library item and publishes it, under the title rule of the
 * item's type: a 文本素材 takes the typed title, a 全命题作文 its own title, a 半命题作文 the typed blank. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WriteCompositionTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void textMaterialTakesTypedTitle() {
        WriteCompositionActivity a = write("9101", "写景的五种方法");
        assertEquals("填写标题，最多15字", ((EditText) a.findViewById(R.id.title_input)).getHint().toString());
        publish(a, "9101", "校园一角", "校园一角");
    }

    @Test
    public void fullTitleCompositionKeepsItsTitle() {
        WriteCompositionActivity a = write("9103", "难忘的一天");
        // The title input is hidden here; publish still sets its text, to an empty string, and the
        // stored title must be the item's own.
        assertEquals(View.GONE, a.findViewById(R.id.title_input).getVisibility());
        publish(a, "9103", "", "难忘的一天");
    }

    @Test
    public void halfTitleCompositionFillsTheBlank() {
        WriteCompositionActivity a = write("9104", "我心中的___");
        // The fixed part before the blank is shown in title_1; with "英雄" typed into the blank, the
        // stored title must be 我心中的英雄.
        assertEquals("我心中的", ((TextView) a.findViewById(R.id.title_1)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_input).getVisibility());
        publish(a, "9104", "英雄", "我心中的英雄");
    }

    /** Opens the writer as the item's 写作文 does and waits for the item's text. */
    private static WriteCompositionActivity write(String id, String shown) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WriteCompositionActivity.class)
                .putExtra("originalId", id).putExtra("type", 3).putExtra("taskId", "").putExtra("modify", 0);
        WriteCompositionActivity a = launch(WriteCompositionActivity.class, i);
        assertTrue("material shown", waitFor(() -> ArticleSearchTest.shows(a.getWindow().getDecorView(), shown)));
        return a;
    }

    /**
     * typed goes into title_input even when that field is hidden; stored is the title the server
     * must hold, and it is matched as an exact JSON pair.
     */
    private static void publish(WriteCompositionActivity a, String id, String typed, String stored) {
        ((EditText) a.findViewById(R.id.title_input)).setText(typed);
        ((EditText) a.findViewById(R.id.content_input)).setText("操场边的梧桐树在风里沙沙作响，阳光透过叶缝洒下斑驳的光影。".repeat(10));
        a.findViewById(R.id.tv_publish).performClick();
        idle(600); // a confirm within 500 ms of the last click is ignored
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof PublishDialog) f.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue("stored on the item as " + stored, waitFor(() -> {
            // For id 9104 and stored 我心中的英雄, this posts {"originalId":"9104"} and looks for
            // "title":"我心中的英雄", so a title with any extra text does not match; an exception counts
            // as not yet found.
            try { return send("POST", "/api/v1/article/quote", "{\"originalId\":\"" + id + "\"}").contains("\"title\":\"" + stored + "\""); }
            catch (Exception e) { return false; }
        }));
    }
}
