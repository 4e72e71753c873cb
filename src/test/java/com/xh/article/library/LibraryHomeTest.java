package com.xh.article.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.adapter.LibraryColumnAdapter;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.main.ui.impl.MeiwenLibraryFragment;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4: the teacher opens the 美文库 tab and sees the columns, the serial and the material column the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LibraryHomeTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void libraryTabShowsColumns() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null));
        MainActivity main = launch(MainActivity.class, next[0]);
        ((View) find(main.findViewById(R.id.common_tab_layout), "美文库").getParent()).performClick();
        MeiwenLibraryFragment lib = (MeiwenLibraryFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiwenLibraryFragment).findFirst().get();
        assertEquals(2, com.xh.common.constants.Constants.currentMainTab);
        RecyclerView list = lib.getView().findViewById(R.id.recyclerview);
        StringBuilder names = new StringBuilder();
        assertTrue(waitFor(() -> ((LibraryColumnAdapter) list.getAdapter()).getData().size() > 0));
        for (LibraryColumnSection s : ((LibraryColumnAdapter) list.getAdapter()).getData())
            names.append(s.isHeader ? "#" + s.header : s.t.getName()).append('|');
        assertEquals("#学海文库|经典散文|名家小说|#连载|西游故事|#作文题库|作文素材|", names.toString().split("#我的")[0]);
        assertEquals(View.VISIBLE, lib.getView().findViewById(R.id.iv_library_manager).getVisibility());
    }
}
