package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyMarkListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: a mark the student made on an article is listed under 我的摘录. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MyMarkListTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("student");
        send("POST", "/api/v2/mark", "{\"createUserId\":3001,\"createUserType\":1,\"markStyle\":1,\"resourcesId\":\"9002\","
                + "\"resourcesTitle\":\"背影\",\"resourcesType\":1,\"content\":\"我最不能忘记的是他的背影\"}");
    }

    @Test
    public void listsMark() {
        AppCompatActivity host = launch(AppCompatActivity.class, null);
        MyMarkListFragment page = MyMarkListFragment.newInstance(3001, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        android.widget.TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_original_name);
        assertEquals("原文:背影", title.getText().toString());
    }
}
