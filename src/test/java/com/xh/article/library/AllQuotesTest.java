/*
 * Signs in as the teacher, opens AllQuotesActivity with id 9002 in its intent, and waits until the
 * list adapter has data from the stub backend. It then checks the first item's title and the count
 * label, which reads 共1篇 for the single appreciation.
 */
package com.xh.article.library;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.ui.impl.AllQuotesActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J9: all appreciations written on the original 背影 are listed with their count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AllQuotesTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void listsAppreciationsOfOriginal() {
        signIn();
        AllQuotesActivity a = launch(AllQuotesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllQuotesActivity.class).putExtra("id", "9002"));
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        // The adapter is filled after launch, so the test polls with waitFor before it reads the
        // data; reading at once could find the list empty.
        assertTrue(waitFor(() -> ad.getData().size() > 0));
        assertEquals("读《背影》有感", ((ArticleEntity) ad.getData().get(0)).getTitle());
        assertEquals("共1篇", ((TextView) a.findViewById(R.id.tv_list_count)).getText().toString());
    }
}
