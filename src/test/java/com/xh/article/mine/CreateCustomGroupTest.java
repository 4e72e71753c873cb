/*
 * Opens 班级管理, taps the header's right button to reach group creation, picks one student, names the
 * group and saves. The creation screen is launched from the intent the list recorded. Its student
 * list is the RecyclerView of the first OfficialClazzDetailEditFragment in the manager. Success
 * means the screen finishes and the teacher's server-side group list holds both the name and
 * student 3001.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.ClassManagementActivity;
import com.xh.article.mine.ui.impl.CreateCustomGroupActivity;
import com.xh.article.mine.ui.impl.OfficialClazzDetailEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J33: 班级管理 -> 创建自建组: a named group with a picked student is stored for the teacher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CreateCustomGroupTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void storesNewGroup() throws Exception {
        ClassManagementActivity list = launch(ClassManagementActivity.class, null);
        RecyclerView classes = list.findViewById(R.id.recyclerview);
        // Waiting for more than two entries means the list has loaded before its header button is
        // used.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) classes.getAdapter()).getData().size() > 2));
        list.findViewById(R.id.include_header_right).performClick();
        idle(100);
        CreateCustomGroupActivity act = launch(CreateCustomGroupActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rv = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof OfficialClazzDetailEditFragment && rv == null) rv = f.getView().findViewById(R.id.recyclerview);
        // Copied to a final local because the lambda below cannot use rv, which is assigned in the
        // loop.
        RecyclerView students = rv;
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) students.getAdapter()).getData().size() == 2));
        students.measure(0, 0);
        students.layout(0, 0, 1280, 800);
        // Row 0 is the student that makes 3001 appear in the stored group.
        students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_edit).performClick();
        ((EditText) act.findViewById(R.id.et_custom_group_name)).setText("朗读组");
        // The idle lets the typed name and the selection settle before the save.
        idle(600);
        act.findViewById(R.id.include_header_right).performClick();
        assertTrue(waitFor(() -> act.isFinishing()));
        String groups = get("/api/v1/user/2001/customclazz");
        // The server response is the failure message, so a failed run shows what was stored.
        assertTrue(groups, groups.contains("朗读组") && groups.contains("3001"));
    }
}
