/*
 * Static helpers for the app's screens: pinyin conversion of Chinese text, joining entity lists
 * into display strings, weekday labels, whitespace and line-break cleanup, JSON field extraction,
 * resource lookups, window and keyboard control, RecyclerView setup and EditText input
 * restrictions. Most helpers without a Context parameter reach resources through the XHApplication
 * instance, so the application must be created before they run. The class keeps a little static
 * state: a lazily built pinyin format, a precompiled line-break pattern and a public flag set
 * through setIsType. The EditText helpers call setLineCountLimit first and then install their own
 * filter array, which replaces any filters set earlier.
 */
package com.xh.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.aartunc.R;
import com.xh.article.article.help.ColumnArticleHelper;
import com.xh.article.bean.AssignmentObjectEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.article.greendao.ArticleReadHistoryDao;
import com.xh.article.greendao.LoginMsgOutputDTODao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.util.inputfilter.ContinuousSymbolFilter;
import com.xh.common.util.inputfilter.EmojiFilter;
import com.xh.common.util.inputfilter.MyLengthFilter;
import com.xh.common.util.inputfilter.SpaceInputFilter;
import com.xh.common.util.inputfilter.SymbolReplaceFilter;
import com.xh.common.view.SimpleDividerDecoration;
import com.xh.common.widget.RecyclerItemDecoration;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.view.TipToast;
import com.xh.xhcore.common.util.XHKeyBoardUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHNetworkUtil;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xuehai.provider.core.dto.CPVDUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The private constructor throws, so even reflective instantiation fails; every member is used
 * statically.
 */
