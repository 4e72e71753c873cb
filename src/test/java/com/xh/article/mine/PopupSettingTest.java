/*
 * Checks, as a teacher, that toggling the instructions switch on the popup setting screen leaves
 * the INSTRUCTION_SET preference alone until the header action saves it. The value is read through
 * XHSPUtil before the toggle, after it and after saving.
 */
package com.xh.article.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xh.article.AppTestBase;
import com.xh.article.R;
import com.xh.article.mine.ui.impl.PopupSettingActivity;
import com.xh.common.constants.Constants;
import com.xh.xhcore.common.util.XHSPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J35: switching the instructions popup off and saving stores the setting off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PopupSettingTest extends AppTestBase {

    @BeforeClass
    public static void setUp() {
        startAs("teacher");
    }

    @Test
    public void savesSwitchedOff() {
        PopupSettingActivity act = launch(PopupSettingActivity.class, null);
        // The default passed to get is true, so this holds both when nothing is stored yet and
        // when true is stored.
        assertTrue(XHSPUtil.get(Constants.INSTRUCTION_SET, true));
        act.findViewById(R.id.sv_instructions).performClick();
        idle(50);
        // Only toggling the switch must not persist anything; the stored value is still true here.
        assertTrue(XHSPUtil.get(Constants.INSTRUCTION_SET, true));
        act.findViewById(R.id.header_action_parent).performClick();
        // Pressing header_action_parent is what writes the switched-off value.
        assertFalse(XHSPUtil.get(Constants.INSTRUCTION_SET, true));
    }
}
