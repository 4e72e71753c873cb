/*
 * Searches the first class tab of student management as a teacher. It waits for that tab's two
 * students, enters a name with spaces around it, starts the search and checks that one matching
 * row remains.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.ui.impl.StudentManagementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J32: searching a name in a class tab keeps only the matching student. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StudentSearchTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void keepsMatchingStudent() {
        StudentManagementActivity act = launch(StudentManagementActivity.class, null);
        View page = act.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The search only makes sense after the full list of 2 has loaded.
        assertTrue(waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2));
        ((EditText) page.findViewById(R.id.search_content_et)).setText(" 张 ");
        page.findViewById(R.id.search_student_tv).performClick();
        // The adapter is fetched again after the search, and the filtered data is read from it.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("张华", ((StudentDetailsAZBean) adapter.getData().get(0)).getStudentDetailsBean().getStudentName());
    }
}
