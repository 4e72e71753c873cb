/*
 * Holds server origins and REST path templates as compile-time string constants, with no methods
 * and no state. Each path begins with "/api/" and a version segment, taken from the private
 * version constants or typed literally. Many paths carry %s markers that are filled in order as
 * String.format would fill them; for example, TASK_DE_RE needs three arguments. Some fields hold
 * the same value, such as SET_BANNED and MULTIPLE_STUDENT_SET_SPEAK_LIMIT, but each one is a
 * separate field. Every field is a constant expression, so its value is copied into each class
 * that uses it, and a change only takes effect where callers are recompiled.
 */
package com.xh.common.constants;

/**
 * URL
 */

public class Api {
    /**
     * Private version segments, used only to build paths in this class, so callers see only the
     * finished strings.
     */
    private static final String API_VERSION_V2 = "v2";
    private static final String API_VERSION_V3 = "v3";
    /**
     * Used only by USER_INFO, just as API_VERSION_V3 is used only by COLUMN_ARTICLE.
     */
    private static final String API_VERSION_V4 = "v4";
    /**
     * The segment used by most concatenated paths. Paths that spell "/api/v1/" literally, such as
     * TASK or COMMENT_SHIELD, do not follow a change to this value.
     */
    private static final String API_VERSION = "v1";

    /**
     * An int, not a path. As a compile-time constant, its value of 10 is copied into every class
     * that reads it.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * A full origin with scheme and host, unlike the relative paths below. Those paths all start
     * with "/", so joining one to an origin that has no trailing slash gives a single separator.
     */
    public static final String CONTROL_SERVICE_URL = "https://svc.cloudhost.example";
    /**
     * 生产环境
     */
    public static final String ROOT_URL_PROD = "https://app.cloudhost.example";
    /**
     * 测试环境
     */
    public static final String ROOT_URL_TEST = "https://app.testhost.example";
    /**
     * 开发环境
     */
    public static final String ROOT_URL_DEV = "https://app.devhost.example";


    /**
     * 应用详情中心保存文章
     */
    public static final String SAVE_TASK = "/api/v1/task/save";

    /**
     * 任务详情
     */
    public static final String TASK_DETAIL = "/api/v3/%s/task/detail";

    /**
     * 获取message 列表
     */
    public static final String APP_MESSAGES = "/api/v1/user/%s/message";

    /**
     * 任务详情
     */
    public static final String THE_TASK_DETAIL = "/api/v1/taskAssignment/%s";

    /**
     * 判断是否在本地
     */
    public static final String JUDGE_LOCAL = "/api/v1/task/article/local";

    /**
     * 设置禁言的路由 批量
     */
    public static final String SET_BANNED = "/api/v1/mute";

    /**
     * 取消禁言 批量管理
     */
    public static final String REMOVE_BANNED = "/api/v1/%s/canclemute";


    /**
     * 取批阅
     */
    public static final String CORRECT_RETURN = "/api/v2/article/correct/return";

    /**
     * 撤销批阅 批量
     */
    public static final String CORRECT_RETURN_MULTI = "/api/v1/article/correct/return/list";

    /**
     * 批量设置精选
     */
    public static final String ARTICLE_SELECTED = "/api/v1/article/%s/selected";


    /**
     * 填表查看其他作者的信息(可废弃)
     */
    @Deprecated
    public static final String APPLY_LOOK_OTHER = "/api/v1/student/%s/applyfor/look";

    /**
     * 学生管理//修改学生
     */
    public static final String STUDENT_MANAGEMENT = "/api/v1/%s/students";

    /**
     * 学生管理未提交文章列表
     */
    public static final String NOT_SUBMITTED = "/api/v1/%s/notsubmitted/students";

    /**
     * 学生禁言管理批量
     */
    public static final String MULTIPLE_STUDENT_SET_SPEAK_LIMIT = "/api/v1/mute";

    /**
     * 批量管理学生写作时间
     */
    public static final String MULTIPLE_STUDENT_SET_SLEF_TRAN_TIME = "/api/v1/self/traning";

    /**
     * 学生创作时间权限
     */
    public static final String READ_TIME_MANAGEMENT = "/api/v1/user/limits/power";


    /**
     * 关注美芽某个学生 身份的文章列表
     */
    public static final String GET_ARTICLE_LIST = "/api/v1/integral/article/list";

