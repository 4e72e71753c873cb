/*
 * Enters a keyword on the search screen, runs the search and polls the result list until it shows
 * the expected article title. The shows helper is also used by other cases as a recursive text
 * lookup.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ArticleSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11: the article search finds a student article by a word of its text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ArticleSearchTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Depth-first check for any TextView whose text contains the given text as a substring. It
     * returns false when no view in the tree matches.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void searchFindsArticle() {
        ArticleSearchActivity a = launch(ArticleSearchActivity.class, null);
        ((EditText) a.findViewById(R.id.et_search_content)).setText("柳枝");
        a.findViewById(R.id.tv_search).performClick();
        View list = a.findViewById(R.id.recyclerView);
        // On every poll the list is measured with UNSPECIFIED specs and laid out to 1280 by 800,
        // so rows bound after the results arrive become children.
        assertTrue("result shows the article", waitFor(() -> { list.measure(0, 0); list.layout(0, 0, 1280, 800); return shows(list, "春日校园"); }));
    }
}
