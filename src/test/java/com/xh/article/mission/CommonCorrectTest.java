/*
 * Publishes one self-practice appreciation for 3001 and opens the correction list from main, which
 * should hold it next to a second article titled 读《背影》有感. The first row is opened and scored 9
 * then 2 before 提交并批改下一篇 is pressed. The test then waits until the screen shows the next article's
 * material and text, long-presses that text and expects highlight spans. Last, it checks the
 * server for the score and for the article among those the teacher has corrected.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.ui.impl.CommonCorrectActivity;
import com.xh.article.mission.ui.impl.CorrectPageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J26: 点评选文管理 on the 作业 tab lists the students' self-practice appreciations under 待批 赏析; the teacher scores
 *  the first 92 with 提交并批改下一篇, it is stored as corrected by the teacher (我批的) and the next one follows,
 *  its text selectable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommonCorrectTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/article/save/publish", "{\"userId\":3001,\"userType\":1,\"classId\":\"501\","
                + "\"title\":\"读《春》有感\",\"content\":\"春天来了。\",\"articleType\":1}");
    }

    @Test
    public void correctsArticlesInTurn() throws Exception {
        MainActivity main = startToMain();
        main.findViewById(R.id.self_judge).performClick();
        CommonCorrectActivity act = next(CommonCorrectActivity.class);
        Fragment page = act.getSupportFragmentManager().getFragments().get(0);
        // The first attached fragment must be the correction page for the 待批 list.
        assertTrue(page instanceof CorrectPageFragment);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The list must hold 2 rows, and row 0 must have a view holder so it can be clicked.
        assertTrue(waitFor(() -> rows.getData().size() == 2 && rv.findViewHolderForAdapterPosition(0) != null));
        // The first row's id is kept for the server checks at the end.
        String first = ((ArticleEntity) rows.getData().get(0)).getId();
        assertEquals("读《背影》有感", ((ArticleEntity) rows.getData().get(1)).getTitle());
        idle(1000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleDetailTwoActivity correct = next(ArticleDetailTwoActivity.class);
        // Pressing digits 9 and 2 scores 92, and the last key submits and moves on; each press
        // follows a 600 ms idle.
        for (int key : new int[]{R.id.tv_correct_mode_two_9, R.id.tv_correct_mode_two_2, R.id.tv_submit_and_jump}) {
            idle(600);
            correct.findViewById(key).performClick();
        }
        TextView original = correct.findViewById(R.id.tv_material);
        assertTrue(waitFor(() -> original.getText().toString().contains("背影"))); // the next one, 读《背影》有感
        ViewGroup text = correct.findViewById(R.id.adatation_view);
        // Waits until the text view no longer shows the first article, so the long-press acts on
        // the next one.
        assertTrue(waitFor(() -> !((TextView) text.getChildAt(0)).getText().toString().contains("春天来了")));
        TextView content = (TextView) text.getChildAt(0);
        content.performLongClick();
        // The long press must leave the text as a Spanned with at least one BackgroundColorSpan.
        assertTrue("the next one's text selects", content.getText() instanceof Spanned
                && ((Spanned) content.getText()).getSpans(0, content.length(), BackgroundColorSpan.class).length > 0);
        // The first article must be stored with the score 92.
        assertTrue(get("/api/v1/article/" + first + "/detail").contains("\"score\":92"));
        // correctState 2 with corrector 2001 must list the first article's id.
        assertTrue(send("POST", "/api/v1/article/corrected", "{\"userId\":2001,\"correctState\":2}").contains(first));
    }
}