    /**
     * 吐槽评价
     */
    public static final String GET_COMMENT_LIST = "/api/v1/integral/comment/list";

    /**
     * 取消作者的屏蔽
     */
    public static final String USER_FORBID = "/api/v1/user/%s/forbid";

    /**
     * 学校是否具备该特色
     */
    public static final String SCHOOL_WHETHER_CHARACTER = "/api/v1/school/whetherCharacter";

    /**
     * 获取文章列表
     */
    public static final String ARTICLE_LIST = "/api/v1/article/list";
    /**
     * 获取文章数量
     */
    public static final String ARTICLE_COUNT = "/api/v1/article/count";
    /**
     * 获取精选文章
     */
    public static final String NEW_ARTICLE_LIST = "/api/v1/article/excellent";

    /**
     * One %s sits between article and detail. For example, filling it with "7" gives
     * "/api/v1/article/7/detail".
     */
    public static final String ARTICLE_DETAIL = "/api/v1/article/%s/detail";

    /**
     * A fixed path with no marker, used as it is. CORRECT_RETURN extends the same segments, but
     * under v2 instead of v1.
     */
    public static final String ARTICLE_CORRECT = "/api/v1/article/correct";

    @Deprecated
    public static final String ARTICLE_PUBLISH = "/api/v1/article/%s/publish";

    /**
     * 文章全部作者版本和任务的详情
     */
    @Deprecated
    public static final String TASK_ARTICLE_ALL_DETAIL = "/api/v1/articles/detail";

    /**
     * Here the %s is the first segment after the version. For example, "abc" gives
     * "/api/v1/abc/mark", and several later paths share this shape.
     */
    public static final String MARKS = "/api/v1/%s/mark";

    /**
     * A separate path from LEADER_BOARD further down, which adds a grade segment and ends in a
     * plural.
     */
    public static final String GET_LEADERBOARD = "/api/v1/%s/leaderboard";
    // 魅力学堂接口 -------------------------------------------------------------------

    public static final String TASK = "/api/v1/task";

    /**
     * 任务文章列表
     */
    @Deprecated
    public static final String TASK_ARTICLE_LIST = "/api/" + API_VERSION + "/task/%s/articles";

    /**
     * 任务班级对象
     */
    public static final String TASK_CLAZZ_OBJECT = "/api/" + API_VERSION + "/task/%s/class";

    /**
     * 按任务、用户和类型操作
     */
    public static final String TASK_DE_RE = "/api/" + API_VERSION + "/task/%s/user/%s/type/%s";

    /**
     * 任务修改消息
     */
    public static final String MODIFY_MESSAGE = "/api/" + API_VERSION + "/task/modify/message";

    /**
     * 文章关联任务
     */
    public static final String RELEVANCE_TASK = "/api/" + API_VERSION + "/article/%s/relevance/task";

    /**
     * 学生成绩单
     */
    public static final String STUDENT_LEADER_BOARD = "/api/" + API_VERSION + "/student/transcript/%s";

    /**
     * 优秀批阅者
     */
    public static final String EXCELLENT_REVIEWER = "/api/v1/excellent/reviewer";


    // 批量往阶级中剔除成员 老学长 -------------------------------------------------------------------
    /**
     * 批量往阶级中剔除成员 老学长
     */
    public static final String BATCH_CUSTOMCLAZZ_MEMBER = "/api/v1/users/%s/custom_classes/members/";

    // 往阶级中剔除成员 老学长 -------------------------------------------------------------------
    /**
     * 往阶级中剔除成员 老学长
     */
    public static final String DELETE_CUSTOMCLAZZ_MEMBER = "/api/v1/user/%s/customclazz/%s/members";
    /**
     * 创建阶级/美芽老学长 ----------------------------------------------------------------------
     */
    public static final String CREATE_CUSTOMCLAZZ = "/api/v1/user/%s/customclazz";

    // 注册 ------------------------------------------------------------------------
    /**
     * 获取教学班数量
     */
    @Deprecated
    public static final String CLASSES_TEACHING = "/api/v1/user/%s/classes/teaching";

    /**
     * Spells v2 literally instead of using API_VERSION_V2. Apart from the version, it has the same
     * segments as the deprecated CLASSES_TEACHING above.
     */
    public static final String CLASSES_TEACHING_V2 = "/api/v2/user/%s/classes/teaching";

    /*
     * 任务列表 v1----------------------------------------------------------------------
     */
    public static final String TASK_LIST = "/api/" + API_VERSION + "/%s/task/list";

