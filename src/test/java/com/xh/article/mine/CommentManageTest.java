/*
 * Posts a comment from student 3001 on article 8001, then opens the teacher's comment management.
 * The screen's CommentManagePageFragment pages are collected in fragment-manager order. The test
 * expects that one comment on the first page and shields it. It then checks the article's comment
 * list on the server and the second page, which must list the comment as shielded once reloaded.
 * Both pages' RecyclerViews are fetched before anything changes, so the same views are read
 * throughout.
 */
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

import java.util.ArrayList;
import java.util.List;


/** J31: a student's comment appears in the teacher's comment management; 屏蔽 hides it and lists it as reviewed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommentManageTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // The comment is posted in setUp, so the pending page's first load already holds exactly
        // one entry.
        send("POST", "/api/v1/3001/comment",
                "{\"articleId\":\"8001\",\"userId\":3001,\"schoolId\":1001,\"content\":\"写得真好\"}");
    }

    @Test
    public void listsAndShieldsStudentComment() {
        CommentManageActivity act = launch(CommentManageActivity.class, null);
        List<CommentManagePageFragment> pages = new ArrayList<>(); // 待审核, 已审核
        // Only pages of this fragment type are kept, so other fragments in the manager do not
        // shift the indexes 0 and 1.
        for (Fragment x : act.getSupportFragmentManager().getFragments())
            if (x instanceof CommentManagePageFragment) pages.add((CommentManagePageFragment) x);
        RecyclerView list = pages.get(0).getView().findViewById(R.id.recyclerview), done = pages.get(1).getView().findViewById(R.id.recyclerview);
        // The null check keeps the cast and getData from running before the page has set its
        // adapter.
        assertTrue(waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        CommentBean c = (CommentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("写得真好", c.getContent());

        // The pending list is never laid out here, so the tap depends on
        // findViewHolderForAdapterPosition already finding row 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shield).performClick();
        assertTrue("left out of the article's comments", waitFor(() -> {
            // get throws a checked exception, which the lambda cannot pass on. A failed request
            // counts as "not yet" and the wait goes on.
            try { return !get("/api/v2/8001/comment/list?userId=2001").contains("写得真好"); } catch (Exception e) { return false; }
        }));
        // The reviewed page is reloaded explicitly so its list reflects the shield made on the
        // pending page.
        pages.get(1).reFresh();
        assertTrue("listed as reviewed", waitFor(() -> ((BaseQuickAdapter<?, ?>) done.getAdapter()).getData().size() == 1));
        assertTrue("reads as shielded", ((CommentBean) ((BaseQuickAdapter<?, ?>) done.getAdapter()).getData().get(0)).isShield());
    }
}
