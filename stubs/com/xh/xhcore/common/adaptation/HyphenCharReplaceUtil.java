// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.adaptation;

/**
 * Replaces hyphen-like characters that the fonts draw badly (soft hyphen, non-breaking and figure
 * hyphens, minus sign) with a plain hyphen-minus.
 */
public class HyphenCharReplaceUtil {
    public static String replaceHyphenChar(String text) {
        if (text == null) return null;
        return text.replace("\u00AD", "-").replace('\u2011', '-').replace('\u2010', '-')
                .replace('\u2012', '-').replace('\u2212', '-');
    }
}
