/*
 * Opens the main screen as the teacher, taps the third tab, and checks that
 * Constants.currentMainTab becomes 2. Once data arrives, it reads the LibraryColumnAdapter of
 * MeiwenLibraryFragment and flattens every section into one string, marking headers with #. That
 * string is compared with the expected order, and the manager icon must be visible for the
 * teacher.
 */
package com.xh.article.library;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.adapter.LibraryColumnAdapter;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.main.ui.impl.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4: the teacher taps the 美文库 tab and sees the columns, the serial and the material column the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LibraryHomeTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void libraryTabShowsColumns() {
        MainActivity main = startToMain();
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        assertEquals(2, com.xh.common.constants.Constants.currentMainTab);
        View lib = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiwenLibraryFragment).findFirst().get().getView();
        RecyclerView grid = lib.findViewById(R.id.recyclerview);
        LibraryColumnAdapter a = (LibraryColumnAdapter) grid.getAdapter();
        assertTrue(waitFor(() -> a.getData().size() > 0));
        StringBuilder names = new StringBuilder();
        // For example, the header 学海文库 becomes "#学海文库|" and the column 经典散文 becomes "経典散文|", so
        // the whole list becomes one pipe-joined line.
        for (LibraryColumnSection s : a.getData()) names.append(s.isHeader ? "#" + s.header : s.t.getName()).append('|');
        // split cuts off everything from "#我的" on, so the sections from that header onward do not
        // affect the check; [0] keeps the whole string if the header is absent.
        assertEquals("#学海文库|经典散文|名家小说|#连载|西游故事|三国故事|#作文题库|全命题作文|半命题作文|文本素材|", names.toString().split("#我的")[0]);
        // a section head takes the whole row of the four-column grid
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        // This is the icon that ColumnControlTest taps to reach column control.
        assertEquals(View.VISIBLE, lib.findViewById(R.id.iv_library_manager).getVisibility());
    }
}
