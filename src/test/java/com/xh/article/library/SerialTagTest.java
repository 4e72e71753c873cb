/*
 * As the teacher, opens SerialTagActivity and waits for its two serials, with 西游故事 first. It lays
 * out the list so the view holders exist, then calls onItemDragMoving to move position 1 onto
 * position 0. After tv_confirm is tapped, it polls the Serial endpoint for user 2001 until S2
 * appears before S1.
 */
package com.xh.article.library;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.SerialTagActivity;
import com.xh.article.main.adapter.SerialTagAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J6: the teacher drags the second serial before the first and confirms; the server keeps the new order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SerialTagTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void draggedOrderIsSaved() throws Exception {
        signIn();
        SerialTagActivity a = launch(SerialTagActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        SerialTagAdapter ad = (SerialTagAdapter) list.getAdapter();
        assertTrue(waitFor(() -> ad.getData().size() == 2));
        assertEquals("西游故事", ad.getData().get(0).getTagName());
        // Without measure and layout, findViewHolderForAdapterPosition would return null for both
        // positions.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        // The adapter's drag callback is called directly, source holder first and target holder
        // second, with no touch events.
        ad.onItemDragMoving(list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        a.findViewById(com.xh.aartunc.R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> {
            // The (?s) flag lets . match line breaks too, so the check holds however the JSON is
            // split into lines; S2 only has to appear somewhere before S1.
            try { return get("/api/v2/collect/2001/library/Serial").matches("(?s).*S2.*S1.*"); }
            catch (Exception e) { return false; }
        }));
    }
}
