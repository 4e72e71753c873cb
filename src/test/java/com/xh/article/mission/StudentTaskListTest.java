package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16: the student's 作业 tab lists a new task and counts a returned one on 待修改. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StudentTaskListTest extends AppTestBase {
    @BeforeClass
    public static void backend() throws Exception {
        startAs("student");
        send("POST", "/api/v2/article/correct/return", "{\"articleId\":\"" + handIn(assign("9101", 3)) + "\"}");
        assign("9002", 1);
    }

    /** The teacher gives library item id to class 501; returns the new task's id. */
    static String assign(String id, int type) throws Exception {
        send("POST", "/api/v1/task/assign", "{\"classId\":\"501\",\"taskType\":" + type + ",\"teacherId\":2001,\"costTime\":1,"
                + "\"handOverTimeInterval\":3,\"originals\":[{\"originalId\":\"" + id + "\",\"originalName\":\"T" + id + "\"}]}");
        return get("/api/v2/3001/task/list?pageSize=1").replaceAll(".*?\"taskId\":\"(\\w+)\".*", "$1");
    }

    /** Student 3001 hands in an article for the task; returns its id. */
    static String handIn(String taskId) throws Exception {
        return send("POST", "/api/v1/article/save/publish", "{\"taskId\":\"" + taskId + "\",\"title\":\"校园一角\","
                + "\"content\":\"操场边的梧桐树。\",\"userId\":3001,\"classId\":\"501\"}").replaceAll("\\D", "");
    }

    /** The shown texts under the view, after a tablet-sized layout. */
    static String texts(View v) {
        if (v.getParent() == null) { v.measure(1280 | 1 << 30, 800 | 1 << 30); v.layout(0, 0, 1280, 800); }
        if (v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    @Test
    public void newAndReturnedTasks() {
        View root = launch(MainActivity.class, null).getWindow().getDecorView();
        assertTrue("new task listed", waitFor(() -> texts(root).contains("T9002")));
        assertTrue("待修改 counts 1", texts(root.findViewById(R.id.tab_student)).contains("待修改|1|"));
    }
}
