/*
 * Opens the rank-detail screen for the month integral board as a teacher, waits for its rows, then
 * clicks the first row and checks which screen is started and with which extras. The row click is
 * checked only through Robolectric's record of started activities. The next screen is never shown,
 * so only the intent's target class and its two extras are verified.
 */
package com.xh.article.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.ranklist.bean.RankBean;
import com.xh.article.ranklist.bean.RankType;
import com.xh.article.ranklist.ui.impl.RankListDetailAct;
import com.xh.article.ranklist.ui.impl.RankPeriod;
import com.xh.article.ranklist.ui.impl.RankPersonalAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J27: the month integral board lists every student; a row opens that student's page for the month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RankListDetailTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void monthIntegralBoardOpensStudent() {
        // Both extras carry enum ordinals, so reordering the constants of RankType or RankPeriod
        // changes what the screen receives.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RankListDetailAct.class)
                .putExtra("rank_type", RankType.IntegralRank.ordinal()).putExtra("period", RankPeriod.MONTH_ALL.ordinal());
        RankListDetailAct act = launch(RankListDetailAct.class, i);
        assertEquals("上月.积分总榜", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = act.findViewById(R.id.dataList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Rows arrive asynchronously, and the result of waitFor is asserted. A board that never
        // reaches exactly 4 rows therefore fails here, not at the click below.
        assertTrue(waitFor(() -> adapter.getData().size() == 4));
        // Until a measure and layout pass runs, the RecyclerView has bound no view holders and
        // findViewHolderForAdapterPosition(0) returns null. measure(0, 0) passes UNSPECIFIED
        // specs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(RankPersonalAct.class.getName(), next.getComponent().getClassName());
        assertEquals(((RankBean) adapter.getData().get(0)).getStudentId(), next.getStringExtra("student_id"));
        // The -1 default makes a missing extra fail instead of matching ordinal 0.
        assertEquals(RankPeriod.MONTH_ALL.ordinal(), next.getIntExtra("rank_period", -1));
    }
}
