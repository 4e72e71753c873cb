/*
 * Sets up two corrected articles: a newly published one scored 70, and article 8002 scored 95. The
 * test opens the 已批 list, checks that both rows are there, then opens the header filter popup and
 * picks its fourth item. Only the article scored 95 may remain.
 */
package com.xh.article.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.ui.impl.CommonCorrectedActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J26 rule: 已批 with the rating filter 优秀 keeps only the article scored 90 or more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommonCorrectedTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // The id of the published article is taken from the response, which the pattern expects to
        // contain a string "id".
        String id = send("POST", "/api/v1/article/save/publish", "{\"userId\":3001,\"userType\":1,\"classId\":\"501\","
                + "\"title\":\"读《春》有感\",\"content\":\"春天来了。\",\"articleType\":1}").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        send("POST", "/api/v1/article/correct", "{\"articleId\":\"" + id + "\",\"score\":70,\"correctorId\":2001}");
        // Article 8002 is assumed to exist already; at 95 it is the only one of the two at 90 or
        // above.
        send("POST", "/api/v1/article/correct", "{\"articleId\":\"8002\",\"score\":95,\"correctorId\":2001}");
    }

    @Test
    public void filtersByRating() {
        signIn();
        CommonCorrectedActivity act = launch(CommonCorrectedActivity.class, null);
        RecyclerView rv = act.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertTrue(waitFor(() -> list.getData().size() == 2));
        act.findViewById(R.id.include_header_smv).performClick();
        // The popup's items are the children of the first child of its content view.
        ViewGroup items = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // Item index 3 is the 优秀 filter.
        items.getChildAt(3).performClick();
        assertTrue(waitFor(() -> list.getData().size() == 1));
        // The remaining row must be the article scored 95.
        assertEquals("读《背影》有感", ((ArticleEntity) list.getData().get(0)).getTitle());
    }
}
