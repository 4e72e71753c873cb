/*
 * Holds the app's shared string keys, action names, numeric codes and limits, plus a few mutable
 * static flags that any class can read or change. The static final fields set from literals are
 * compile-time constants, so Java copies their values into each class that uses them, and changing
 * one means recompiling every user. The non-final fields are process-wide state with no
 * synchronization, and they return to their starting values whenever the class is loaded in a new
 * process.
 */
package com.xh.common.constants;

public class Constants {
	public static final String PACKAGENAME_ARESPUNC = "com.xh.arespunc";

	/**
	 * This action repeats the package name above as a literal with ".share" appended, so changing
	 * PACKAGENAME_ARESPUNC does not update it.
	 */
	public static final String ACTION_FOR_ARESPUNC_SHARE = "com.xh.arespunc.share";
	public static final String TYPE_FOR_ARESPUNC_WORK = "HOME_WORK"; // 作业

	public static final String ABOUT_URL = "";

	/**
	 * Code that uses these keys matches on the string value, not the field name, so the two
	 * different casings must be kept exactly.
	 */
	public static final String LAST_USED_TIME = "lastUsedTime";
	public static final String LAST_START_TIME_DAY = "LAST_START_TIME_DAY";

	/**
	 * Mutable and starts empty, so any class may overwrite it and readers see whatever was written
	 * last.
	 */
	public static String preActivity = "";
	/**
	 * These are the default paging values, ten items with a page number of 0.
	 */
	public static final int PAGE_SIZE = 10;
	public static final int PAGE = 0;
	public static final int MAX_ADD_TIMES = 3;
	/**
	 * The unit of this period is not set here; it depends on the code that reads it.
	 */
	public static final int AUTO_SAVE_PERIOD = 60;
	/**
	 * Comma-separated list of three ids, where 0 counts as one of the entries, so readers must
	 * split on commas.
	 */
	public static final String DEV_SCHOOL_IDS = "2747,0,3563"; // 开发版学校id
	/**
	 * The deprecated fields are kept so old references still compile, though using them produces
	 * warnings.
	 */
	@Deprecated
	public static final String ACTION_LIBRARY_COLUMN = "com.xh.aartunc.action.library.column";
	@Deprecated
	public static final String ACTION_INIT_MAT = "com.xh.aartunc.action.ACTION_INIT_MAT";
	public static final String ACTION_ALL_MESSAGE_READ = "com.xh.aartunc.action.ACTION_ALL_MESSAGE_READ";
	/**
	 * Starts false and stays false until some code sets it for the rest of the process.
	 */
	public static boolean CLASS_INFO_INITED = false;
	// 判断用户是普通用户还是录课用户
	public static boolean checkMode = false;

	public static final String TAG_WEL = "启动页==>";
	public static final String TMP_CLASS_NAME = "测试班级";
	public static boolean isReveicedResponseData = false;
	/**
	 * COMMENT_TYPE_STUDENT and COMMENT_TYPE_TEACHER further down hold the 1 and 4 listed here.
	 */
	public static final String KEY_ARTICLE_COMMENT_TYPE = "comment_type";//评论类型：批注(1)，评语(4)
	public static final String KEY_CHANNEL_ID = "KEY_CHANNEL_ID";
	public static final String KEY_COLUMN_SEARCH = "KEY_COLUMN_SEARCH";

	/**
	 * 判断当前版本是否是自有版
	 */
	public static final String IS_SELF_VERSION = "IS_SELF_VERSION";

	/**
	 * 学校 配置，主要用于设置是否有体验加分
	 */
	public static final String SCHOOL_WHETHER_CHARACTER = "SCHOOL_WHETHER_CHARACTER";
	public static final String BATCH_MANAGEMENT = "BATCH_MANAGEMENT";
	public static final String COMMENT_MANAGE_TYPE = "COMMENT_MANAGE_TYPE";
	/**
	 * The exact value, including every character inside the quotes, is what users compare against.
	 */
	public static final String COLLECTION_BLOCK_TYPE = "COLLECTION_BLOCK_TYPE ";
	public static final String STUDENT_MANAGEMENT = "STUDENT_MANAGEMENT";
	public static final String TASK_STR = "作业";
	public static final String WORK_ID = "WORK_ID";
	public static final String WORK_OBJECT = "WORK_OBJECT";
	public static final String WORK_PURE = "WORK_PURE";
	public static final String WORK_DETAIL = "WORK_DETAIL";
	public static final String STUDENT_DETAIL = "STUDENT_DETAIL ";
	/*
	 * 学生详情-->学生作业
	 */
	public static final String STUDENT_WORK_ENTITY = "STUDENT_WORK_ENTITY";
	/* 文章ID */
	public static final String ARTICLE_ID_LIST = "ARTICLE_ID_LIST";

