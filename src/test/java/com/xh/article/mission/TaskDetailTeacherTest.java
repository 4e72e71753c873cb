/*
 * Seeds a writing task for two students with one submitted article. It then takes the teacher from
 * the task list in MainActivity to TaskDetailTeacherActivity, opens the article from the 未批 list
 * in ArticleDetailTwoActivity and scores it. Started screens are never followed automatically, so
 * each recorded intent is launched by hand. The score is confirmed on the backend first, and only
 * then is the same task intent launched again to read the 已批 list.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.adpater.TaskListTecAdapter;
import com.xh.article.mission.ui.impl.BatchedTaskListFragment;
import com.xh.article.mission.ui.impl.TaskDetailTeacherActivity;
import com.xh.article.mission.ui.impl.TaskListTeacherFragment;
import com.xh.article.mission.ui.impl.UnBatchTaskListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J23: the teacher opens a task from the 作业 tab, finds the submitted article under 未批 and scores it 85; it is then labelled 良好 under 已批. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TaskDetailTeacherTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/task/save", "{\"teacherId\":2001,\"teacherName\":\"王老师\",\"taskType\":3,\"originalId\":\"9101\","
                + "\"originalName\":\"写景的五种方法\",\"list\":[{\"userId\":3001},{\"userId\":3002}]}");
        // First taskId in the teacher's list, used to tie the article below to the task.
        String taskId = get("/api/v2/2001/task/list").replaceAll("(?s).*?\"taskId\":\"([^\"]+)\".*", "$1");
        // Only 3002 submits here, so the 未批 list is expected to hold one article.
        send("POST", "/api/v1/article/save/publish", "{\"userId\":3002,\"userType\":1,\"userName\":\"张华\",\"classId\":\"501\","
                + "\"schoolId\":1001,\"title\":\"校园一角\",\"content\":\"操场边的梧桐树。\",\"articleType\":3,\"taskId\":\"" + taskId + "\"}");
    }

    @Test
    public void correctsSubmittedArticle() throws Exception {
        MainActivity main = startToMain();
        TaskListTeacherFragment tasks = find(main.getSupportFragmentManager().getFragments(), TaskListTeacherFragment.class);
        RecyclerView list = tasks.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> ((TaskListTecAdapter) list.getAdapter()).getData().size() == 1));
        // onItemChildClick is called directly with a new view carrying only the card's id, so the
        // fragment's handling of that id for row 0 runs without a real tap.
        View card = new View(main);
        card.setId(R.id.cardview);
        tasks.onItemChildClick((TaskListTecAdapter) list.getAdapter(), card, 0);
        Intent task = shadowOf(main).getNextStartedActivity();
        TaskDetailTeacherActivity detail = launch(TaskDetailTeacherActivity.class, task);
        UnBatchTaskListFragment unBatch = find(detail.getSupportFragmentManager().getFragments(), UnBatchTaskListFragment.class);
        // This list's id comes from the com.xh.aartunc resources, not the app's own R.
        RecyclerView rv = unBatch.getView().findViewById(com.xh.aartunc.R.id.recycler_view);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        ArticleEntity article = (ArticleEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        assertEquals("校园一角", article.getTitle());
        assertEquals("未批", level(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] open = new Intent[1];
        assertTrue(waitFor(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        ArticleDetailTwoActivity correct = launch(ArticleDetailTwoActivity.class, open[0]);
        // Taps 8, then 5, then submit and jump, which the backend check below expects to store a
        // score of 85; a 600 ms idle comes before each tap.
        for (int key : new int[]{R.id.tv_correct_mode_two_8, R.id.tv_correct_mode_two_5, R.id.tv_submit_and_jump}) {
            idle(600);
            correct.findViewById(key).performClick();
        }
        // Polls the article's detail on the backend, with a failed request counted as not yet
        // scored.
        assertTrue(waitFor(() -> {
            try { return get("/api/v1/article/" + article.getId() + "/detail").contains("\"score\":85"); }
            catch (Exception e) { return false; }
        }));
        TaskDetailTeacherActivity again = launch(TaskDetailTeacherActivity.class, task);
        RecyclerView done = find(again.getSupportFragmentManager().getFragments(), BatchedTaskListFragment.class)
                .getView().findViewById(com.xh.aartunc.R.id.recycler_view);
        // The adapter may not be set right after launch, hence the null check before reading its
        // data.
        assertTrue(waitFor(() -> done.getAdapter() != null && ((BaseQuickAdapter<?, ?>) done.getAdapter()).getData().size() == 1));
        assertEquals("良好", level(done));
    }

    /** The level label of a task list's first row (未批 / 已阅 / 良好 / 优秀). */
    private static String level(RecyclerView rv) {
        // getChildAt(0) is the first attached row view, which is row 0 only while the list is not
        // scrolled.
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_article_level)).getText().toString();
    }

    private static <F> F find(java.util.List<Fragment> fs, Class<F> cls) {
        // Returns the first fragment of the class, or null when there is none, which then fails at
        // the caller's getView.
        for (Fragment f : fs) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }
}
