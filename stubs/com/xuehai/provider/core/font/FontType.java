// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core.font;

/** The platform's fonts; the code is 1-based (values()[code - 1]). */
public enum FontType {
    SANS_BOLD(1),
    SERIF_REGULAR(2);

    private final int fontCode;

    FontType(int fontCode) {
        this.fontCode = fontCode;
    }

    public int getFontCode() {
        return fontCode;
    }
}
