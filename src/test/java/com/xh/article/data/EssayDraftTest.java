package com.xh.article.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xh.article.AppTestBase;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.impl.WriteEssayModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.function.MyEssayEntiyFunction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local essay drafts the writing jobs rest on: one row per draft id, found by task and user, deleted by task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", application = StorageGrantedApp.class)
public class EssayDraftTest extends AppTestBase {
    @BeforeClass
    public static void user() { startAs("student"); }

    @Test
    public void aDraftIsSavedOnceFoundByTaskAndUserAndDeletedWithItsTask() {
        MyEssayEntiyFunction drafts = DBUtil.getMyEssayEntiyService();
        WriteEssayModel model = new WriteEssayModel();
        model.saveLocal("tmp1", "春", "初稿", "T1", 60, null);
        model.saveLocal("tmp1", "春天", "二稿", "T1", 90, null);
        model.saveLocal("tmp2", "秋", "另一篇", "T2", 30, null);
        assertEquals(2, drafts.count());
        MyEssayEntiy draft = drafts.queryByTaskIdAndUserId("T1", 3001);
        assertEquals("二稿", draft.getContent());
        assertEquals(WriteEssayModel.LOCAL_SAVE, draft.getReleaseStatus());
        assertNull(drafts.queryByTaskIdAndUserId("T1", 3002));
        drafts.deleteByTaskId("T1");
        assertNull(drafts.queryByArticleIdAndUserId("tmp1", 3001));
        assertEquals("另一篇", drafts.queryByArticleIdAndUserId("tmp2", 3001).getContent());
    }
}
