/*
 * Opens a custom group from 班级管理, checks its title, member count and each member's group label,
 * renames it, and reopens it. Robolectric only records an activity start, so each screen is
 * launched by hand with the intent the previous screen started. Each RecyclerView is measured and
 * laid out before rows are read, because only a laid-out RecyclerView has view holders to find.
 * The rename must reach the detail title, the reopened member rows and both server lists.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.ClassManagementActivity;
import com.xh.article.mine.ui.impl.ClassMemberDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J33: a custom group opened from 班级管理 shows its members, each with the groups it is in, and is renamed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ClassMemberDetailTest extends AppTestBase {

    @BeforeClass
    public static void setUp() throws Exception {
        startAs("teacher");
        // Members 3001 and 3003 make the "2人" count below.
        send("POST", "/api/v1/user/2001/customclazz", "{\"name\":\"兴趣小组\",\"schoolId\":1001,\"members\":[3001,3003]}");
    }

    @Test
    public void showsAndRenamesGroup() throws Exception {
        ClassManagementActivity list = launch(ClassManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The list must hold exactly five entries. Position 4, the last, is the row tapped below,
        // and the title check only passes if that row is the new group.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 5));
        // measure(0, 0) means unspecified size. Without this layout pass,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1280, 800);
        rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item_content).performClick();
        idle(100);
        // Launches the detail from the intent the list recorded, so the group's data comes from
        // the tap.
        ClassMemberDetailActivity act = launch(ClassMemberDetailActivity.class, shadowOf(list).getNextStartedActivity());
        TextView title = act.findViewById(com.xh.xhcore.R.id.tv_title), count = act.findViewById(R.id.tv_count);
        assertTrue(waitFor(() -> "兴趣小组".contentEquals(title.getText()) && "2人".contentEquals(count.getText())));
        RecyclerView members = act.findViewById(R.id.recyclerview);
        members.measure(0, 0);
        members.layout(0, 0, 1280, 800);
        // Reads the group label on the row at position 1 right after the first load, so it must
        // already be the old name.
        assertEquals("兴趣小组", ((TextView) members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_joined_group)).getText().toString());
        act.findViewById(R.id.tv_edit_title).performClick();
        idle(100);
        // The rename dialog is taken as the activity's first fragment, so any other fragment added
        // before it would break this cast.
        ViewGroup dialog = (ViewGroup) ((DialogFragment) act.getSupportFragmentManager().getFragments().get(0)).getView();
        ((EditText) dialog.findViewById(R.id.et_custom_group_name)).setText("书法组");
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
        // Waits until the title shows the new name. Then it reads the server list directly, so the
        // rename must have been stored and not just shown.
        assertTrue(waitFor(() -> "书法组".contentEquals(title.getText())));
        assertTrue(get("/api/v1/user/2001/customclazz").contains("书法组"));
        // The list activity and its laid-out RecyclerView are still held, so the same row can be
        // tapped again without another layout pass.
        act.finish();
        rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item_content).performClick();
        idle(100);
        // A new detail instance loads the members again from the server, so the label checked at
        // 315 comes from stored data.
        RecyclerView again = launch(ClassMemberDetailActivity.class, shadowOf(list).getNextStartedActivity()).findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> again.getAdapter().getItemCount() > 1));
        again.measure(0, 0);
        again.layout(0, 0, 1280, 800);
        assertEquals("书法组", ((TextView) again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_joined_group)).getText().toString());
        // the members carry the new name, in the group list and in the members the main screen loads
        assertFalse(get("/api/v1/user/2001/customclazz").contains("兴趣小组"));
        // The second server list is the member list, and it must no longer carry the old name.
        assertFalse(get("/api/v1/users/2001/custom_classes/members/").contains("兴趣小组"));
    }
}