	public static final String PRAISE_COUNT = "PRAISE_COUNT";

	public static final String STUDENT_INFO = "STUDENT_INFO";// 学生信息修改

	public static final String STUDENT_ID = "STUDENT_ID";

	public static final String QUESTION_USER_TYPE = "QUESTION_USER_TYPE ";// 调题

	public static final String SET_TASK = "SET_TASK";// 设置参数作业

	public static final String SAVE_TASK_SUCCESS = "SAVE_TASK_SUCCESS";
	public static final String OFFLINE_STATE = "OFFLINE_STATE";
	public static final String READ_TASK = "READ_TASK";
	public static final String TASK_PUBLISHED = "TASK_PUBLISHED";
	public static final String TASK_SAVED = "TASK_SAVED";
	public static final String BUBBLE_NUM = "BUBBLE_NUM";
	public static final String MODIFYNUM = "modifyNum";
	public static final String MODIFY_NUM_LOAD_SUCCESS = "MODIFY_NUM_LOAD_SUCCESS";
	public static final String NEW_TASK_NUM = "NEW_TASK_NUM";
	public static final String KEY_UNREVISE_PAGE = "key_unrevise_page";
	public static final String KEY_UNREVISE_COUNT = "key_unrevise_count";

	public static final String KEY_ISUNREVISE = "KEY_IS_UNREVISE";
	public static final String KEY_UNCOLLECT = "KEY_UNCOLLECT";
	public static final String KEY_SERIAL_TAG_COUNT = "key_serial_tag_count";
	public static final String KEY_CLASS_NAME = "KEY_CLASS_NAME";
	public static final String KEY_CLASS_ID = "KEY_CLASS_ID";
	/**
	 * Mutable flag that defaults to false, like the other non-final booleans in this class.
	 */
	public static boolean REFRESH_CLAZZ_DATA = false;
	public static final String CHANGE_LEAGUE_TABLE = "CHANGE_LEAGUE_TABLE";
	public static final String APP_CODE = "CA105004";
	/**
	 * These three are platform network broadcast action names and must match the platform's
	 * strings exactly.
	 */
	public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	public static final String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
	public static final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
	public static final String IS_MY_LIBRARY = "IS_MY_LIBRARY";
	public static final String LOAD_MORE_MESSAGE = "LOAD_MORE_MESSAGE";
	public static final String COURSE_CLASS_ID = "COURSE_CLASS_ID";
	public static final String COURSE_CLASS_DELEGATE = "COURSE_CLASS_DELEGATE";
	public static final String COURSE_CLASS_NAME = "COURSE_CLASS_NAME";
	public static final String SUBMIT_TASK_ARTILCE = "SUBMIT_TASK_ARTILCE";
	/**
	 * Absolute path that ends in a slash, so a file name can be appended to it directly.
	 */
	public static final String PATH_USER_ANALYSIS = "/sdcard/xuehai/keep/tingsd/"; // 本地用户日志位置
	public static final String KEY_ARTICLE_LEVEL_BY_APPRECIATION = "key_article_level_by_appreceation";// 赏析
	public static final String KEY_ARTICLE_LEVEL_BY_ESSAY = "key_article_level_by_essay";// 作文
	public static final String KEY_ARTICLE_LEVEL_BY_COMPOSITION = "key_article_level_by_composition";// 时文

	/** 文章来源 （本地库） **/
	public static final int ARTICLE_SOURCE_LOCALLIB = 1;
	/** 文章来源 （美文库） **/
	public static final int ARTICLE_SOURCE_MEIWENLIB = 2;
	public static final String KEY_LIBRARY_GRADE = "key_library_grade";// 文章阅读年级
	public static final String KEY_MY_ESSAY_TOTAL_PAGE = "key_my_essay_total_page";// ‘我的习作’总页数
	public static final String ARTICLE_BEAN = "ARTICLE_BEAN";
	public static final String SUBMIT_ONE_ARTILCE = "SUBMIT_ONE_ARTILCE";
	public static final String PRAISE_COM_COUNT_UPDATE = "PRAISE_COM_COUNT_UPDATE";
	public static final String REFRESH_LIST = "REFRESH_LIST";
	public static final String REFRESH_STUDENT_INFO = "REFRESH_STUDENT_INFO";
	public static final String REFRESH_STUDENT_TASK = "REFRESH_STUDENT_TASK";
	public static final String REFRESH_LIBRARY_LIST = "REFRESH_LIBRARY_LIST";

