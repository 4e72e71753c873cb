/*
 * First checks that the library home for user 3001 on the backend lists 经典散文. As the teacher, the
 * test then opens the 美文库 tab, taps the manager icon and reaches ColumnControlMainAct. There it
 * clicks the lsb switch on the first row of the ColumnControlTabFragment list and polls the same
 * home endpoint until the column name is gone. The test passes only once the switch change shows
 * up in the backend's response.
 */
package com.xh.article.library;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ColumnControlMainAct;
import com.xh.article.article.ui.impl.ColumnControlTabFragment;
import com.xh.article.main.ui.impl.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10: the teacher switches 经典散文 off for the first class; that class's student no longer gets it in the library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ColumnControlTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void switchOffHidesColumnForClass() throws Exception {
        MainActivity main = startToMain();
        assertTrue(get("/api/v2/collect/3001/library/home").contains("经典散文"));
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        main.findViewById(R.id.iv_library_manager).performClick(); // 美文库 → gear
        ColumnControlMainAct a = next(ColumnControlMainAct.class); // its first class is picked by itself
        Fragment tab = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ColumnControlTabFragment).findFirst().get();
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv);
        assertTrue(waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() > 0));
        // Measuring the list and laying it out at 1280 by 800 makes the RecyclerView create its
        // row views, so findViewByPosition(0) returns a view instead of null.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1280, 800);
        View row = rcv.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.lsb).performClick();
        // An exception from get counts as false, so waitFor keeps polling instead of failing the
        // test.
        assertTrue(waitFor(() -> { try { return !get("/api/v2/collect/3001/library/home").contains("经典散文"); } catch (Exception e) { return false; } }));
    }
}