    /*
     * 任务列表 v2----------------------------------------------------------------------
     */
    public static final String TASK_LIST_V2 = "/api/" + API_VERSION_V2 + "/%s/task/list";
    /*
     * 专栏文章 v3----------------------------------------------------------------------
     */
    public static final String COLUMN_ARTICLE = "/api/" + API_VERSION_V3 + "/column/articles";

    /*
     *授权设置
     */
    public static final String TASK_STUDENT_OBJECT = "/api/" + API_VERSION + "/%s/objects";

    /**
     * 修改学生
     */
    public static final String MODIFY_STUDENTS = "/api/" + API_VERSION + "/%s/modify/students";

    /**
     * 课程分享给老师
     * <p>
     * 获取已完成的任务列表
     */
    public static final String COMPLETED_TASKS = "/api/" + API_VERSION + "/%s/completed/task";

    /**
     * 修改文章
     */
    @Deprecated
    public static final String ARTICLE_REVISE = "/api/" + API_VERSION + "/article/modify";

    /**
     * 文章返修
     */
    public static final String ARTICLE_REVISE_LIST = "/api/" + API_VERSION + "/article/modify/list";

    /**
     * 撤销
     */
    public static final String ARTICLE_REPEAL = "/api/" + API_VERSION + "/article/%s/repeal";

    /**
     * 保存
     */
    public static final String ARTICLE_SAVE = "/api/" + API_VERSION + "/article/save";

    /**
     * 文章笔记
     */
    public static final String ARTICLE_NOTE = "/api/" + API_VERSION + "/article/notes";
    /**
     * 保存并发布
     */
    public static final String ARTICLE_SAVE_PUBLISH = "/api/" + API_VERSION + "/article/save/publish";

    /**
     * 作品运营
     */
    @Deprecated
    public static final String ARTICLE_OPERATION = "/api/" + API_VERSION + "/article/%s/operation";

    /**
     * 作品点赞
     */
    public static final String ARTICLE_PRAISE = "/api/" + API_VERSION + "/article/%s/praise";

    /**
     * 屏蔽作品
     */
    public static final String BLOCK_ARTICLE = "/api/" + API_VERSION + "/user/articles/shield/%s";
    /**
     * Resolves to "/api/v2/article/%s/returned". Unlike BLOCK_ARTICLE, its single %s sits after
     * article instead of at the end.
     */
    public static final String BLOCK_ARTICLE_V2 = "/api/" + API_VERSION_V2 + "/article/%s/returned";
    /**
     * 屏蔽评论
     */
    @Deprecated
    public static final String BLOCK_COMMENT = "/api/" + API_VERSION + "/user/comment/shield/%s";

    /**
     * Built the same way as BLOCK_ARTICLE_V2: a v2 prefix, one %s, then returned. The deprecated
     * BLOCK_COMMENT above ends with its %s instead.
     */
    public static final String BLOCK_COMMENT_V2 = "/api/" + API_VERSION_V2 + "/comment/%s/returned";

    /**
     * 删除作品
     */
    public static final String ARTICLE_DELETE = "/api/" + API_VERSION + "/article/%s/user/%s";

    /**
     * 获取评论列表
     */
    public static final String COMMENT_LIST = "/api/" + API_VERSION + "/%s/comment/list";

    /**
     * The same segments as COMMENT_LIST with the version switched to v2, so one argument gives two
     * different paths.
     */
    public static final String COMMENT_LIST_ALL = "/api/" + API_VERSION_V2 + "/%s/comment/list";
    /**
     * 屏蔽评论
     */
    public static final String COMMENT_SHIELD = "/api/v1/comment/%s/shield";

    /**
     * 评论/回复
     */
    public static final String COMMENT = "/api/" + API_VERSION + "/%s/comment";

    /**
     * A v1 path with a leading %s. COMMENT_MANAGE_CONTROL below puts its %s after comment, and it
     * matches COMMENT_SHIELD except for its v2 version.
     */
    public static final String COMMENT_MANAGE = "/api/" + API_VERSION + "/%s/manage/comment";
    /**
     * 评论管理 删除/屏蔽
     */
    public static final String COMMENT_MANAGE_CONTROL = "/api/" + API_VERSION_V2 + "/comment/%s/shield";

    /**
     * 作品收藏状态
     */
    public static final String ARTICLE_COLLECT_STATUS = "/api/" + API_VERSION + "/article/%s/collect";

