package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J29: 取消收藏 on a collected composition (作文 tab) un-collects it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UncollectCompositionTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        get("/api/v1/collect/3?userId=2001&resourceId=8001");
    }

    @Test
    public void uncollects() throws Exception {
        MyCollectionActivity act = launch(MyCollectionActivity.class, null);
        ((ViewPager) act.findViewById(R.id.custom_view_pager)).setCurrentItem(2);
        View page = act.getSupportFragmentManager().getFragments().get(2).getView();
        TextView count = page.findViewById(R.id.tv_list_count);
        assertTrue(waitFor(() -> count.getText().toString().startsWith("共1篇")));
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_collect).performClick();
        assertTrue(waitFor(() -> count.getText().toString().startsWith("共0篇")));
        assertTrue(get("/api/v1/article/8001/collect?userId=2001").contains("\"collectStatus\":2"));
    }
}
