package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.article.ui.impl.WriteCompositionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J16: a tap on a new task opens what its type and state call for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NewTaskTapTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void unknownTypeAsksForAnUpdate() throws Exception {
        StudentTaskListTest.assign("9002", 0);
        assertNull(WriteTaskTest.openFirstTask());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未知类型，请更新版本后再试", shadowOf(d).getMessage().toString());
    }

    @Test
    public void startedTaskOpensItsDraft() throws Exception {
        String task = StudentTaskListTest.assign("9101", 3);
        String id = send("POST", "/api/v1/article/save", "{\"taskId\":\"" + task + "\",\"articleType\":3,\"originalId\":\"9101\","
                + "\"title\":\"草稿\",\"content\":\"写了一半\",\"userId\":3001}").replaceAll("\\D", "");
        Intent i = WriteTaskTest.openFirstTask();
        assertEquals(WriteCompositionActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
    }
}
