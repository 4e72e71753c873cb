/*
 * Files a report from student 3001 about article 8002, then opens 我的反馈. The list must show that
 * one report, with its origin line and type label. The feedback app entry must be visible.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyFeedbackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J34: a report the user filed is listed in 我的反馈, with the entry to the feedback app shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MyFeedbackTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("student");
        // reportType 2 is the value the row must show as "借鉴文章". The title is the one the origin
        // line wraps.
        send("POST", "/api/v1/comment/article/report", "{\"articleId\":\"8002\",\"articleTitle\":\"读《背影》有感\","
                + "\"userId\":3001,\"reportType\":2,\"content\":\"抄袭了课文\"}");
    }

    @Test
    public void listsFiledReport() {
        MyFeedbackActivity act = launch(MyFeedbackActivity.class, null);
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        // Laid out so row 0's holder can be read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The stored title already holds 《背影》, and the row wraps it in one more pair of book-title
        // marks.
        assertEquals("举报原文：《读《背影》有感》", ((TextView) row.findViewById(R.id.tv_report_origin)).getText().toString());
        assertEquals("借鉴文章", ((TextView) row.findViewById(R.id.tv_report_type_value)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_feed_back).getVisibility());
    }
}