public class CommonUtil {
    private static final String TAG = "CommonUtil";
    private CommonUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }
    /**
     * Created on the first hanZiToPinyin call and then reused: uppercase letters, no tone marks.
     */
    private static HanyuPinyinOutputFormat format;
    /**
     * Turns text into an uppercase pinyin key, for example "张a 3" loses the ASCII "a", skips the
     * space and becomes "ZHANG#". A null source gives "#".
     */
    public static String hanZiToPinyin(String source) {
        if (source == null) {
            return "#";
        }
        // ASCII letters are removed before the loop, so the isLetter branch below only ever sees
        // non-ASCII letters.
        String tempStr = source.replaceAll("[a-zA-Z]", "");
        char[] chars = tempStr.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        if (format == null) {
            format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        }
        for (char item : chars) {
            if (Character.isWhitespace(item)) {
                continue;
            }
            // Only characters in U+4E00–U+9FA5 are converted; for a character with several
            // readings only the first one is kept, and a character with no reading adds nothing.
            if (Character.toString(item).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(item, format);
                    stringBuilder.append(pinyin == null ? "" : pinyin[0]);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else if (Character.isLetter(item)) {
                stringBuilder.append(Character.toUpperCase(item));
            } else {
                // Digits, punctuation and other symbols each become one "#".
                stringBuilder.append("#");
            }
        }
        return stringBuilder.toString();
    }
    /**
     * True when the read-history table holds at least one row for this article id.
     */
    public static boolean isReadArticle(String id) {
        List<?> list = DBUtil.getArticleReadService().queryBuilder().where(ArticleReadHistoryDao.Properties.ArticleId.eq(id)).list();
        return !isListEmpty(list);
    }
    /**
     * Joins class names with " 、", so [A, B] gives "A 、B"; a null or empty list gives "".
     */
    public static String listObject2ObjectString(List<AssignmentObjectEntity> objectList) {
        if (objectList != null && objectList.size() > 0) {
            StringBuilder objectBuilder = new StringBuilder();
            for (int i = 0; i < objectList.size(); i++) {
                AssignmentObjectEntity obj = objectList.get(i);
                if (i != 0) {
                    objectBuilder.append(" 、");
                }
                objectBuilder.append(obj.getClassName());
            }
            return objectBuilder.toString();
        }
        return "";
    }
    /**
     * Same joining as listObject2ObjectString, but with user names.
     */
    public static String listStudentObject2String(List<StudentObjectEntity> objectList) {
        if (objectList != null && objectList.size() > 0) {
            StringBuilder objectBuilder = new StringBuilder();
            for (int i = 0; i < objectList.size(); i++) {
                StudentObjectEntity obj = objectList.get(i);
                if (i != 0) {
                    objectBuilder.append(" 、");
                }
                objectBuilder.append(obj.getUserName());
            }
            return objectBuilder.toString();
        }
        return "";
    }
    public static String getWeekOfDate(Date dt) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and indexes this array
        // directly, so slot 0 is never read.
        String[] weekDays = {"日", "日", "一", "二", "三", "四", "五","六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        return weekDays[w];
    }
    /**
     * Returns " 周" plus the weekday character of the given epoch-millisecond time, as computed by
     * getWeekOfDate.
     */
    public static String converDayDate(long d1) {
        Date date = new Date(d1);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        cal.setTime(date);
        return " 周" + CommonUtil.getWeekOfDate(date);
    }
    public static Boolean isOnLineState() {
        return XHNetworkUtil.isNetworkAvailable(XHApplication.mContext);
    }
    /**
     * Counts characters left after every whitespace character is removed, so "a b\n" gives 2; null
     * or empty gives 0.
     */
    public static int getCharLength(String value) {
        return TextUtils.isEmpty(value) ? 0 : value.replaceAll("\\s*", "").trim().length();
    }
    /**
     * Uses the window token of the currently focused view; does nothing when no view has focus,
     * and any exception is only printed.
     */
    public static void hideInputMethod(Activity activity) {
        try {
            View view = activity.getWindow().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static int getColor(Context context, int colorId) {
        return getResources(context).getColor(colorId);
    }
    public static int getColor(int colorId) {
        return getResources(XHApplication.getXHApplication()).getColor(colorId);
    }
    /**
     * Resolves a color by resource name; getIdentifier returns 0 for an unknown name, and getColor
     * then throws Resources.NotFoundException.
     */
    public static int getColor(Context context, String name) {
        int colorId = getResources(context).getIdentifier(name, "color", context.getPackageName());
        return getColor(context, colorId);
    }
    public static Resources getResources(Context context) {
        return context.getResources();
    }
    /**
     * Clears the fullscreen flag so the status bar stays visible, while LAYOUT_IN_SCREEN and
     * NO_LIMITS let the content extend underneath it.
     */
    public static void statuInScreen(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    public static void configRecycleView(RecyclerView recyclerView) {
        configRecycleView(recyclerView, null, 0, 0);
    }
    /**
     * With no layout manager, a vertical LinearLayoutManager on the application context is used.
     * Each call adds a new decoration, so calling it twice on one view draws two dividers.
     */
    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, int drawableId, int dividerWidth) {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(XHApplication.getXHApplication(), LinearLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        boolean hasCustomDivider = false;
        // The custom divider needs both a drawable id and a width; if either is 0, the default
        // SimpleDividerDecoration is used.
        if (dividerWidth != 0 && drawableId != 0) {
            recyclerView.addItemDecoration(new SimpleDividerDecoration(recyclerView.getContext(), drawableId, dividerWidth));
            hasCustomDivider = true;
        }
        if (!hasCustomDivider) {
            recyclerView.addItemDecoration(new SimpleDividerDecoration(recyclerView.getContext()));
        }
    }
    public static void addDefaultItemDecoration(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(XHApplication.getXHApplication(), LinearLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(context, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_recycler_divider));
        recyclerView.addItemDecoration(itemDecoration);
    }
    public static String getString(int resourceId) {
        return getString(XHApplication.getXHApplication(), resourceId);
    }
    public static String getString(Context context, int resourceId) {
        return getResources(context).getString(resourceId);
    }
    /**
     * Looks a string up by name; an unknown name resolves to id 0, and getString(0) throws
     * Resources.NotFoundException.
     */
    public static String getString(Context context, String name) {
        int stingId = getResources(context).getIdentifier(name, "string", context.getPackageName());
        return getString(context, stingId);
    }
    /**
     * Maps difficulty 0–4 to level labels; any other value, including a negative one, gets the
     * undefined-level label.
     */
    public static String getLevelStr(int difficulty) {
        String levelStr = "";
        switch (difficulty) {
            case 0:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_all_no_space);
                break;
            case 1:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_unselect);
                break;
            case 2:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_junior);
                break;
            case 3:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_careful);
                break;
            case 4:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_excellent);
                break;
            default:
                levelStr = getString(XHApplication.getXHApplication().getApplicationContext(), R.string.level_undefiend);
                break;
        }
        return levelStr;
    }
    /**
     * Applies a fresh default Configuration, whose font scale is 1, to the application resources
     * so text ignores the system font-size setting; failures are swallowed.
     */
    public static void lockFontSize() {
        try {
            Resources res = XHApplication.getXHApplication().getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the "data" field of a JSON object string; if the text is not a JSON object or lacks
     * "data", the input comes back unchanged, and null stays null.
     */
    public static String toJsonData(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                json = object.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
    /**
     * Same as toJsonData with any key: '{"k":"v"}' with key "k" gives "v", while "abc" gives "abc"
     * back.
     */
    public static String getStrFromKey(String result, String key) {
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                result = object.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Expands every group the adapter reports, so it must run after the adapter holds its data.
     */
    public static void openExpandableListView(BaseExpandableListAdapter adapters, ExpandableListView listView) {
        for (int i = 0; i < adapters.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }
    /**
     * Process-wide mutable flag written through setIsType.
     */
    public static boolean isType = false;
    public static void setIsType(boolean type) {
        isType = type;
    }
    public static int toInt(String value) {
        return toInt(value, 0);
    }
    /**
     * Returns defaultValue for null, empty, non-numeric or out-of-range input, for example
     * "2147483648".
     */
    public static int toInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
    @Deprecated
    public static int getUserId() {
        // The long id is cast to int, so ids beyond the int range are truncated.
        return (int) UserInfoUtil.getId();
    }
    @Deprecated
    public static Boolean isTeacher() {
        return !UserInfoUtil.isStudent();
    }
    /**
     * Finds the process named after this package and reports whether its importance is
     * IMPORTANCE_BACKGROUND; a null process list or no match gives false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            }
        }
        return false;
    }
    public static final boolean isScreenLocked(Context c) {
        android.app.KeyguardManager mKeyguardManager = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }
    public static LayoutInflater getLayoutInflater() {
        // Inflates with the app manager's current activity, so that activity must exist when this
        // is called.
        return XHApplication.getXHApplication().getAppManager().getCurrentActivity().getLayoutInflater();
    }
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
    public static boolean isListEmpty(Collection object) {
        return object == null || object.size() == 0;
    }
    /**
     * Collapses each run of spaces to one and deletes all line breaks; null or empty gives "".
     */
    public static String mergeBlank2(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            int count = getBlankNumber(str, i);
            if (count >= 2) {
                // Keeps the last space of a run: for "a   b", i=1 and count=3 give "a" + " b" = "a
                // b".
                str = str.substring(0, i) + str.substring(i + count - 1, str.length());
            }
        }
        return cleanLines(str, "");
    }
    /**
     * Same space collapsing as mergeBlank2, but each run of line breaks becomes one "\n"; str must
     * not be null.
     */
    public static String mergeBlank(String str) {
        for (int i = 0; i < str.length(); i++) {
            int count = getBlankNumber(str, i);
            if (count >= 2) {
                str = str.substring(0, i) + str.substring(i + count - 1, str.length());
            }
        }
        return cleanLines(str, "\n");
    }
    /**
     * \n runs and \r runs are matched separately, so "\r\n" counts as two runs and becomes "\n\n"
     * in mergeBlank.
     */
    private static Pattern nrPattern = Pattern.compile("\\n+|\\r+");
    public static String cleanLines(String str, String newStr) {
        Matcher m = nrPattern.matcher(str);
        return m.replaceAll(newStr);
    }
    /**
     * Recursively counts consecutive spaces starting at index; it returns 0 when index is at or
     * past the end.
     */
    private static int getBlankNumber(String str, int index) {
        if (index < str.length() && str.charAt(index) == ' ') {
            return 1 + getBlankNumber(str, index + 1);
        }
        return 0;
    }
    private static final int LINE_COUNT_LIMIT = 141;
    /**
     * The watcher always gets LINE_COUNT_LIMIT (141 lines) and shows a toast naming that limit
     * when it is reached.
     */
    public static void setLineCountLimit(EditText editText, int maxCharacters) {
        MaxLineTextWatcher textWatcher = new MaxLineTextWatcher(editText, LINE_COUNT_LIMIT);
        textWatcher.setOnLineCountLimited(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer, Integer integer2) {
                MessageHelper.showToast("最多可输入" + LINE_COUNT_LIMIT + "行");
                return null;
            }
        });
        editText.addTextChangedListener(textWatcher);
    }
    public static void purifyEdit(EditText editText, int maxCharacters, boolean notContainSpace, TextWatcher lengthTextChangedWatch) {
        purifyEdit(editText, maxCharacters, notContainSpace, lengthTextChangedWatch, false);
    }
    /**
     * Installs the line limit first, then a filter chain in a fixed order; Android runs filters in
     * array order on each edit, so the length filter at the end measures text after emoji,
     * repeated line feeds, spaces and tabs are handled.
     */
    public static void purifyEdit(EditText editText, int maxCharacters, boolean notContainSpace, TextWatcher lengthTextChangedWatch, boolean replaceTab) {
        setLineCountLimit(editText, maxCharacters);
        editText.getText();
        List<InputFilter> filters = new ArrayList<>();
        filters.add(new EmojiFilter());
        filters.add(ContinuousSymbolFilter.lineFeed());
        if (notContainSpace) filters.add(new SpaceInputFilter());
        if (replaceTab) {
            filters.add(SymbolReplaceFilter.indent());
            try {
                String temp = editText.getText().toString();
                // When the field holds only the two ideographic-space indent, the cursor moves
                // after it so typing starts past the indent.
                if (temp.equals("\u3000\u3000")) {
                    editText.setSelection(temp.length());
                }
            } catch (Exception e) {
            }
        }
        filters.add(new MyLengthFilter(maxCharacters));
        // setFilters replaces any filters already on the field, including ones added by earlier
        // calls.
        editText.setFilters(filters.<InputFilter>toArray(new InputFilter[0]));
        // With long-click and selection disabled, the text cannot be selected by long-press.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        if (lengthTextChangedWatch != null) {
            editText.addTextChangedListener(lengthTextChangedWatch);
        }
    }
    /**
     * Variant for comment input: the length filter gets the field and maxErrorCount,
     * IME_FLAG_NO_EXTRACT_UI stops the full-screen editor in landscape, and losing focus closes
     * the keyboard.
     */
    public static void purifyEdit(final EditText etCommentInput, int maxCharacters, int maxErrorCount, boolean ignoreSpace) {
        setLineCountLimit(etCommentInput, maxCharacters);
        InputFilter[] inputFilters;
        if(ignoreSpace){
            inputFilters= new InputFilter[]{new EmojiFilter(),new MyLengthFilter(etCommentInput,maxCharacters,maxErrorCount), new SpaceInputFilter()};
        }else{
            inputFilters= new InputFilter[]{new EmojiFilter(),new MyLengthFilter(etCommentInput,maxCharacters,maxErrorCount)};
        }
        etCommentInput.setFilters(inputFilters);

        etCommentInput.setLongClickable(false);
        etCommentInput.setTextIsSelectable(false);
        etCommentInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etCommentInput.setCustomSelectionActionModeCallback(null);
        etCommentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                XHLog.d("onFocusChange","hasFocus====>"+hasfocus);
                if(!hasfocus){
                    try {
                        XHKeyBoardUtil.closeKeybord(etCommentInput, etCommentInput.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Drop a line feed typed directly after another line feed
        etCommentInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int count) {
                // start>1 needs an insertion at index 2 or later. Typing "\n" at index 3 after
                // "ab\n" compares index 2 with index 3 and deletes index 3; that deletion fires
                // this callback again with count 0, so it does not repeat.
                if (!TextUtils.isEmpty(charSequence)&&count>0&&start>1){
                    try {
                        CharSequence before=charSequence.subSequence(start-1,start);
                        CharSequence after=charSequence.subSequence(start,start+1);
                        if(before.toString().equals(after.toString())&&"\n".equals(after.toString())){
                            etCommentInput.getText().delete(start,start+1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Waits 500 ms on the Timer thread before forcing the keyboard open, giving the view time to
     * attach and take focus; the finally block cancels the timer so its thread ends after the
     * single run.
     */
    public static void timerOpenKeyboard(final EditText view) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    timer.cancel();
                }
            }
        }, 500);
    }
    private static final float LINE_COUNT_LIMIT_MULTIPLE = 1.5F;
    private static final int TEXT_LENGTH_PER_LINE = 32;
    /**
     * A null article gives a fixed unknown-material label; an empty title is replaced by the name
     * of the article's question subtype followed by ".".
     */
    public static String getMaterialTitle(ColumnArticleEntity columnArticle) {
        if (columnArticle == null) {
            Log.e(TAG, "getMaterialTitle: ColumnArticleEntity is null");
            return "未知类型材料";
        }
        if (TextUtils.isEmpty(columnArticle.getTitle())) {
            return ColumnArticleHelper.getNameByQuestionSubType(columnArticle.getQuestionSubType()) + ".";
        }
        return columnArticle.getTitle();
    }
    public static boolean isListNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
    /**
     * Reads the stored login record for the current user id; unique() returns null when no row
     * matches.
     */
    public static LoginMsgOutputDTO getLoginMsg(){
        return DBUtil
                .getLoginMsgService().queryBuilder()
                .where(LoginMsgOutputDTODao.Properties.UserId.eq(UserInfoUtil.getId())).unique();
    }

    /**
     * Stores the platform user id (as a string) and school id in FileUtil; any exception,
     * including one from a null body, is only printed.
     */
    public static void setCPVDUserData(CPVDUser body) {
        try {
            XHLog.d("setCPVDUserData",body.toString());
            long userId = body.getUserId();
            int schoolId = body.getSchoolId();
            FileUtil.setUserId(String.valueOf(userId));
            FileUtil.setSchoolId(schoolId);
            XHLog.i("启动页==>",XHApplication.getXHApplication().getBaseContext().getResources().getString(R.string.get_platform_data_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * selectType 1–3 picks which stored scope preference to read; the stored value 1–3 maps to my
     * class, school or platform. Any other selectType or stored value, including the default -1,
     * returns "".
     */
    public static String getFilterInfo2(int selectType){
        int scope_select=-1;
        switch (selectType){
            case 1:
                scope_select=XHSPUtil.get("key_article_scope_by_appreceation",-1);
                break;
            case 2:
                scope_select=XHSPUtil.get("key_article_scope_by_essay",-1);
                break;
            case 3:
                scope_select=XHSPUtil.get("key_article_scope_by_composition",-1);
                break;
        }

        String scope="";
        switch (scope_select){
            case 1:
                scope=getString(R.string.scope_myclass);
                break;
            case 2:
                scope=getString(R.string.scope_school);
                break;
            case 3:
                scope=getString(R.string.scope_platform);
                break;
        }
        return scope;
    }
    public static boolean checkCorrectPower(){
        // True for teachers and for users whose stored class-delegate flag is set.
        return isTeacher()||XHSPUtil.getBoolean("COURSE_CLASS_DELEGATE");
    }
    public static boolean isDelegater(){
        return XHSPUtil.getBoolean("COURSE_CLASS_DELEGATE");
    }

    public static void checkNetwork() {
        // Looks up the launcher intent of a Wi-Fi manager app by package name; null means it is
        // not installed, and a toast says so.
        Intent launchIntentForPackage = XHApplication.getXHApplication().getPackageManager().getLaunchIntentForPackage("com.zhitongyun.wifimanager");
        if (launchIntentForPackage == null) {
            TipToast.showToast(XHApplication.getXHApplication(),"没有安装Wifi管理工具",Toast.LENGTH_SHORT);
        } else {
            Bundle bundle = new Bundle();
            launchIntentForPackage.putExtras(bundle);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            XHApplication.getXHApplication().startActivity(launchIntentForPackage);
        }
    }
    
    /**
     * Title and source are HTML-escaped and a null one prints as the text "null"; content is
     * placed inside the paragraph as given, so it may carry markup.
     */
    public static String getUrlWithCss(String title, String source, String content) {
        return new String("<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<script type=\"text/javascript\" src=\"https://cdn.example/public/script.js\"></script>\n" +
                "</head>\n" +
                "<body >\n" +
                "<h4>" + (title == null ? "null" : TextUtils.htmlEncode(title)) + "</h4><h6>" + (source == null ? "null" : TextUtils.htmlEncode(source)) + "</h6><p>" + content + "</p>\n" +
                "</body>\n" +
                "</html>");
    }

    public static boolean isBase64Img(String src) {
        // Both markers may appear anywhere in src, not only as a data-URI prefix.
        return src!=null&&src.contains("data:image/")&&src.contains("base64");
    }
}