	/** 根据范围查询阅读阅读 */
	@Deprecated
	public static final String KEY_ARTICLE_SCOPE = "key_article_scope";
	public static final String KEY_ARTICLE_SCOPE_BY_COMPOSITION = "key_article_scope_by_composition";// 时文
	public static final String KEY_ARTICLE_SCOPE_BY_APPRECIATION = "key_article_scope_by_appreceation";// 赏析
	public static final String KEY_ARTICLE_SCOPE_BY_ESSAY = "key_article_scope_by_essay";// 作文

	/** 是否要刷新数据(暂时保留) */
	public static final String REFRESH_TASK_LIST = "REFRESH_TASK_LIST_SUCCESS";
	/** 请求刷新数据 */
	public static final String REFRESH_TASK_LIST_REQUEST = "REFRESH_TASK_LIST_REQUEST";
	public static final String ARTICLE_TIME_FILTER_START_TIME = "ARTICLE_TIME_FILTER_START_TIME";
	public static final String ARTICLE_TIME_FILTER_END_TIME = "ARTICLE_TIME_FILTER_END_TIME";
	public static final String UPDATE_LOCAL_APPRECIATION = "UPDATE_LOCAL_APPRECIATION";
	public static final String KEY_ARTICLE_TASK_ID = "KEY_ARTICLE_TASK_ID";
	public static final String KEY_ARTICLE_DETAIL = "KEY_ARTICLE_DETAIL";
	public static final String KEY_ARTICLE_DETAIL_FROM_TASK = "KEY_ARTICLE_DETAIL_FROM_TASK";

	/**
	 * Unlike the uppercase keys, these three use short plain values, so whatever reads them must
	 * use exactly "id", "isMeiwen" and "type".
	 */
	public static final String KEY_ARTICLE_DETAIL_ID = "id";
	public static final String KEY_ARTICLE_DETAIL_ISMEIWEN = "isMeiwen";
	public static final String KEY_ARTICLE_DETAIL_TYPE = "type";
	public static final String KEY_ARTICLE_DETAIL_ID_LIST = "KEY_ARTICLE_DETAIL_ID_LIST";
	/**
	 * The stored value is "REFREASH", and readers must use this same spelling.
	 */
	public static final String KEY_ARTICLE_DETAIL_REFREASH = "REFREASH";
	public static final String INSTRUCTION_SET = "INSTRUCTION_SET";
	/**
	 * 0x103 is 259 in decimal; it is an int code, not a string key.
	 */
	public static final int SUBMIT_TASK_SUCCESS_FINISH_ACTIVITY = 0x103;
	public static final String PUBLISH_SUCCESS = "PUBLISH_SUCCESS";
	public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
	public static final String BUGLY_APPID_DEBUG = "YOUR_BUGLY_APP_ID_DEBUG";
	public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
	public static final String CONTENT_PROVIDER_URL = "content://com.xh.arespunc.ContactContentProvider";
	public static final String CONTACT = "Contact";
	public static final String GROUP = "Group";
	public static final String GROUP_CONTACT_RELATION = "GroupContactRelation";
	public static final String TECENT_MTA_APPKEY = "YOUR_MTA_APP_KEY";
	public static final String UPDATE_COMPOSITION_ASSIGNED_READ_COUNT = "UPDATE_COMPOSITION_ASSIGNED_READ_COUNT";
	public static final String STUDENT_TASK_DETAIL = "STUDENT_TASK_DETAIL";
	/**
	 * Value 1 matches the "my work" tab index given in the comment on currentMainTab.
	 */
	public static final int TASK_TAB_POSITION =1;
	/**
	 * Both enable flags start true, so the related features are on until some code turns them off.
	 */
	public static boolean enableTime = true;
	public static int currentMainTab = 0;//0 作业库 //1我的作业

	@Deprecated
	public static final int USE_TIME_MANAGE = 1896;
	public static boolean enableControlService = true;
	public static final String COURSE_MESSAGE = "com.xh.push.message.trans.com.xh.aartunc";
	/**
	 * Suffix to append to another value, so an id of 42 gives "42_commnet_count".
	 */
	public static final String SUFFIX_COMMNET_COUNT = "_commnet_count";

	/**
	 * These two values match the annotation (1) and remark (4) codes described for
	 * KEY_ARTICLE_COMMENT_TYPE.
	 */
	public static final int COMMENT_TYPE_STUDENT = 1;
	public static final int COMMENT_TYPE_TEACHER = 4;
	
	/**
	 * Non-final int with no initializer, so it starts at 0 until something assigns it.
	 */
	public static int lastTrimLevel;

}
