/*
 * Routes the student to the library list through RoutManager.toMeiwenLibraryList for a material
 * column (type 110, subtype 11004). It captures the started intent and launches
 * MeiwenLibraryListActivity with it. The fragment's list must show two materials, the first being
 * 写景的五种方法. Clicking that material opens NiceArticleDetailActivity, whose tv_assignment must read
 * 写作文. Clicking the button opens WriteCompositionActivity with originalId 9101. Each step uses the
 * screen the previous step opened, so the next() calls come in this order.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;
import com.xh.article.article.ui.impl.WriteCompositionActivity;
import com.xh.article.main.ui.impl.MeiwenLibraryListActivity;
import com.xh.common.util.RoutManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J5, a material column (文本素材): it opens in the library list screen, which lists its materials; J14: a
 * material's 写作文 opens the writer for a student who may write. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MaterialColumnTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void materialColumnListsMaterials() {
        signIn();
        ColumnEntity col = new ColumnEntity("文本素材", 2, 110, 0);
        col.setQuestionUserType(110);
        col.setQuestionSubType(11004);
        // The route only starts an intent; the test reads that intent from the shadow application
        // and launches it itself to get a live activity.
        RoutManager.toMeiwenLibraryList(col);
        Intent[] n = new Intent[1];
        assertTrue(waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        MeiwenLibraryListActivity a = launch(MeiwenLibraryListActivity.class, n[0]);
        // The list is inside the fragment hosted at R.id.fragment, not in the activity's own
        // layout.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2));
        assertEquals("写景的五种方法", ((ColumnArticleEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getTitle());
        // Finding the holder at position 0 needs the list to have bound its rows, which the wait
        // above allows for.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NiceArticleDetailActivity m = next(NiceArticleDetailActivity.class);
        // The id comes from the com.xh.aartunc R class, so this view belongs to that library's
        // resources, not to the app's.
        TextView write = m.findViewById(com.xh.aartunc.R.id.tv_assignment);
        // The label is polled until it reads 写作文 before the click; in ReaderStudentTest the same
        // button reads 写赏析 for a type-100 original.
        assertTrue(waitFor(() -> "写作文".contentEquals(write.getText())));
        write.performClick();
        assertEquals("9101", next(WriteCompositionActivity.class).getIntent().getStringExtra("originalId"));
    }
}
