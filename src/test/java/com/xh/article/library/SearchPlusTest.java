/*
 * As the student, searches for 背影 in SearchPlusActivity and checks the first result. It then taps
 * iv_delete_search and checks that the history list holds 背影. Next it picks the 作者 filter from the
 * criteria popup and searches again: 鲁迅 must return exactly 故乡, and 背影 must return nothing. The
 * result adapter res is the same object throughout, so each check polls until its data changes.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.article.ui.impl.SearchPlusActivity;
import com.xh.article.article.bean.SearchHistoryEntity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J7: a search of the library by a word finds the article, the word is kept in the history, and the 作者 filter matches authors only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SearchPlusTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void findsArticleAndKeepsHistory() throws Exception {
        signIn();
        SearchPlusActivity a = launch(SearchPlusActivity.class, null);
        ((EditText) a.findViewById(R.id.et_search_content)).setText("背影");
        a.findViewById(R.id.tv_search).performClick();
        BaseQuickAdapter<?, ?> res = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // The results arrive after the tap, so the adapter is polled rather than read at once.
        assertTrue(waitFor(() -> res.getData().size() > 0));
        assertEquals("背影", ((ColumnArticleEntity) res.getData().get(0)).getTitle());
        // idle(1100) lets more than a second of looper time pass before the next tap, as the later
        // idle calls in this test also do.
        idle(1100);
        a.findViewById(R.id.iv_delete_search).performClick();
        BaseQuickAdapter<?, ?> his = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview_history)).getAdapter();
        // The history list is read right after the click, without waiting, so the keyword saved by
        // the search must already be in the adapter.
        assertEquals("背影", ((SearchHistoryEntity) his.getData().get(0)).getMKey());
        idle(1100); // filter 作者: the author's name finds the article, a title word finds nothing
        a.findViewById(R.id.layout_criteria).performClick();
        // The popup opened by layout_criteria is taken as the latest popup window; clicking its
        // tv_filter_author sets the filter that the next searches use.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_filter_author).performClick();
        ((EditText) a.findViewById(R.id.et_search_content)).setText("鲁迅");
        // A short idle after changing the text, before the search tap.
        idle(100);
        a.findViewById(R.id.tv_search).performClick();
        assertTrue(waitFor(() -> res.getData().size() == 1 && "故乡".equals(((ColumnArticleEntity) res.getData().get(0)).getTitle())));
        ((EditText) a.findViewById(R.id.et_search_content)).setText("背影");
        a.findViewById(R.id.tv_search).performClick();
        // The author filter is still on, and the title word 背影 is not an author, so the list
        // empties; this also shows that the filter stays set across searches.
        assertTrue(waitFor(() -> res.getData().isEmpty()));
    }
}
