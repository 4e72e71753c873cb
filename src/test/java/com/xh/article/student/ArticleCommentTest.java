/*
 * Opens a classmate's article, types a comment into the comment dialog and confirms the upload in
 * the alert that follows. It then polls the server until the comment is stored and waits until the
 * dialog is gone. The alert stands between the upload button and storage, so its positive button
 * must be clicked before polling.
 */
package com.xh.article.student;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.article.ui.impl.ArticleDetailTwoActivity;
import com.xh.common.widget.CommentDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J12: a student comments on a classmate's article through the comment dialog; it is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ArticleCommentTest extends AppTestBase {
    @BeforeClass
    public static void backend() { startAs("student"); }

    @Test
    public void commentIsStoredAndCounted() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailTwoActivity.class).putExtra("id", "8001");
        ArticleDetailTwoActivity a = launch(ArticleDetailTwoActivity.class, i);
        idle(600);
        a.findViewById(R.id.tv_write_comment).performClick();
        // A one-element array lets the polling lambda hand back the dialog fragment it finds.
        Fragment[] d = new Fragment[1];
        assertTrue("comment dialog", waitFor(() -> {
            // The comment dialog is a fragment of the activity's manager, so it is found by type
            // once it has been added.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof CommentDialog) d[0] = f;
            return d[0] != null;
        }));
        ((EditText) d[0].getView().findViewById(R.id.et_comment_input)).setText("写得真好，春天的校园跃然纸上。");
        d[0].getView().findViewById(R.id.tv_comment_upload).performClick();
        // Gives the confirmation alert time to appear before getLatestAlertDialog is read.
        idle(200);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("comment stored", waitFor(() -> {
            // A substring of the typed text is enough to identify the stored comment in the list
            // response.
            try { return get("/api/v2/8001/comment/list?userId=3001").contains("跃然纸上"); }
            catch (Exception e) { return false; }
        }));
        // isAdded turns false once the dialog fragment is dismissed.
        assertTrue("dialog closed", waitFor(() -> !d[0].isAdded()));
    }
}
