// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core.font;

import android.graphics.Typeface;

/** Typefaces of the platform's fonts, taken from the system families of the same kind. */
public class FontProvider {
    public static Typeface getTypeface(FontType type) {
        switch (type) {
            case SANS_BOLD:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            case SERIF_REGULAR:
            default:
                return Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }
    }
}
