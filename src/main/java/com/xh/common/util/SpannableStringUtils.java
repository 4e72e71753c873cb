/*
 * Builds styled text in one SpannableStringBuilder. Each append records where the new text starts,
 * and each setXxx spans from that start to the current end, so a style covers only the latest
 * append. create returns the builder itself, not a copy, so later appends still change the
 * returned text.
 */
package com.xh.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：setXxx 作用于最近一次 append 的文字
 */
public class SpannableStringUtils {

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;
        private boolean mUnderNoline;

        public Builder append(CharSequence text) {
            // The start is recorded before appending. A null text appends nothing, so its span
            // range is empty.
            mStart = mBuilder.length();
            // The no-underline flag resets on every append, so setUnderNoline must be called after
            // the append it is meant for and before setClickSpan.
            mUnderNoline = false;
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        /**
         * @param isDp true 时 size 为 dp，否则为 px
         */
        public Builder setFontSize(int size, boolean isDp) {
            return setSpan(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder setForegroundColor(int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        /**
         * 随后设置的点击文字不带下划线
         */
        public Builder setUnderNoline() {
            mUnderNoline = true;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            setSpan(clickSpan);
            if (mUnderNoline) {
                // Added after the click span over the same range, so its updateDrawState runs
                // later and clears the underline that ClickableSpan turns on.
                setSpan(new CharacterStyle() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(false);
                    }
                });
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }

        private Builder setSpan(Object span) {
            // Exclusive at both ends, so text appended later is not covered. Example: append "ab"
            // then "cd" gives mStart 2, and the span covers [2,4).
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
