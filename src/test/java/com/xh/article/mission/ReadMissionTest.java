/*
 * Builds a reading task for classes 501 and 502 with one reading already submitted. It then takes
 * the teacher from ReadMissionListAct to ReadMissionDetailAct and checks the unread count before
 * and after switching class in the header pop. The list tap only records a start, so the test
 * takes the recorded intent and launches the detail screen itself.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.library.NiceArticleDetailTest;
import com.xh.article.mission.ui.impl.ReadMissionDetailAct;
import com.xh.article.mission.ui.impl.ReadMissionListAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J25: the teacher follows a reading task of classes 501 and 502: one of 501's two students has not read it yet, none of 502's has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReadMissionTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/task/assign", "{\"teacherId\":2001,\"teacherName\":\"王老师\",\"taskType\":4,\"classId\":\"501,502\","
                + "\"originals\":[{\"originalId\":\"9001\",\"originalName\":\"春\",\"originalType\":100,\"costTime\":300}]}");
        // The id of the first task in the teacher's reading list, taken as the one just assigned.
        String taskId = get("/api/v1/task/read/list?userId=2001").replaceAll("(?s).*?\"taskId\":\"([^\"]+)\".*", "$1");
        // Student 3001 submits a reading with cumulativeTime 120 on that task.
        send("POST", "/api/v1/task/read/submit", "{\"userId\":3001,\"taskId\":\"" + taskId + "\",\"cumulativeTime\":120}");
    }

    @Test
    public void showsUnreadCount() {
        ReadMissionListAct list = launch(ReadMissionListAct.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Waits for both the data and a bound holder for row 0, since the tap below needs that
        // row's view.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_mission_hand_in_info).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ReadMissionDetailAct detail = launch(ReadMissionDetailAct.class, next);
        TextView unread = detail.findViewById(R.id.tv_un_read);
        assertTrue(waitFor(() -> "1".equals(unread.getText().toString())));
        RecyclerView rows = detail.findViewById(R.id.rcv);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        detail.findViewById(R.id.include_header_smv).performClick(); // the class pop
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        // The pop's content is searched for the view showing 初一(2)班 and that view is tapped, after
        // which the count must change from 1 to 2.
        NiceArticleDetailTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "初一(2)班").performClick();
        assertTrue(waitFor(() -> "2".equals(unread.getText().toString())));
    }
}
