package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ColumnControlMainAct;
import com.xh.article.article.ui.impl.ColumnControlTabFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J10: the teacher switches 经典散文 off for the first class; that class's student no longer gets it in the library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ColumnControlTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void switchOffHidesColumnForClass() throws Exception {
        LibraryHomeTest.signIn();
        assertTrue(get("/api/v2/collect/3001/library/home").contains("经典散文"));
        ColumnControlMainAct a = launch(ColumnControlMainAct.class, null);
        idle(1100); // the teacher picks the class in the header's class picker
        a.findViewById(R.id.include_header_smv).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        NiceArticleDetailTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "初一(1)班").performClick();
        Fragment tab = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ColumnControlTabFragment).findFirst().get();
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv);
        assertTrue(waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() > 0));
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1280, 800);
        View row = rcv.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.lsb).performClick();
        assertTrue(waitFor(() -> { try { return !get("/api/v2/collect/3001/library/home").contains("经典散文"); } catch (Exception e) { return false; } }));
    }
}
