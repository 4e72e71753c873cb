package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.main.ui.impl.WelcomeActivity;
import com.xh.article.mission.ui.impl.CommonCorrectActivity;
import com.xh.article.mission.ui.impl.CorrectPageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J26: 点评选文管理 on the 作业 tab lists a student's self-practice appreciation under 待批 赏析. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommonCorrectTest extends AppTestBase {

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Test
    public void listsArticleToCorrect() {
        WelcomeActivity w = launch(WelcomeActivity.class, null);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(w).getNextStartedActivity()) != null));
        MainActivity main = launch(MainActivity.class, next[0]);
        main.findViewById(R.id.self_judge).performClick();
        assertTrue(waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        CommonCorrectActivity act = launch(CommonCorrectActivity.class, next[0]);
        Fragment page = act.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof CorrectPageFragment);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        assertEquals("读《背影》有感", ((ArticleEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getTitle());
    }
}
