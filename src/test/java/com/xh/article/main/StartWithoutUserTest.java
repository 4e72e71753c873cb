package com.xh.article.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.main.ui.impl.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J1 without a platform user: the start shows the "launch from the platform" dialog and opens no other screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartWithoutUserTest extends AppTestBase {
    @BeforeClass
    public static void noUser() {
        startAs("student");
        System.clearProperty("xh.platform.user");
    }

    @Test
    public void startAsksToLaunchFromThePlatform() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        idle(500);
        String tip = welcome.getString(R.string.launch_from_zty);
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= contains(d.getWindow().getDecorView(), tip);
        }
        assertTrue(shown);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
