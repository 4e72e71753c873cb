/*
 * As the student, opens NiceArticleDetailActivity on article 9001 and waits until some text view
 * contains 东风来了. It then opens the 更多 popup and clicks the view whose text contains 收藏. Finally it
 * polls the backend until the collect endpoint for user 3001 reports Status 1. The recursive find
 * helper does the text lookups both in the window and in the popup.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8: a student reads the library article 春 and collects it from the 更多 menu; the server keeps the collection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NiceArticleDetailTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    /**
     * Depth-first search: a view is checked before its children, and children are checked in index
     * order. It returns the first TextView whose text contains the string, or null when none
     * matches. Because matching uses contains, a search for 收藏 would also match a view reading
     * 取消收藏 if that view came first.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void readsAndCollects() throws Exception {
        signIn();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NiceArticleDetailActivity.class)
                .putExtra("id", "9001").putExtra("type", 100).putExtra("IS_WRITE", true);
        NiceArticleDetailActivity a = launch(NiceArticleDetailActivity.class, in);
        View root = a.getWindow().getDecorView();
        // Each poll measures and lays out the decor view at 1280 by 800, so newly loaded content
        // has views before the search runs.
        assertTrue(waitFor(() -> { root.measure(0, 0); root.layout(0, 0, 1280, 800); return find(root, "东风来了") != null; }));
        a.findViewById(R.id.tv_more).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // If no item in the popup contains 收藏, find returns null and this call throws
        // NullPointerException.
        find(menu, "收藏").performClick();
        // The pattern Status":1 expects the response JSON to have a key ending in Status with the
        // value 1; an exception from get counts as not yet.
        assertTrue(waitFor(() -> { try { return get("/api/v1/article/9001/collect?userId=3001").contains("Status\":1"); } catch (Exception e) { return false; } }));
    }
}
