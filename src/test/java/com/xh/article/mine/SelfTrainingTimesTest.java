/*
 * Covers a batch flow on the first student management tab as a teacher. The test selects students
 * and sets self-training times through a dialog, then checks the server for the selected members
 * and for an unselected one. It waits for the list to reload, then selects again and applies a
 * 5-minute reduction through the 时间增减 dialog. Server state is read back through send, wrapped by
 * call so lambdas can use it.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J32: selecting a class's students and setting 2 self-training times stores it for them only; the reloaded list
 * shows each once; 时间增减 takes 5 minutes off their daily time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SelfTrainingTimesTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void setsTimesForSelectedClass() throws Exception {
        StudentManagementActivity act = launch(StudentManagementActivity.class, null);
        // The first fragment is assumed to be the first class tab, and its list is expected to
        // hold 2 students.
        Fragment first = act.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = first.getView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2));
        assertTrue(first instanceof StuManagementFragment);
        // Enters selection mode; the idle gives the UI time to settle before the settings button
        // is pressed.
        first.getView().findViewById(R.id.stu_select_status_ll).performClick();
        idle(600);
        first.getView().findViewById(R.id.self_tran_set_tv).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.self_tran_times_ll)).getChildAt(2).performClick();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The current list object is captured before confirming, so a reload can later be detected
        // by reference.
        List<?> shown = rows.getData();
        d.findViewById(R.id.confirm_setting).performClick();
        // The members 3001 and 3002 are the selected class; 3003 is outside it and serves as the
        // control.
        String mates = "{\"members\":[3001,3002]}", other = "{\"members\":[3003]}";
        // Splitting on the marker gives 3 parts when it occurs exactly twice, one per member, e.g.
        // "a M b M c" → 3 parts.
        assertTrue(waitFor(() -> call(mates).split("\"selfTrainingTimes\":2").length == 3));
        // The unselected student must keep 0, proving the setting went only to the selection.
        assertTrue(call(other).contains("\"selfTrainingTimes\":0"));
        // A reference comparison: the check passes only once the adapter holds a new list object,
        // not the same list changed in place.
        assertTrue(waitFor(() -> rows.getData() != shown)); // 设置成功 reloads the list
        assertEquals(2, rows.getData().size());
        // 时间增减, 每天惩罚时长 -5: the class's daily reading time goes from 60 to 55 minutes
        idle(600);
        // Selection is entered again on the reloaded list, with idle pauses before and after the
        // click.
        first.getView().findViewById(R.id.stu_select_status_ll).performClick();
        idle(600);
        first.getView().findViewById(R.id.time_add_reduce_tv).performClick();
        Dialog t = ShadowDialog.getLatestDialog();
        t.findViewById(R.id.model_reduce_time_rl).performClick();
        t.findViewById(R.id.tv_prompt_confirm).performClick();
        // The non-empty check is needed because allMatch on an empty stream is true.
        assertTrue(waitFor(() -> !rows.getData().isEmpty() && rows.getData().stream().allMatch(o -> ((StudentDetailsAZBean) o).getStudentDetailsBean().getTotalTime() == 55)));
        assertTrue(send("POST", "/api/v1/users/time", "{\"userId\":3001}").contains("\"totalTime\":55"));
    }

    /**
     * Turns send's checked exception into an unchecked one so call can run inside waitFor lambdas.
     */
    private static String call(String json) {
        try { return send("POST", "/api/v2/manage/students", json); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
