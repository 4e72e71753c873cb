/*
 * Turns article text plus a list of MarkEntity ranges into HTML-ready strings, then renders that
 * markup as styled text. handleMark2 wraps each range in a custom xhbg or xhunderline tag, escapes
 * the rest of the text, and encodes spaces and line breaks. The result is meant for Html.fromHtml
 * with MyTagHandler, which receives those unknown tags. It turns xhbg into a background highlight
 * and xhunderline into an underlined clickable span. Clicking that span posts a MarkEvent with its
 * text on the EventBus.
 */
package com.xh.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xh.aartunc.R;
import com.xh.article.bean.MarkEntity;
import com.xh.common.evenbus.event.MarkEvent;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.XMLReader;

public class MarkUtil {
    private static final String TAG_BG = "xhbg";  //标签为"xhbg"(随意更改)背景高亮
    private static final String TAG_BG_START = "<" + TAG_BG + ">";//标签头
    private static final String TAG_BG_END = "</" + TAG_BG + ">";//标签尾

    private static final String TAG_UL = "xhunderline";  //标签为"xhunderline"(随意更改)转发和评论
    private static final String TAG_UL_START = "<" + TAG_UL + ">";//标签头
    private static final String TAG_UL_END = "</" + TAG_UL + ">";//标签尾

    /**
     * A single static builder; getBuilder hands out this same object and handleMark3 returns its
     * create() result.
     */
    private static final SpannableStringUtils.Builder BUILDER =
            new SpannableStringUtils.Builder();

    public SpannableStringUtils.Builder getBuilder() {
        return BUILDER;
    }