    /**
     * 作品提交状态
     */
    public static final String ARTICLE_SUBMIT_STATUS = "/api/" + API_VERSION + "/article/%s/submit";


    /**
     * 美芽成功率排行榜
     */
    public static final String LEADER_BOARD = "/api/v1/%s/grade/leaderboards";

    /**
     * 获取开放的任务
     */
    public static final String GET_OPEN_TASK = "/api/" + API_VERSION + "/task/%s/open";

    /**
     * 返回学生全部信息
     */
    public static final String FETCH_CLAZZ_DETAIL = "/api/" + API_VERSION + "/users/classes/details";

    /**
     * 美文教室-APP-个人中心-魅力学堂（校园专属功能）
     * 返回加入的魅力学堂
     */
    public static final String STUDENT_INFO_ALL = "/api/v2/manage/students";

    /**
     * 美文教室-APP-大家-前置条件
     * 返回学生手机号是否注册过登录过
     */
    public static final String REQUEST_WHETHER_LOGIN = "/api/v2/student/whether/login";

    /**
     * 自定义班级详情
     */
    public static final String FETCH_CUSTOMCLAZZ_DETAIL = "/api/" + API_VERSION + "/users/customClasses/details";

    /**
     * Resolves to exactly the same string as CREATE_CUSTOMCLAZZ, and editing one leaves the other
     * unchanged.
     */
    public static final String FECTH_CUSTOMCLAZZ = "/api/" + API_VERSION + "/user/%s/customclazz";

    /**
     * One %s between student and details, under the default version segment.
     */
    public static final String STUDENT_DETAIL = "/api/" + API_VERSION + "/student/%s/details";

    /**
     * 修改阶级名称/头像
     */
    public static final String MODIFY_CUSTOMCLAZZ_INFO = "/api/" + API_VERSION + "/users/%s/custom_classes/%s";

    /**
     * 美芽老学长 接口 -------------------------------------------------------------------------------
     * 美芽老学长阶级成员接口
     */

    public static final String FETCH_CUSTOMCLAZZ_MEMBER = "/api/" + API_VERSION + "/users/%s/customclazz/%s/members";

    /**
     * 美芽老学长添加成员
     */
    public static final String ADD_CUSTOMCLAZZ_MEMBER = "/api/" + API_VERSION + "/user/%s/customclazz/%s/members";

    /**
     * Two markers, filled in order. Appending "/members" gives exactly ADD_CUSTOMCLAZZ_MEMBER,
     * which in turn equals DELETE_CUSTOMCLAZZ_MEMBER, while FETCH_CUSTOMCLAZZ_MEMBER uses users
     * instead of user.
     */
    public static final String DELETE_CUSTOMCLAZZ = "/api/" + API_VERSION + "/user/%s/customclazz/%s";

    /**
     * 获取阅读时长
     */
    public static final String GET_READ_TIME = "/api/" + API_VERSION + "/users/time";


    /**
     * 个人中心最近编辑的动作
     */
    public static final String MY_ARTICLE = "/api/" + API_VERSION + "/user/articles/%s";
    /**
     * 个人中心 我的美芽文
     */
    public static final String MY_ESSAIES = "/api/" + API_VERSION + "/user/%s/essay";

    /**
     * 用户信息
     */
    public static final String USER_INFO = "/api/" + API_VERSION_V4 + "/user/%s/info";

    /**
     * 获取老学长所有文章
     */
    public static final String COMPOSITION_LIST = "/api/" + API_VERSION + "/collect/%s/compositions";
    /**
     * 获取图书馆文章列表
     */
    public static final String LIBRARY_ARTICLE_LIST = "/api/" + API_VERSION + "/collect/%s/library/articles";
    /**
     * 获取素材列表
     */
    public static final String LIBRARY_MATERIALS_LIST = "/api/" + API_VERSION + "/collect/%s/library/materials";
    /**
     * 获取笔记列表
     */
    public static final String NOTE_ANDIDEA_LIST = "/api/" + API_VERSION + "/collect/%s/noteAndIdea/list";
    /**
     * 图书馆搜索
     */
    public static final String COMPOSITION_MATERIAL_SEARCH = "/api/" + API_VERSION + "/material/getColumnDatas";
    /**
     * 收藏动作(article_id)
     */
    public static final String COLLECT = "/api/" + API_VERSION + "/collect/%s";

