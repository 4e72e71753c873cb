package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.mine.ui.impl.CommentManageActivity;
import com.xh.article.mine.ui.impl.CommentManagePageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** J31: a student's comment appears in the teacher's comment management. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommentManageTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/3001/comment",
                "{\"articleId\":\"8001\",\"userId\":3001,\"schoolId\":1001,\"content\":\"写得真好\"}");
    }

    @Test
    public void listsStudentComment() {
        CommentManageActivity act = launch(CommentManageActivity.class, null);
        CommentManagePageFragment page = null;
        for (Fragment x : act.getSupportFragmentManager().getFragments())
            if (x instanceof CommentManagePageFragment && page == null) page = (CommentManagePageFragment) x;
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        CommentBean c = (CommentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("写得真好", c.getContent());
    }
}
