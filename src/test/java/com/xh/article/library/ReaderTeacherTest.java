/*
 * As the teacher, opens NiceArticleDetailActivity on material 9101 with type 110, waits for the
 * nmv view to become visible, and checks that the reading-assignment button is hidden. Clicking
 * tv_assignment starts the next screen with a SetObjectReq under SET_TASK. The test asserts task
 * type 3, original type 11004 and original id 9101.
 */
package com.xh.article.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.NiceArticleDetailActivity;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.common.constants.Constants;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8, teacher: a composition material opens in the material view, and 布置作文 assigns it as a composition task on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReaderTeacherTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("teacher"); }

    @Test
    public void materialAssignsComposition() throws Exception {
        signIn();
        Constants.CLASS_INFO_INITED = true; // as the main screen leaves it
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NiceArticleDetailActivity.class)
                .putExtra("id", "9101").putExtra("type", 110).putExtra("IS_WRITE", true);
        NiceArticleDetailActivity a = launch(NiceArticleDetailActivity.class, in);
        TextView assign = a.findViewById(R.id.tv_assignment);
        // The test waits for nmv to show before it checks or clicks either button.
        assertTrue(waitFor(() -> a.findViewById(R.id.nmv).getVisibility() == View.VISIBLE));
        // For this type-110 material, only the composition button is expected; tv_assignment_read
        // stays GONE.
        assertEquals(View.GONE, a.findViewById(R.id.tv_assignment_read).getVisibility());
        assign.performClick();
        Intent[] n = new Intent[1];
        assertTrue(waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        SetObjectReq task = (SetObjectReq) n[0].getSerializableExtra("SET_TASK");
        assertEquals(3, task.getTaskType());
        // 11004 is the same subtype that MaterialColumnTest gives the 文本素材 column.
        assertEquals(11004, task.getOriginalType());
        assertEquals("9101", task.getOriginalId());
    }
}
