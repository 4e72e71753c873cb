package com.xh.article.mission;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.adpater.StatisticTableAdapter;
import com.xh.article.mission.ui.impl.StatisticTableActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: the teacher's statistics table lists the students of the class. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StatisticTableTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void listsClassStudents() {
        StatisticTableActivity act = launch(StatisticTableActivity.class, null);
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> {
            for (LeaderBoardEntity e : ((StatisticTableAdapter) rv.getAdapter()).getData())
                if ("李明".equals(e.getUserName())) return true;
            return false;
        }));
    }
}
