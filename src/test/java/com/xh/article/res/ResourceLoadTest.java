/*
 * Resolves every file in the drawable, drawable-mdpi, mipmap-mdpi and anim folders by name and
 * resource type. Animations are loaded through AnimationUtils and the rest as drawables. Each
 * failure is collected instead of stopping the loop.
 */
package com.xh.article.res;

import static org.junit.Assert.assertEquals;

import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** #10: every drawable, mipmap and anim of src/main/res loads in the app's themed activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ResourceLoadTest {

    @Test
    public void everyDrawableAndAnimLoads() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failed = new ArrayList<>();
        for (String dir : new String[] {"drawable", "drawable-mdpi", "mipmap-mdpi", "anim"}) {
            for (String file : new File("src/main/res/" + dir).list()) {
                // The name ends at the first dot, so "x.9.png" gives "x". Removing "-mdpi" maps
                // drawable-mdpi to type drawable and mipmap-mdpi to type mipmap.
                String name = file.substring(0, file.indexOf('.')), type = dir.replace("-mdpi", "");
                try {
                    // getIdentifier returns 0 for an unknown name. Loading id 0 throws
                    // Resources.NotFoundException, which is caught below.
                    int id = a.getResources().getIdentifier(name, type, a.getPackageName());
                    if (type.equals("anim")) AnimationUtils.loadAnimation(a, id);
                    else if (a.getDrawable(id) == null) failed.add(type + "/" + name + ": null");
                } catch (RuntimeException e) {
                    // Only RuntimeExceptions are recorded here; an Error thrown by a loader ends
                    // the whole run.
                    failed.add(type + "/" + name + ": " + e);
                }
            }
        }
        // Every failure is part of the message, so one run lists all unloadable resources.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
