/*
 * Opens student management for a school that has delegates, finds 张华's row, and drags it to open
 * its swipe menu. Tapping the menu must make that student the class delegate. The result is read
 * from the server by posting a members query for 3002 until the answer carries "character":"1".
 * The flag at the start is set because the screen reads it from shared preferences. The touch
 * events need the row laid out at a real width.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.ui.impl.StudentManagementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J32: swiping a student's row and tapping its menu makes them the class delegate on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DelegateTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void setsDelegate() throws Exception {
        XHSPUtil.put("SCHOOL_WHETHER_CHARACTER", true); // as the start stores it for a school with delegates
        StudentManagementActivity act = launch(StudentManagementActivity.class, null);
        Fragment first = act.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = first.getView().findViewById(R.id.recyclerView);
        // Two students must have loaded before the search by name can run over the list.
        assertTrue(waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2));
        int pos = 0;
        // Walks the rows until 张华 is found. It throws IndexOutOfBoundsException if no row has that
        // name.
        while (!"张华".equals(((StudentDetailsAZBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(pos))
                .getStudentDetailsBean().getStudentName())) pos++;
        // An exact width of 1280 gives the swipe layout a real width, where measure(0, 0) would
        // not. The drag below then runs from x 1200 to 0, a 1200 px leftward swipe at y 10.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1280, 800);
        View swipe = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.swipe_item_layout);
        long t = SystemClock.uptimeMillis();
        swipe.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1200, 10, 0));
        swipe.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 10, 0));
        swipe.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 10, 0));
        // Tapping the menu after the swipe is what sends the delegate change.
        swipe.findViewById(R.id.right_menu).performClick();
        // The query is posted again on each check, so the wait lasts until the server reports the
        // change.
        assertTrue(waitFor(() -> call("{\"members\":[3002]}").contains("\"character\":\"1\"")));
    }

    /**
     * send throws a checked exception. Rethrowing it unchecked lets call be used inside the
     * waitFor lambda.
     */
    private static String call(String json) {
        try { return send("POST", "/api/v2/manage/students", json); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
