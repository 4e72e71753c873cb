/*
 * As the student, opens BatchAssignActivity on the 経典散文 column and clicks its first article. It
 * then launches MainActivity with the intent returned by signIn and waits for the ll_direct bar in
 * MeiwenLibraryFragment to become visible. Next it closes control id 1 for class 501 with a PUT to
 * the stub backend and posts UPDATE_TAGS, after which the bar must become GONE. The article is
 * opened before the main screen is launched, and the first visibility check depends on that order.
 */
package com.xh.article.library;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.ui.impl.BatchAssignActivity;
import com.xh.article.main.ui.impl.*;
import com.xh.common.evenbus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4, student: the continue-reading bar shows the column last read from, and goes once the teacher closes that column for the class. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ContinueReadingTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void barFollowsOpenColumns() throws Exception {
        // signIn returns the intent for the main screen; it is kept so that MainActivity can be
        // launched later, after the article has been opened.
        Intent main0 = signIn();
        ColumnEntity col = new ColumnEntity("经典散文", 2, 100, 0);
        col.setQuestionUserType(100);
        col.setQuestionSubType(1);
        BatchAssignActivity list = launch(BatchAssignActivity.class, BatchAssignActivity.newIntent(col));
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        assertTrue(waitFor(() -> ad.getData().size() == 2));
        ad.getOnItemClickListener().onItemClick(ad, null, 0); // opens 春 and keeps it as last read
        MainActivity main = launch(MainActivity.class, main0);
        View bar = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiwenLibraryFragment).findFirst().get().getView().findViewById(R.id.ll_direct);
        assertTrue(waitFor(() -> bar.getVisibility() == View.VISIBLE));
        // No screen makes this change; the backend is changed directly, with openStatus=2 for
        // controlIds ["1"] in class 501.
        send("PUT", "/api/v1/library/control?classId=501&controlType=1&openStatus=2", "{\"controlIds\":[\"1\"]}");
        // The PUT changes only the backend; posting UPDATE_TAGS on the default EventBus is what
        // the test relies on to make the screen refresh the bar.
        EventBus.getDefault().post(new MessageEvent("UPDATE_TAGS"));
        assertTrue(waitFor(() -> bar.getVisibility() == View.GONE));
    }
}
