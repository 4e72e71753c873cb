/*
 * Opens a classmate's article, picks 收藏 from the popup shown by the more button and polls the
 * server until the article is marked collected for student 3001. The find helper locates the menu
 * entry by its exact text anywhere in a view tree.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: 更多 -> 收藏 collects a classmate's article for the student. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ArticleCollectTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null. Unlike ArticleSearchTest.shows, it does not match substrings.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void collectFromTheMoreMenu() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailTwoActivity.class).putExtra("id", "8001");
        ArticleDetailTwoActivity a = launch(ArticleDetailTwoActivity.class, i);
        // Lets the article detail load before the more button is clicked.
        idle(600);
        a.findViewById(R.id.tv_more).performClick();
        // A one-element array, because the lambda can store a value into it but cannot assign a
        // captured local.
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue("menu shown", waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null));
        View item = find(pop[0].getContentView(), "收藏");
        // If the entry's parent has a click listener, the click goes to that row container instead
        // of the bare text view.
        item = item.getParent() instanceof View && ((View) item.getParent()).hasOnClickListeners() ? (View) item.getParent() : item;
        item.performClick();
        assertTrue("collected", waitFor(() -> {
            // A collectStatus of 1 for user 3001 is the stored state expected after the click.
            // Request errors count as not yet.
            try { return get("/api/v1/article/8001/collect?userId=3001").contains("\"collectStatus\":1"); }
            catch (Exception e) { return false; }
        }));
    }
}