    /**
     * 图书馆分类
     */
    public static final String LIBRARY_HOME = "/api/" + API_VERSION_V2 + "/collect/%s/library/home";
    /**
     * tag top
     */
    public static final String TAG_TOP = "/api/" + API_VERSION + "/collect/library/tag/top";

    /**
     * One %s after collect under v2, like LIBRARY_HOME, whereas most of the other collect paths
     * here use v1.
     */
    public static final String SERIAL_TAGS = "/api/" + API_VERSION_V2 + "/collect/%s/library/Serial";

    /**
     * Two markers, one after collect and one after library. For example, "a" and "b" give
     * "/api/v1/collect/a/library/b/tag".
     */
    public static final String SERIAL_THE_TAG_LIST = "/api/" + API_VERSION + "/collect/%s/library/%s/tag";

    /**
     * 获取收藏文章或学生统计数据
     */
    public static final String COLLECT_CATEGORY = "/api/" + API_VERSION + "/collect/category";

    /**
     * 收藏列表
     */
    public static final String COLLECT_MULTI = "/api/" + API_VERSION + "/collect/%s/list";
    /**
     * 收藏删除
     */
    public static final String COLLECT_DELETE = "/api/" + API_VERSION + "/collect/%s/delete";
    /**
     * 收藏评论列表
     */
    public static final String COLLECT_COMMENT_LIST = "/api/" + API_VERSION + "/collect/%s/comments";
    /**
     * 素材详情
     */
    public static final String MATERIAL_DETAILS = "/api/" + API_VERSION + "/material/details";
    /**
     * 获取最近的文章
     */
    public static final String RECENT_ARTICLE = "/api/" + API_VERSION + "/collect/recent/article";

    /**
     * 我的美芽文 老学长
     */
    public static final String MY_LIBRARY = "/api/" + API_VERSION + "/user/library";

    /**
     * 文章屏蔽与恢复
     */
    public static final String ARTICLE_SHIELD = "/api/" + API_VERSION + "/article/%s/shield";

    /**
     * 文章纠错与撤销纠错
     */
    public static final String OPERATE_MARK = "/api/" + API_VERSION_V2 + "/mark";

    /**
     * 获取引用列表
     */
    public static final String ARTICLE_QUOTE = "/api/" + API_VERSION + "/article/quote";

    /**
     * 我的美芽文批阅情况
     */
    public static final String CORRECTED = "/api/" + API_VERSION + "/article/corrected";

    /***文章搜索*/
    public static final String ARTICLE_SEARCH = "/api/" + API_VERSION + "/article/search";
    /**
     * A fixed v1 path with no marker, sharing its article prefix with ARTICLE_SEARCH just above.
     */
    public static final String RECOMMEND_ARTICLE = "/api/" + API_VERSION + "/article/recommend";
    /**
     * 文章是否已赞赏
     */
    public static final String WHETHER_APPRECIATE = "/api/" + API_VERSION + "/article/%s/whetherAppreciate";
    /**
     * 文章是否存在
     */
    public static final String WHETHER_EXISTENCE = "/api/" + API_VERSION + "/article/%s/whetherExistence";
    /**
     * 获取当前用户的排行榜信息
     */
    public static final String GET_RANK_DETAIL = "/api/" + API_VERSION + "/leaderboard/readRankDetail";
    /**
     * 获取成功率排行榜
     */
    public static final String GET_EXCELLENT_RANK = "/api/" + API_VERSION + "/leaderboard/excellentRank";
    /**
     * 获取阅读时长排行榜
     */
    public static final String GET_READ_BANK = "/api/" + API_VERSION + "/leaderboard/readRank";
    /**
     * 获取积分榜
     */
    public static final String GET_INTEGRAL_RANK = "/api/" + API_VERSION+ "/leaderboard/integralRank";

    /**
     * 获取榜单列表类别
     */
    public static final String GET_RANK_HOME = "/api/" + API_VERSION + "/ranks";

    /**
     * 是否已评论
     */
    public static final String WHETHER_COMMENT = "/api/" + API_VERSION + "/comment/whethercomment";

    /**
     * 学生是否写过文章
     */
    public static final String WHETHER_ESSAY = "/api/" + API_VERSION + "/student/whether/essay";

    /**
     * 获取文章专栏
     */
    @Deprecated
    public static final String GET_ARTICLE_COLUMN = "/api/v2/column/%s";
}
