/*
 * Checks two rules of the composition assignment flow as a teacher. Before each test, toObjects
 * goes from main to the object screen through tv_set_essay. nothingChosen presses next with no
 * class selected. wordLimits enters the word-count dialog twice through setWords: first invalid,
 * then valid. It then submits and checks the student's task data.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;
import com.xh.article.mission.ui.impl.SetObjectActivity;
import com.xh.article.mission.ui.impl.SetTimeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J22 rules: no class chosen, no next step; the word-count dialog refuses a minimum above the maximum. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AssignRulesTest extends AppTestBase {
    /**
     * Set fresh by toObjects before every test, so each test starts on a new object screen.
     */
    private SetObjectActivity obj;

    @BeforeClass
    public static void setUp() { startAs("teacher"); }

    @Before
    public void toObjects() {
        MainActivity main = startToMain();
        idle(1000);
        main.findViewById(R.id.tv_set_essay).performClick();
        obj = next(SetObjectActivity.class);
    }

    @Test
    public void nothingChosen() {
        obj.findViewById(R.id.tv_next).performClick();
        idle(300);
        // The toast text is the refusal shown when no target is chosen.
        assertEquals("请先选择布置对象！", ShadowToast.getTextOfLatestToast());
        // No activity may be started, so the flow stays on the object screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wordLimits() throws Exception {
        RecyclerView rv = obj.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 3));
        // Position 1 is the class row, as in the other assignment tests.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        obj.findViewById(R.id.tv_next).performClick();
        SetTimeActivity time = next(SetTimeActivity.class);
        time.findViewById(R.id.tv_word_num).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The minimum of 500 is above the maximum of 300, which the dialog must refuse.
        setWords(d, "500", "300", "400");
        assertEquals("最少限制有误", ShadowToast.getTextOfLatestToast());
        // 100 ≤ 600 ≤ 800 is accepted; the same dialog is reused after the refusal.
        setWords(d, "100", "800", "600");
        time.onRightView();
        assertTrue(waitFor(time::isFinishing));
        String stu = get("/api/v1/task/stu/new/list?userId=3001&userType=1");
        // Student 3001 must get the minimum of 100 and the requested count of 600.
        assertTrue(stu, stu.contains("\"minWords\":100") && stu.contains("\"wordsCountRequest\":600"));
    }

    /**
     * Fills minimum, maximum and requested count in that order, then presses the dialog's confirm.
     */
    private static void setWords(Dialog d, String min, String max, String num) {
        ((EditText) d.findViewById(R.id.word_min)).setText(min);
        ((EditText) d.findViewById(R.id.word_max)).setText(max);
        ((EditText) d.findViewById(R.id.word_num)).setText(num);
        d.findViewById(R.id.confirm).performClick();
    }
}
