/*
 * Hosts the rank list fragment in a bare activity and waits for the default week filter label. It
 * then opens the filter popup, picks its second entry and checks that the label switches to the
 * month board. It also checks that the period text starts on the first day of a month. The popup
 * is reached through Robolectric's latest-popup record, so the filter must open a PopupWindow.
 */
package com.xh.article.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.ranklist.ui.impl.RankListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J27: picking 月 · 总榜 in the rank filter pop shows the month boards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RankPeriodPopTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void switchesToMonth() {
        AppCompatActivity host = launch(AppCompatActivity.class, null);
        RankListFragment page = new RankListFragment();
        // commitNow attaches the fragment synchronously, so getView() below is already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView filter = page.getView().findViewById(R.id.tv_rank_filter);
        assertTrue(waitFor(() -> "周 · 总榜".contentEquals(filter.getText())));
        filter.performClick();
        idle(100);
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.type_list);
        // The popup's list has no view holders until it is measured and laid out; a 100-pixel-high
        // layout is enough to bind position 1.
        types.measure(0, 0);
        types.layout(0, 0, 1280, 100);
        assertEquals("月 · 总榜", ((TextView) types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item)).getText().toString());
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs posted and delayed main-looper work for one virtual second, so the popup's
        // selection reaches the fragment before the label is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> "月 · 总榜".contentEquals(filter.getText())));
        // A month range is written from its 1st day, so the period text must contain "1日至".
        assertTrue(((TextView) page.getView().findViewById(R.id.period)).getText().toString().contains("1日至"));
    }
}
