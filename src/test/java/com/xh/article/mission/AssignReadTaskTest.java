/*
 * Drives the reading-task flow as a teacher: it routes straight into reading assignment with one
 * original and moves through object selection and time setting. It then reads the teacher's task
 * list from the server. The checks rely on the original's 300 seconds and the multiplier chosen in
 * the wheel picker giving a 150-second cost.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mission.bean.OriginalInfo;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.ui.impl.SetObjectActivity;
import com.xh.article.mission.ui.impl.SetReadTaskTimeActivity;
import com.xh.common.util.RoutManager;
import com.xh.common.widget.SimpleWheelPickerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** J24: the teacher assigns 《春》 (300 s) as a reading task to class 501 at multiplier 0.5; the teacher's reading list has it at 150 s. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AssignReadTaskTest extends AppTestBase {

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Test
    public void assignsReading() throws Exception {
        // Main is reached and idled first, so the routed activity starts from a running app.
        startToMain();
        idle(1000);
        ArrayList<OriginalInfo> originals = new ArrayList<>();
        // The first argument, 300, is the duration that the multiplier later scales to 150.
        originals.add(new OriginalInfo(300, "9001", "春", 1, 60));
        // Only the originals list, the ids 1001 and 2001 and the teacher name are filled; the
        // other fields are left empty or null.
        RoutManager.toReadAssignment(new ReadTaskInfo("", null, null, null, null, originals, 1001, null, 4,
                2001L, "王老师", null, null), 1);
        SetObjectActivity obj = next(SetObjectActivity.class);
        RecyclerView rv = obj.findViewById(R.id.recyclerview);
        // More than 3 rows means the class list has loaded beyond its first entries.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 3));
        // Position 1 is the class that the list check below expects, 初一(1)班.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        obj.findViewById(R.id.tv_next).performClick();
        SetReadTaskTimeActivity time = next(SetReadTaskTimeActivity.class);
        time.findViewById(R.id.tv_multiple).performClick();
        idle(300);
        // The wheel picker is taken as the only fragment the time screen holds after tv_multiple
        // is pressed.
        SimpleWheelPickerDialog<?> picker = (SimpleWheelPickerDialog<?>) time.getSupportFragmentManager().getFragments().get(0);
        // Position 4 is the multiplier that turns 300 into the 150 checked below.
        picker.wheelPicker.setSelectedItemPosition(4);
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        // onRightView submits, and the screen finishing marks the submit as done.
        time.onRightView();
        assertTrue(waitFor(time::isFinishing));
        String list = get("/api/v1/task/read/list?userId=2001");
        assertTrue(list, list.contains("\"originalName\":\"春\"") && list.contains("\"costTime\":150"));
        // Only the chosen class may appear, not the other one.
        assertTrue(list, list.contains("初一(1)班") && !list.contains("初一(2)班"));
    }
}
