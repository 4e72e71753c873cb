/*
 * Robolectric test that feeds an EditText carrying only the line-feed filter a series of appends
 * and checks that a line feed directly after a paragraph end is dropped.
 */
package com.xh.article;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.xh.common.util.inputfilter.ContinuousSymbolFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The essay editor's line-feed rule: no empty paragraph, also after the paragraph indent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", application = android.app.Application.class)
public class EditorInputFilterTest {

    @Test
    public void secondLineFeedIsDropped() {
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        // The filter is installed before any text, so setText and every later append pass through
        // it.
        editor.setFilters(new android.text.InputFilter[]{ContinuousSymbolFilter.lineFeed()});
        editor.setText("第一段");
        editor.getText().append("\n");
        // A second feed in a row would make an empty line; the expected text drops it.
        editor.getText().append("\n");
        editor.getText().append("　　第二段\n");
        editor.getText().append("\n");
        assertEquals("第一段\n　　第二段\n", editor.getText().toString());
    }
}
