/*
 * Creates a custom group on the server for teacher 2001, with members 3001 and 3003. It then opens
 * 班级管理 and waits until the list holds both official classes and the new group. Only official class
 * and custom group entries are read, by their own name getters, so the check ignores other entries
 * and their order.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.adapter.ClazzSectionAdapter;
import com.xh.article.mine.bean.clazz.ClazzSectionBean;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mine.ui.impl.ClassManagementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J33: 班级管理 lists the teacher's official classes and the custom group made on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ClassManagementTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // Created in setUp, before the screen loads, so the first load of the list already
        // includes the group.
        send("POST", "/api/v1/user/2001/customclazz", "{\"name\":\"兴趣小组\",\"schoolId\":1001,\"members\":[3001,3003]}");
    }

    @Test
    public void listsClassesAndGroups() {
        ClassManagementActivity act = launch(ClassManagementActivity.class, null);
        RecyclerView rv = act.findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        // The list of names is cleared on every check because the condition may be checked more
        // than once. Without clearing, names from earlier checks would pile up.
        assertTrue(waitFor(() -> {
            names.clear();
            for (ClazzSectionBean b : ((ClazzSectionAdapter) rv.getAdapter()).getData()) {
                // Entries of any other type add no name.
                if (b.t instanceof OfficialClazzEntity) names.add(((OfficialClazzEntity) b.t).getClazzName());
                if (b.t instanceof CustomGroupEntity) names.add(((CustomGroupEntity) b.t).getName());
            }
            return names.contains("初一(1)班") && names.contains("初一(2)班") && names.contains("兴趣小组");
        }));
    }
}
