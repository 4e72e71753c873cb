/*
 * Opens student management as a teacher and waits until the student lists of the class tabs
 * contain two expected names. The lambda scans every StuManagementFragment that already has a view
 * and adapter, and collects the student names of all rows into one list.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.ui.impl.StuManagementFragment;
import com.xh.article.mine.ui.impl.StudentManagementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J32: student management shows one tab per class with that class's students. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StudentManagementTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void listsClassStudents() {
        StudentManagementActivity act = launch(StudentManagementActivity.class, null);
        List<String> names = new ArrayList<>();
        assertTrue(waitFor(() -> {
            // The list is rebuilt on every attempt, so repeated polling does not pile up names
            // from earlier passes.
            names.clear();
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                // Skips other fragments and tabs whose views are not created yet.
                if (!(f instanceof StuManagementFragment) || f.getView() == null) continue;
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                // A tab whose adapter is not set yet has no rows to read, so it is skipped for
                // this attempt.
                if (rv.getAdapter() == null) continue;
                for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
                    if (((StudentDetailsAZBean) o).getStudentDetailsBean() != null)
                        names.add(((StudentDetailsAZBean) o).getStudentDetailsBean().getStudentName());
            }
            // Both names may come from different tabs, since rows from every class fragment are
            // merged.
            return names.contains("李明") && names.contains("刘洋");
        }));
    }
}
