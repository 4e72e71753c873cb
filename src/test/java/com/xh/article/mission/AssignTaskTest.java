/*
 * Assigns a composition as a teacher, going from main to class selection and then to the time
 * screen. There it adds a postscript and submits, then reads the new tasks for two students from
 * the server. Student 3001 must get the task with a due time of tomorrow at 22:00; student 3003
 * must not get it.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.ui.impl.SetObjectActivity;
import com.xh.article.mission.ui.impl.SetTimeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;

/** J22: the teacher assigns a composition to class 501 from the 作业 tab; its students get it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AssignTaskTest extends AppTestBase {

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Test
    public void assignsToClass() throws Exception {
        MainActivity main = startToMain();
        idle(1000);
        main.findViewById(R.id.tv_set_essay).performClick();
        SetObjectActivity obj = next(SetObjectActivity.class);
        RecyclerView rv = obj.findViewById(R.id.recyclerview);
        // More than 3 rows means the class list has loaded before a row is picked.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 3));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        obj.findViewById(R.id.tv_next).performClick();
        SetTimeActivity time = next(SetTimeActivity.class);
        ((EditText) time.findViewById(R.id.et_postscript)).setText("写满一页");
        // Submits; the screen finishing marks the save as done.
        time.onRightView();
        assertTrue(waitFor(time::isFinishing));
        String stu = get("/api/v1/task/stu/new/list?userId=3001&userType=1");
        assertTrue(stu, stu.contains("写满一页"));
        // Tomorrow at 22:00 in the JVM's default zone, as epoch milliseconds. This must match the
        // zone the app uses to build handOverTime.
        long due = LocalDate.now().plusDays(1).atTime(22, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue(stu, stu.contains("\"handOverTime\":" + due)); // 明天 is preselected: due tomorrow at 22:00
        // 3003 is outside the chosen class, so the postscript must be missing from that student's
        // tasks.
        assertTrue(!get("/api/v1/task/stu/new/list?userId=3003&userType=1").contains("写满一页"));
    }
}
