/*
 * Sets up, as a teacher, one task for student 3002 plus that student's submitted article. The test
 * opens the teacher's task detail for that task with a built StudentWorkEntity. On the unbatched
 * list it presses select mode, select all and return in turn, then polls the student's modify list
 * until the article shows up.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.bean.AssignmentObjectEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.ui.impl.TaskDetailTeacherActivity;
import com.xh.article.mission.ui.impl.UnBatchTaskListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** J23: 批量管理 → select all → 退回修改 sends the submitted article back to its student. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BatchReturnTest extends AppTestBase {
    /**
     * Set once in setUp from the task list and shared by the publish request and the test.
     */
    private static String taskId;

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // The task targets 3002 alone, so the unbatched list should hold one submission.
        send("POST", "/api/v1/task/save", "{\"teacherId\":2001,\"teacherName\":\"王老师\",\"taskType\":3,"
                + "\"originalName\":\"写景\",\"list\":[{\"userId\":3002}]}");
        // With (?s) the pattern spans lines; it keeps only the first taskId value in the response.
        taskId = get("/api/v2/2001/task/list").replaceAll("(?s).*?\"taskId\":\"([^\"]+)\".*", "$1");
        // Links the article to the task through taskId so it appears as a submission.
        send("POST", "/api/v1/article/save/publish", "{\"userId\":3002,\"userType\":1,\"classId\":\"501\","
                + "\"title\":\"校园一角\",\"content\":\"梧桐。\",\"articleType\":3,\"taskId\":\"" + taskId + "\"}");
    }

    @Test
    public void returnsSelected() throws Exception {
        signIn();
        // Only id, task type 3 and class 501 are set, which is what the detail screen is given to
        // find the task.
        StudentWorkEntity work = new StudentWorkEntity();
        work.setId(taskId);
        work.setTaskType(3);
        work.setAssignmentObject(Collections.singletonList(new AssignmentObjectEntity(null, taskId, "501", "初一(1)班")));
        TaskDetailTeacherActivity a = launch(TaskDetailTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailTeacherActivity.class).putExtra("WORK_DETAIL", work));
        Fragment unBatch = null;
        // Keeps the last UnBatchTaskListFragment found; the test fails with a null pointer if none
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof UnBatchTaskListFragment) unBatch = f;
        // The list's id comes from another module's R class, not the app's.
        RecyclerView rv = unBatch.getView().findViewById(com.xh.aartunc.R.id.recycler_view);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        // The three buttons must be pressed in this order: select mode, select all, then return
        // for changes. A 600 ms idle comes before each press.
        for (int id : new int[]{R.id.tv_selectable, R.id.tv_selected_count, R.id.btn_update}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            unBatch.getView().findViewById(id).performClick();
        }
        // Request errors count as not yet, so polling goes on until the article reaches the modify
        // list.
        assertTrue(waitFor(() -> {
            try { return get("/api/v1/article/modify/list?userId=3002").contains("校园一角"); }
            catch (Exception e) { return false; }
        }));
    }
}
