package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.common.util.UserInfoUtil;
import com.xh.article.mine.ui.impl.ClassManagementActivity;
import com.xh.article.mine.ui.impl.ClassMemberDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J33: a custom group opened from 班级管理 shows its members, and renaming it is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ClassMemberDetailTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        send("POST", "/api/v1/user/2001/customclazz", "{\"name\":\"兴趣小组\",\"schoolId\":1001,\"members\":[3001,3003]}");
    }

    @Test
    public void showsAndRenamesGroup() throws Exception {
        UserInfoUtil.setCPVDUser(null); // drops the user that an earlier test class left in memory
        ClassManagementActivity list = launch(ClassManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 5));
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item_content).performClick();
        idle(100);
        ClassMemberDetailActivity act = launch(ClassMemberDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("兴趣小组", ((TextView) act.findViewById(com.xh.xhcore.R.id.tv_title)).getText().toString());
        TextView count = act.findViewById(R.id.tv_count);
        assertTrue(waitFor(() -> "2人".equals(count.getText().toString())));
        act.findViewById(R.id.tv_edit_title).performClick();
        idle(100);
        View dialog = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) dialog = f.getView();
        ((EditText) dialog.findViewById(R.id.et_custom_group_name)).setText("书法组");
        clickText(dialog, "确定");
        assertTrue(waitFor(() -> get0("/api/v1/user/2001/customclazz").contains("书法组")));
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String get0(String path) {
        try { return get(path); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
