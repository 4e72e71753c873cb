/*
 * Saves a draft against a newly assigned task and checks that tapping that task in the student's
 * list starts WriteCompositionActivity on the draft, comparing the draft id from the backend with
 * the started screen's id extra.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.article.ui.impl.WriteCompositionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16: a tap on a started new task opens its draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NewTaskDraftTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void startedTaskOpensItsDraft() throws Exception {
        String task = StudentTaskListTest.assign("9101", 3);
        // Only the digits of the save reply are kept, so the reply must carry no digit other than
        // the draft id.
        String id = send("POST", "/api/v1/article/save", "{\"taskId\":\"" + task + "\",\"articleType\":3,\"originalId\":\"9101\","
                + "\"title\":\"草稿\",\"content\":\"写了一半\",\"userId\":3001}").replaceAll("\\D", "");
        Intent i = WriteTaskTest.openFirstTask();
        assertEquals(WriteCompositionActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
    }
}
