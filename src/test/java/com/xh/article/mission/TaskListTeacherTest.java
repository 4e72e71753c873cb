/*
 * Seeds one task for student 3001 and drives TaskListTeacherFragment inside MainActivity. It
 * checks the row's name, class and due time, then deletes the task through the right menu and
 * recovers it. Both actions call onItemChildClick directly with a new view whose id selects the
 * action, then confirm the dialog that follows.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.adpater.TaskListTecAdapter;
import com.xh.article.mission.ui.impl.TaskListTeacherFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** J21: the teacher's 作业 tab lists an assigned task with its due time, deletes it and recovers it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TaskListTeacherTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/task/save", "{\"teacherId\":2001,\"teacherName\":\"T\",\"taskType\":2,"
                + "\"originalName\":\"春天的作文\",\"handOverTime\":2,\"list\":[{\"userId\":3001}]}");
    }

    @Test
    public void deletesAndRecoversTask() throws Exception {
        MainActivity main = startToMain();
        // The loop keeps the last fragment of the class if several are present.
        TaskListTeacherFragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments())
            if (x instanceof TaskListTeacherFragment) f = (TaskListTeacherFragment) x;
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> ((TaskListTecAdapter) list.getAdapter()).getData().size() == 1));
        TaskListTecAdapter adapter = (TaskListTecAdapter) list.getAdapter();
        assertEquals("春天的作文", adapter.getItem(0).getOriginalName());
        assertEquals("初一(1)班", adapter.getItem(0).getAssignmentObject().get(0).getClassName());
        // The due date is today plus the handOverTime of 2 days, at 22:00, with the date in
        // LocalDate's ISO form yyyy-MM-dd.
        assertEquals("截止时间：" + LocalDate.now().plusDays(2) + " 22:00",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());

        View menu = new View(main);
        menu.setId(R.id.right_menu);
        f.onItemChildClick(adapter, menu, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After delete, the row's deleteStatus is 4 in the adapter, while the backend list reports
        // 1.
        assertTrue(waitFor(() -> adapter.getItem(0).getDeleteStatus() == 4));
        assertTrue(get("/api/v2/2001/task/list").contains("\"deleteStatus\":1"));
        // The same view gets the recovery id, so the next call takes the recover path for row 0.
        menu.setId(R.id.tv_recovery);
        f.onItemChildClick(adapter, menu, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> adapter.getItem(0).getDeleteStatus() == 0));
    }
}
