/*
 * Rejects a text insertion that has a character outside an allowed set, or that completes a run of
 * identical characters; the repeat case also shows a toast. The inner TmpStack holds a window of
 * the last five characters across calls. Every insertion feeds it, and a deletion refills it with
 * placeholders, so the repeat count restarts after editing backwards.
 */
package com.xh.common.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.util.XHLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Pattern;

public class SpecialCharFilter implements InputFilter {
    private static final String TAG = "SpecialCharFilter";
    String exp = "^[\u4e00-\u9fa5_a-zA-Z0-9|\\，|\\s+|\\,|\\。|\\.|\\？|\\?|\\!|\\！|\\、|\\（|\\）|\\【|\\】|\\{|\\}|\\“|\\”|\\‘|\\’|\\；|\\;|\\：|\\:|\\…|\\-|\\_|\\—|\\——|\\·|\\《|\\》|\\<|\\>|\\～|\\﹏]$";
    Pattern pattern = Pattern.compile(exp);
    TmpStack mStack = new TmpStack();
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A deletion arrives with an empty source and a non-empty replaced range in dest.
        if (end == 0 && dstart < dend) { //表示删除
            mStack.reset();
        }
        // Because of the trim, spaces at the ends never enter the window, and a source that trims
        // to empty pushes nothing.
        String s = source.toString().trim();

        // The repeat check runs before the character test, so even characters that are then
        // rejected enter the window.
        if (mStack.isRepeat(s)) { //最近5个字符相同，移除
            AppUtils.showToast("小海检测到有重复字符的内容，请修改。");
            return "";
        }

        for (int i = 0; i < s.length(); i ++) {
            char c = s.charAt(i);
            if (!pattern.matcher(c + "").matches()) {
                XHLog.d(TAG,"检查到非法字符:" + c + "\n不要淘气，好好写！");
                return "";
            }
        }
        return null;
    }

    class TmpStack {
        private LinkedList<Character> list;
        private HashSet<Character> sets;

        public TmpStack() {
            list = new LinkedList();
            reset();
        }

        public void add(Character c) {
            list.removeFirst();
            list.addLast(c);
        }

        public void reset() {
            list.clear();
            // Five distinct placeholders keep isRepeat false until five real, equal characters
            // have been pushed. For example, typing 'a' five times leaves [a,a,a,a,a], a set of
            // size 1, so the fifth 'a' is refused, and so is each further 'a' until a deletion.
            list.add('1');
            list.add('2');
            list.add('3');
            list.add('4');
            list.add('5');
        }

        public int size() {
            return list == null ? 0: list.size();
        }

        public boolean isRepeat (String s) {
            int len = s.length();

            if (len < 5) {
                for (int i = 0; i < s.length(); i ++) {
                    add(s.charAt(i));
                }
            } else {
                for (int i = 0; i < 5; i ++) {
                    add(s.charAt(i));
                }
            }

            if (sets == null) {
                sets = new HashSet();
            }
            sets.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Character c = (Character) it.next();
                sets.add(c);
            }
            //集合里只剩下了一个元素
            return sets.size() == 1;
        }

        public void print() {
            int size = size();
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < size; i ++) {
                if (i == size - 1) {
                    b.append(list.get(i) + "}");
                }
                else if (i == 0) {
                    b.append("{" + list.get(i) + ",");
                }
                else {
                    b.append(list.get(i) + ",");
                }
            }
            System.out.println("xqf====>" + b.toString());
        }
    }
}
