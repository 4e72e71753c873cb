/*
 * Taps 去反馈 in 我的反馈 with and without the feedback package present. In the first test the package
 * manager gets both a launcher activity and an installed package entry for "com.xh.feedback". The
 * tap must then start an activity in that package. Robolectric gives each test a fresh package
 * manager, so the second test has no such package. There the tap must start nothing and show the
 * toast "应用未安装".
 */
package com.xh.article.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.MyFeedbackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J34: 去反馈 opens the platform's feedback app, or says it is not installed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FeedbackAppTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("student");
    }

    @Test
    public void opensInstalledFeedbackApp() {
        // The launcher intent is registered for package "com.xh.feedback" with activity
        // "com.xh.feedback.Main", so a launch lookup for that package resolves to it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.xh.feedback");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher,
                new android.content.pm.ResolveInfo() {{ activityInfo = new android.content.pm.ActivityInfo();
                    activityInfo.packageName = "com.xh.feedback"; activityInfo.name = "com.xh.feedback.Main"; }});
        // The package is also installed, so any lookup of its package info finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                new android.content.pm.PackageInfo() {{ packageName = "com.xh.feedback"; }});
        MyFeedbackActivity act = launch(MyFeedbackActivity.class, null);
        act.findViewById(R.id.tv_feed_back).performClick();
        assertEquals("com.xh.feedback", shadowOf(act).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void saysWhenNotInstalled() {
        MyFeedbackActivity act = launch(MyFeedbackActivity.class, null);
        act.findViewById(R.id.tv_feed_back).performClick();
        // Null means the tap started no activity at all.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());
    }
}