    /**
     * Like handleMark2, but it wraps every range in the background tag whatever its style, and
     * index errors are not caught.
     */
    @Deprecated
    public static String handleMark(String prefectStr, List<MarkEntity> noteSpanInfo) {
        int size = noteSpanInfo.size();
        StringBuilder stringBuilder = new StringBuilder(prefectStr);
        // Running length of the tags inserted so far, used to shift original-text indices into
        // builder indices.
        int i1 = 0;
        MarkEntity markEntity;
        for (int i = 0; i < size; i++) {
            markEntity = noteSpanInfo.get(i);
            if (i == 0) {
                stringBuilder.insert(markEntity.getStartIndex(), TAG_BG_START);
                i1 = i1 + TAG_BG_START.length();
                stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_BG_END);
                i1 = i1 + TAG_BG_END.length();
            } else {
                stringBuilder.insert(markEntity.getStartIndex() + i1, TAG_BG_START);
                i1 = i1 + TAG_BG_START.length();
                stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_BG_END);
                i1 = i1 + TAG_BG_END.length();
            }
        }
        // Same escaping as handleMark2, but only the background tag is restored.
        return stringBuilder.toString().replace("&", "&amp;").replace("<", "&lt;")
                .replace("&lt;" + TAG_BG + ">", TAG_BG_START)
                .replace("&lt;/" + TAG_BG + ">", TAG_BG_END)
                .replaceAll(" ", "&#160;")
                .replaceAll("\n", "<br/>")
                .replaceAll("\r", "<br/>");
    }

    public static String handleMark2(String prefectStr, List<MarkEntity> noteSpanInfo) {
        // If anything below throws, such as an index outside the text, this original text is
        // returned with no tags or escaping.
        String s = prefectStr;
        try {
            int size = noteSpanInfo.size();
            StringBuilder stringBuilder = new StringBuilder(prefectStr);
            // Start and end indices refer to the original text, so ranges must be in ascending
            // order and not overlap. Example: "hello world" with 0–5 then 6–11 gives "<xhbg>" at
            // 0, i1=6, "</xhbg>" at 5+6=11, then i1=13. The second start lands at 6+13=19, which
            // is just where "world" now begins.
            int i1 = 0;
            MarkEntity markEntity;
            for (int i = 0; i < size; i++) {
                markEntity = noteSpanInfo.get(i);
                // Styles 1 and 2 get the underline tag, and every other style gets the background
                // tag.
                int type = markEntity.getMarkStyle();
                if (i == 0) {
                    //判断一下类型。如果类型是下划线和回复
                    if (type == 1 || type == 2) {
                        stringBuilder.insert(markEntity.getStartIndex(), TAG_UL_START);
                        i1 = i1 + TAG_UL_START.length();
                        stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_UL_END);
                        i1 = i1 + TAG_UL_END.length();
                    } else {
                        stringBuilder.insert(markEntity.getStartIndex(), TAG_BG_START);
                        i1 = i1 + TAG_BG_START.length();
                        stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_BG_END);
                        i1 = i1 + TAG_BG_END.length();
                    }
                } else {
                    if (type == 1 || type == 2) {
                        stringBuilder.insert(markEntity.getStartIndex() + i1, TAG_UL_START);
                        i1 = i1 + TAG_UL_START.length();
                        stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_UL_END);
                        i1 = i1 + TAG_UL_END.length();
                    } else {
                        stringBuilder.insert(markEntity.getStartIndex() + i1, TAG_BG_START);
                        i1 = i1 + TAG_BG_START.length();
                        stringBuilder.insert(markEntity.getEndIndex() + i1, TAG_BG_END);
                        i1 = i1 + TAG_BG_END.length();
                    }
                }
            }
            // & is escaped first so the later &lt; is not escaped twice. Then every < is escaped
            // and only the two inserted tag kinds are turned back into real tags.
            s = stringBuilder.toString().replace("&", "&amp;").replace("<", "&lt;")
                    .replace("&lt;" + TAG_BG + ">", TAG_BG_START)
                    .replace("&lt;/" + TAG_BG + ">", TAG_BG_END)
                    .replace("&lt;" + TAG_UL + ">", TAG_UL_START)
                    .replace("&lt;/" + TAG_UL + ">", TAG_UL_END);
            // Html.fromHtml collapses ordinary whitespace, so spaces become non-breaking entities
            // and both \n and \r become <br/>. A \r\n pair therefore yields two breaks.
            s = s.replaceAll(" ", "&#160;");
            s = s.replaceAll("\n", "<br/>");
            s = s.replaceAll("\r", "<br/>");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static SpannableStringBuilder handleMark3(String prefectStr, List<MarkEntity> noteSpanInfo) {
        SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder();
        int size = noteSpanInfo.size();
        for (int i = 0; i < size; i++) {
            MarkEntity markEntity = noteSpanInfo.get(i);
            String substring = prefectStr.substring(markEntity.getStartIndex(), markEntity.getEndIndex());
            switch (markEntity.getMarkStyle()) {
                default:

            }
        }
        return BUILDER.create();
    }

    /**
     * Html.fromHtml calls this for each opening and closing custom tag, with output holding the
     * text rendered so far. Both tag kinds share mStartIndex, which is correct only while tags do
     * not nest, as they are produced from non-overlapping ranges.
     */
    public static class MyTagHandler implements Html.TagHandler {
        private int mStartIndex;
        private int mEndIndex;
        private Context mContext;

        public MyTagHandler(Context context) {
            this.mContext = context;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            if (tag.equalsIgnoreCase(TAG_BG)) {  //“xhbg”高亮
                if (opening) {
                    // Remember where the tagged text begins; the span is applied only when the
                    // matching closing tag arrives.
                    mStartIndex = output.length();
                } else {
                    mEndIndex = output.length();
                    // An eight-digit colour string is read by Color.parseColor as alpha, red,
                    // green and blue, so the highlight is translucent.
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#855bc6cf"));
                    output.setSpan(backgroundColorSpan, mStartIndex, mEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (tag.equalsIgnoreCase(TAG_UL)) {  //“xhunderline”转发和评论
                if (opening) {
                    mStartIndex = output.length();
                } else {
                    mEndIndex = output.length();
                    // The marked text is captured now, so a later click reports the text between
                    // the tags.
                    CharSequence charSequence = output.subSequence(mStartIndex, mEndIndex);
                    output.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View v) {
                            // The event is posted only when OnClickHelper.isFastDoubleClick()
                            // returns true.
                            if (OnClickHelper.isFastDoubleClick()) {
                                //评论和转发回推
                                EventBus.getDefault().post(new MarkEvent(charSequence.toString()));
                                XHLog.d("mmp", "spanPost==" + charSequence.toString());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The default link colour is replaced with color_333333 while keeping
                            // the underline.
                            ds.setColor(CommonUtil.getColor(R.color.color_333333));
                            ds.setUnderlineText(true);
                        }
                    }, mStartIndex, mEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
    }
}
