/*
 * Opens 我的收藏 for a teacher who has collected resource 9001. The NiceArticleFragment page must list
 * one article, titled "春". Its cancel button must bring the count to "共0篇", and the server's
 * collected-articles list must no longer contain 9001.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.mine.ui.impl.MyCollectionActivity;
import com.xh.article.mine.ui.impl.NiceArticleFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J29: a collected library article shows under 我的收藏 -> 美文, and 取消收藏 removes it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MyCollectionTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        get("/api/v1/collect/1?userId=2001&resourceId=9001");
    }

    @Test
    public void listsAndUncollectsArticle() throws Exception {
        MyCollectionActivity act = launch(MyCollectionActivity.class, null);
        Fragment page = null;
        // If several NiceArticleFragment pages are attached, the last one is used.
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof NiceArticleFragment) page = f;
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        // Waits for the adapter to be set and to hold exactly the one collected article.
        assertTrue(waitFor(() -> rv.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        assertEquals("春", ((ColumnArticleEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getTitle());
        // Laid out so the row's holder exists for the tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_collect).performClick();
        TextView count = page.getView().findViewById(R.id.tv_list_count);
        assertTrue(waitFor(() -> "共0篇".equals(count.getText().toString())));
        // The server list is read again, so the removal must have been stored.
        assertFalse(get("/api/v1/collect/2001/library/articles?page=1&size=10").contains("9001"));
    }
}
