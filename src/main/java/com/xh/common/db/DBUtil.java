/*
 * Gives the app one shared, lazily built wrapper object per greenDAO table. Each public getter
 * checks a static field, and on first use fetches the matching DAO from the single session held by
 * DBCore and wraps it in the matching function class; later calls return that same instance.
 * Because every getter goes through DBCore.getDaoSession, DBCore.init must have run before the
 * first one is called, and that first call is what opens the database. clearCache only forwards to
 * DBCore and leaves the cached wrappers in place.
 */
package com.xh.common.db;

import com.xh.article.greendao.ArticleColumnEntityDao;
import com.xh.article.greendao.ArticleDraftEntiyDao;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.ArticleStatistInfoDao;
import com.xh.article.greendao.AssignmentObjectEntityDao;
import com.xh.article.greendao.ClazzMemberEntityDao;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.ColumnEntityDao;
import com.xh.article.greendao.CommentBeanDao;
import com.xh.article.greendao.CorrectArticleInputDTODao;
import com.xh.article.greendao.CustomClazzEntityDao;
import com.xh.article.greendao.CustomClazzMemberEntityDao;
import com.xh.article.greendao.CustomGroupEntityDao;
import com.xh.article.greendao.LeaderBoardEntityDao;
import com.xh.article.greendao.LoginMsgOutputDTODao;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.article.greendao.NotSubmitEntityDao;
import com.xh.article.greendao.OfficialClazzEntityDao;
import com.xh.article.greendao.PushMessageDao;
import com.xh.article.greendao.ReadHistoryDao;
import com.xh.article.greendao.SearchHistoryEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.greendao.StuManagementEntityDao;
import com.xh.article.greendao.StudentInfoDao;
import com.xh.article.greendao.StudentObjectEntityDao;
import com.xh.article.greendao.StudentWorkEntityDao;
import com.xh.article.greendao.TaskWhetherLookEntityDao;
import com.xh.article.greendao.UserInfoDao;
import com.xh.article.greendao.UserInfoEntityDao;
import com.xh.article.greendao.UserReadUseTimeBeanDao;
import com.xh.common.db.function.ArticleColumnFunction;
import com.xh.common.db.function.ArticleDraftFunction;
import com.xh.common.db.function.ArticleEntityFunction;
import com.xh.common.db.function.ArticleStatistInfoFunction;
import com.xh.common.db.function.AssignmentObjectFunction;
import com.xh.common.db.function.ClazzInfoFunction;
import com.xh.common.db.function.ClazzMemberFunction;
import com.xh.common.db.function.ColumnArticleFunction;
import com.xh.common.db.function.ColumnEntityFunction;
import com.xh.common.db.function.CommentFunction;
import com.xh.common.db.function.CorrectArticleInputFunction;
import com.xh.common.db.function.CustomClazzFunction;
import com.xh.common.db.function.CustomClazzMemberFunction;
import com.xh.common.db.function.CustomGroupFunction;
import com.xh.common.db.function.LeaderBoardFunction;
import com.xh.common.db.function.LoginMsgFunction;
import com.xh.common.db.function.MyEssayEntiyFunction;
import com.xh.common.db.function.NotSubmitFunction;
import com.xh.common.db.function.OfficialClazzFunction;
import com.xh.common.db.function.PushMessageFunction;
import com.xh.common.db.function.ReadHistoryFunction;
import com.xh.common.db.function.ReadHistoryService;
import com.xh.common.db.function.SearchHistoryFunction;
import com.xh.common.db.function.StatisticsDataFunction;
import com.xh.common.db.function.StuManagementFunction;
import com.xh.common.db.function.StudentInfoFunction;
import com.xh.common.db.function.StudentObjectEntityFunction;
import com.xh.common.db.function.StudentWorkFunction;
import com.xh.common.db.function.TaskWhetherLookFunction;
import com.xh.common.db.function.UserInfoFunction;
import com.xh.common.db.function.UserInfooFunction;
import com.xh.common.db.function.UserReadUseTimeFunction;

/**
 * description：操作数据库操作工具类
 */
public class DBUtil {
    /**
     * Null until getPushMessageDaoService first runs, then holds that one wrapper for the life of
     * the process.
     */
    private static PushMessageFunction pushMessageService;
    //推送消息
    private static PushMessageDao getPushMessageDao() {
        // Each call asks DBCore for the shared session, so this DAO comes from the same session as
        // every other DAO in this class.
        return DBCore.getDaoSession().getPushMessageDao();
    }
    /**
     * desc:推送消息服务
     * @return PushMessageFunction
     */
    public static PushMessageFunction getPushMessageDaoService(){
        // The wrapper and its DAO are built only on the first request; later calls skip this
        // branch and return the cached object.
        if(pushMessageService==null)
            pushMessageService= new PushMessageFunction(getPushMessageDao());
        return pushMessageService;
    }

    /**
     * Cached wrapper around the session's ArticleEntityDao.
     */
    private static ArticleEntityFunction articleEntityService;
    //文章服务
    private static ArticleEntityDao getArticleEntityDao() {
        return DBCore.getDaoSession().getArticleEntityDao();
    }
    /**
     * desc:文章服务
     * @return ArticleEntityFunction
     */
    public static  ArticleEntityFunction getArticleEntityService(){
        // Same lazy pattern as the push message getter: the first call builds the
        // ArticleEntityFunction, later calls reuse it.
        if(articleEntityService == null)
            articleEntityService = new ArticleEntityFunction(getArticleEntityDao());
        return articleEntityService;
    }

    /**
     * Cached wrapper over the DAO returned by getReadHistoryDao, which is separate from the
     * article read DAO used further down.
     */
    private static  ReadHistoryFunction readHistoryService;
    //阅卷阅读的历史记录表
    private static ReadHistoryDao getReadHistoryDao(){
        return DBCore.getDaoSession().getReadHistoryDao();
    }
    //阅卷记录表
    public static ReadHistoryFunction getReadHistoryService(){
        // Built on first use from getReadHistoryDao; afterwards the same instance is returned.
        if(readHistoryService == null)
            readHistoryService = new ReadHistoryFunction(getReadHistoryDao());
        return readHistoryService;
    }


    /**
     * Typed as ReadHistoryService rather than a Function class, and filled from
     * getArticleReadHistoryDao with no private DAO getter in between.
     */
    private static ReadHistoryService articleReadService;
    //文章的阅读记录表
    public static ReadHistoryService getArticleReadService(){
        // The if has no braces, so only the next statement is conditional and the return below
        // always runs.
        if(null == articleReadService)
        articleReadService = new ReadHistoryService(DBCore.getDaoSession().getArticleReadHistoryDao());
        return articleReadService;
    }

    /**
     * Cached wrapper for the ArticleStatistInfoDao table.
     */
    private static ArticleStatistInfoFunction articleStatistInfoService;
    //文章统计
    private static ArticleStatistInfoDao getArticleStatistInfoDao(){
        return DBCore.getDaoSession().getArticleStatistInfoDao();
    }
    public static ArticleStatistInfoFunction getArticleStatistInfoService() {
        // The first call builds the wrapper over the session's ArticleStatistInfoDao; later calls
        // return it unchanged.
        if (articleStatistInfoService==null)
            articleStatistInfoService=new ArticleStatistInfoFunction(getArticleStatistInfoDao());
        return articleStatistInfoService;
    }
    /**
     * Cached wrapper around the CorrectArticleInputDTODao.
     */
    private static CorrectArticleInputFunction correctArticleInputService;
    //文章阅读情况录入
    private static CorrectArticleInputDTODao getCorrectArticleInputDTODao(){
        return DBCore.getDaoSession().getCorrectArticleInputDTODao();
    }
    //阅读录入
    public static  CorrectArticleInputFunction getCorrectArticleInputService() {
        // Lazily created on the first request, then reused.
        if (correctArticleInputService==null)
            correctArticleInputService=new CorrectArticleInputFunction(getCorrectArticleInputDTODao());

        return correctArticleInputService;
    }


    /**
     * Cached wrapper for the student work table, filled by getStudentWorkService.
     */
    private static StudentWorkFunction sStudentWorkFunction;
    private static StudentWorkEntityDao getStudentWorkEntityDao() {
        return DBCore.getDaoSession().getStudentWorkEntityDao();
    }
    public static StudentWorkFunction getStudentWorkService() {
        // A null field means the service has not been requested yet; the wrapper is built from the
        // StudentWorkEntityDao at that moment.
        if (null == sStudentWorkFunction)
            sStudentWorkFunction = new StudentWorkFunction(getStudentWorkEntityDao());
        return sStudentWorkFunction;
    }

    /**
     * Cached wrapper over MyEssayEntiyDao, filled by getMyEssayEntiyService.
     */
    private static MyEssayEntiyFunction myEssayEntiyFunction;
    //我的作文数据表
    private static MyEssayEntiyDao getMyEssayEntiyDao(){
        return DBCore.getDaoSession().getMyEssayEntiyDao();
    }
    //我的作文
    public static MyEssayEntiyFunction getMyEssayEntiyService() {
        // The first call creates the wrapper; every later call returns the same object, so any
        // state it holds is shared by all callers.
        if (myEssayEntiyFunction==null)
            myEssayEntiyFunction=new MyEssayEntiyFunction(getMyEssayEntiyDao());
        return myEssayEntiyFunction;
    }

    /**
     * Cached wrapper over CommentBeanDao; its public getter is named getCommentsService.
     */
    private static CommentFunction myCommentFunction;
    //我的评论数据表
    private static CommentBeanDao getCommentBeanDao(){
        return DBCore.getDaoSession().getCommentBeanDao();
    }
    //我的评论记录表
    public static CommentFunction getCommentsService() {
        // Built from the CommentBeanDao on first use.
        if (myCommentFunction==null)
            myCommentFunction=new CommentFunction(getCommentBeanDao());
        return myCommentFunction;
    }

    /**
     * Cached wrapper for the StudentInfoDao table.
     */
    private static StudentInfoFunction sStudentInfoFunction;
    //学生信息
    private static StudentInfoDao getStudentInfoDao(){
        return DBCore.getDaoSession().getStudentInfoDao();
    }
    //学生信息
    public static StudentInfoFunction getStudentInfoService() {
        // Lazily creates the wrapper around StudentInfoDao, then keeps returning it.
        if (null == sStudentInfoFunction)
            sStudentInfoFunction = new StudentInfoFunction(getStudentInfoDao());
        return sStudentInfoFunction;
    }

    //未提交表
    private static NotSubmitFunction sNotSubmitFunction;
    /**
     * Fetches the NotSubmitEntityDao from the shared session each time it is called, which here
     * happens only when the wrapper is first built.
     */
    private static NotSubmitEntityDao getNotSubmitEntityDao(){
        return DBCore.getDaoSession().getNotSubmitEntityDao();
    }
    //未提交
    public static NotSubmitFunction getNotSubmitService() {
        // The wrapper is created once, on the first call.
        if(null == sNotSubmitFunction)
            sNotSubmitFunction = new NotSubmitFunction(getNotSubmitEntityDao());
        return sNotSubmitFunction;
    }



    //语文专栏
    private static ArticleColumnFunction sArticleColumnFunction;
    /**
     * Supplies the ArticleColumnEntityDao that getArticleColumnService wraps.
     */
    private static ArticleColumnEntityDao getArticleColumnEntityDao(){
        return DBCore.getDaoSession().getArticleColumnEntityDao();
    }
    //语文专栏
    public static ArticleColumnFunction getArticleColumnService() {
        // Created on the first call and cached in sArticleColumnFunction.
        if(null == sArticleColumnFunction)
            sArticleColumnFunction = new ArticleColumnFunction(getArticleColumnEntityDao());
        return sArticleColumnFunction;
    }

    /**
     * Cached wrapper for the StatisticsDataEntityDao table.
     */
    private static StatisticsDataFunction sStatisticsDataFunction;
    private static StatisticsDataEntityDao getStatisticsDataEntityDao(){
        return DBCore.getDaoSession().getStatisticsDataEntityDao();
    }

    //数据统计表
    public static StatisticsDataFunction getStatisticsDataService() {
        // Built on first use from the StatisticsDataEntityDao, then reused.
        if(null == sStatisticsDataFunction)
            sStatisticsDataFunction = new StatisticsDataFunction(getStatisticsDataEntityDao());
        return sStatisticsDataFunction;
    }

    /**
     * Cached wrapper for the StuManagementEntityDao table.
     */
    private static StuManagementFunction sStuManagementFunction;
    private static StuManagementEntityDao getStuManagementEntityDao(){
        return DBCore.getDaoSession().getStuManagementEntityDao();
    }
    //学生管理数据表
    public static StuManagementFunction getStuManagementService() {
        // The first request creates the wrapper; later requests share it.
        if(null == sStuManagementFunction)
            sStuManagementFunction = new StuManagementFunction(getStuManagementEntityDao());
        return sStuManagementFunction;
    }

    /**
     * Cached wrapper for the ColumnArticleEntityDao, which is a different table from the
     * ColumnEntityDao wrapped further down.
     */
    private static ColumnArticleFunction sColumnArticleFunction;
    private static ColumnArticleEntityDao getColumnArticleEntityDao(){
        return DBCore.getDaoSession().getColumnArticleEntityDao();
    }
    //专栏文章数据表
    public static ColumnArticleFunction getColumnArticleService() {
        // Lazily created over ColumnArticleEntityDao on the first call.
        if(null == sColumnArticleFunction)
            sColumnArticleFunction = new ColumnArticleFunction(getColumnArticleEntityDao());
        return sColumnArticleFunction;
    }

    /**
     * Cached wrapper over SearchHistoryEntityDao.
     */
    private static SearchHistoryFunction sSearchHistoryFunction;
    private static SearchHistoryEntityDao getSearchHistoryEntityDao(){
        return DBCore.getDaoSession().getSearchHistoryEntityDao();
    }
    //搜索历史
    public static SearchHistoryFunction getSearchHistoryService() {
        // Builds the search history wrapper once and returns that instance on every call.
        if(null == sSearchHistoryFunction)
            sSearchHistoryFunction = new SearchHistoryFunction(getSearchHistoryEntityDao());
        return sSearchHistoryFunction;
    }


    //用户信息数据表
    private static UserInfoEntityDao getUserInfoEntityDao(){
        // Returns the UserInfoEntityDao, a different DAO from the UserInfoDao used by
        // getNewUserInfoService below.
        return DBCore.getDaoSession().getUserInfoEntityDao();
    }
    //用户信息
    private static UserInfoFunction sUserInfoFunction;
    //用户信息
    public static UserInfoFunction getUserInfoService() {
        // Wraps UserInfoEntityDao on first use; this cached object is separate from the one
        // returned by getNewUserInfoService.
        if(null == sUserInfoFunction)
            sUserInfoFunction = new UserInfoFunction(getUserInfoEntityDao());
        return sUserInfoFunction;
    }

    //登录DTO
    private static LoginMsgOutputDTODao getLoginMsgOutputDTODao() {
        // Supplies the LoginMsgOutputDTODao wrapped by getLoginMsgService.
        return DBCore.getDaoSession().getLoginMsgOutputDTODao();
    }

    private static LoginMsgFunction sLoginMsgFunction;
    //登录dto
    public static LoginMsgFunction getLoginMsgService() {
        // The login message wrapper is built on the first call and cached in sLoginMsgFunction.
        if(null == sLoginMsgFunction)
            sLoginMsgFunction = new LoginMsgFunction(getLoginMsgOutputDTODao());
        return sLoginMsgFunction;
    }

    //排行榜表
    private static LeaderBoardEntityDao getLeaderBoardEntityDao() {
        // Supplies the LeaderBoardEntityDao for getLeaderBoardService.
        return DBCore.getDaoSession().getLeaderBoardEntityDao();
    }

    private static LeaderBoardFunction sLeaderBoardFunction;
    //排行榜dto
    public static LeaderBoardFunction getLeaderBoardService() {
        // Created once from the LeaderBoardEntityDao, then returned unchanged.
        if(null == sLeaderBoardFunction)
            sLeaderBoardFunction = new LeaderBoardFunction(getLeaderBoardEntityDao());
        return sLeaderBoardFunction;
    }

    //听课是否完成，作文是否提交表
    private static TaskWhetherLookEntityDao getTaskWhetherLookEntityDao() {
        // Supplies the TaskWhetherLookEntityDao; the field that caches its wrapper is named
        // sWhetherLookFunction.
        return DBCore.getDaoSession().getTaskWhetherLookEntityDao();
    }

    private static TaskWhetherLookFunction sWhetherLookFunction;
    //听课是否完成，作文是否提交
    public static TaskWhetherLookFunction getTaskWhetherLookService() {
        // The first call builds the wrapper; every later call returns it.
        if(null == sWhetherLookFunction)
            sWhetherLookFunction = new TaskWhetherLookFunction(getTaskWhetherLookEntityDao());
        return sWhetherLookFunction;
    }


    /**
     * Supplies the UserReadUseTimeBeanDao wrapped by getUserTimerService.
     */
    private static UserReadUseTimeBeanDao getUserReadUseTimeBeanDao() {
        return DBCore.getDaoSession().getUserReadUseTimeBeanDao();
    }

    private static UserReadUseTimeFunction sReadUseTimeFunction;

    //用户阅读打点dto
    public static UserReadUseTimeFunction getUserTimerService() {
        // The getter name differs from its field and DAO, but it follows the same pattern: build
        // once on first call, then reuse.
        if(null == sReadUseTimeFunction)
            sReadUseTimeFunction = new UserReadUseTimeFunction(getUserReadUseTimeBeanDao());
        return sReadUseTimeFunction;
    }

    //待布置
    private static AssignmentObjectEntityDao getAssignmentObjectEntityDao() {
        // Supplies the AssignmentObjectEntityDao used by getAssignmentObjectService.
        return DBCore.getDaoSession().getAssignmentObjectEntityDao();
    }

    private static AssignmentObjectFunction sAssignmentObjectFunction;

    public static AssignmentObjectFunction getAssignmentObjectService() {
        // Lazily creates the AssignmentObjectFunction and caches it.
        if(null == sAssignmentObjectFunction)
            sAssignmentObjectFunction = new AssignmentObjectFunction(getAssignmentObjectEntityDao());
        return sAssignmentObjectFunction;
    }
    //已布置
    private static StudentObjectEntityDao getStudentObjectEntityDao() {
        // Supplies the StudentObjectEntityDao; its wrapper is cached in sObjectEntityFunction.
        return DBCore.getDaoSession().getStudentObjectEntityDao();
    }

    private static StudentObjectEntityFunction sObjectEntityFunction;

    public static  StudentObjectEntityFunction getStudentObjectService() {
        // Builds the StudentObjectEntityFunction on the first call, then returns the cached one.
        if(null == sObjectEntityFunction)
            sObjectEntityFunction = new StudentObjectEntityFunction(getStudentObjectEntityDao());
        return sObjectEntityFunction;
    }

    //班级人员管理
    private static ClazzMemberEntityDao getClazzMemberEntityDao() {
        // Supplies the ClazzMemberEntityDao, separate from the CustomClazzMemberEntityDao further
        // down.
        return DBCore.getDaoSession().getClazzMemberEntityDao();
    }

    private static ClazzMemberFunction sClazzMemberFunction;
    //班级人员管理
    public static ClazzMemberFunction getClazzMemberService() {
        // The class member wrapper is created once and shared by all callers.
        if(null == sClazzMemberFunction)
            sClazzMemberFunction = new ClazzMemberFunction(getClazzMemberEntityDao());
        return sClazzMemberFunction;
    }

    /**
     * Supplies the CustomClazzEntityDao for getCustomClazzService.
     */
    private static CustomClazzEntityDao getCustomClazzEntityDao() {
        return DBCore.getDaoSession().getCustomClazzEntityDao();
    }

    private static CustomClazzFunction sCustomClazzFunction;

    public static CustomClazzFunction getCustomClazzService() {
        // Created on first use and cached in sCustomClazzFunction.
        if(null == sCustomClazzFunction)
            sCustomClazzFunction = new CustomClazzFunction(getCustomClazzEntityDao());
        return sCustomClazzFunction;
    }

    /**
     * Supplies the CustomGroupEntityDao for getCustomGroupService.
     */
    private static CustomGroupEntityDao getCustomGroupEntityDao() {
        return DBCore.getDaoSession().getCustomGroupEntityDao();
    }

    private static CustomGroupFunction sCustomGroupFunction;

    public static CustomGroupFunction getCustomGroupService() {
        // Lazily builds the CustomGroupFunction, then returns the same instance.
        if(null == sCustomGroupFunction)
            sCustomGroupFunction = new CustomGroupFunction(getCustomGroupEntityDao());
        return sCustomGroupFunction;
    }

    /**
     * Supplies the OfficialClazzEntityDao for getOfficialClazzService.
     */
    private static OfficialClazzEntityDao getOfficialClazzEntityDao() {
        return DBCore.getDaoSession().getOfficialClazzEntityDao();
    }

    private static OfficialClazzFunction sOfficialClazzFunction;

    public static OfficialClazzFunction getOfficialClazzService() {
        // The first call wraps OfficialClazzEntityDao; later calls reuse the cached wrapper.
        if(null == sOfficialClazzFunction)
            sOfficialClazzFunction = new OfficialClazzFunction(getOfficialClazzEntityDao());
        return sOfficialClazzFunction;
    }

    /**
     * Supplies the CustomClazzMemberEntityDao for getCustomClazzMemberService.
     */
    private static CustomClazzMemberEntityDao getCustomClazzMemberEntityDao() {
        return DBCore.getDaoSession().getCustomClazzMemberEntityDao();
    }

    private static CustomClazzMemberFunction sCustomClazzMemberFunction;

    public static CustomClazzMemberFunction getCustomClazzMemberService() {
        // Created once from CustomClazzMemberEntityDao and kept in sCustomClazzMemberFunction.
        if(null == sCustomClazzMemberFunction)
            sCustomClazzMemberFunction = new CustomClazzMemberFunction(getCustomClazzMemberEntityDao());
        return sCustomClazzMemberFunction;
    }

    /**
     * Supplies the ColumnEntityDao, a different table from the ColumnArticleEntityDao above.
     */
    private static ColumnEntityDao getColumnEntityDao() {
        return DBCore.getDaoSession().getColumnEntityDao();
    }

    private static ColumnEntityFunction sColumnEntityFunction;

    public static ColumnEntityFunction getColumnEntityService() {
        // Builds the ColumnEntityFunction on first use, then reuses it.
        if(null == sColumnEntityFunction)
            sColumnEntityFunction = new ColumnEntityFunction(getColumnEntityDao());
        return sColumnEntityFunction;
    }

    /**
     * Supplies the ArticleDraftEntiyDao for getArticleDraftService.
     */
    private static ArticleDraftEntiyDao getArticleDraftEntiyDao() {
        return DBCore.getDaoSession().getArticleDraftEntiyDao();
    }

    private static ArticleDraftFunction sArticleDraftFunction;

    public static ArticleDraftFunction getArticleDraftService() {
        // The draft wrapper is created on the first call and cached.
        if(null == sArticleDraftFunction)
            sArticleDraftFunction = new ArticleDraftFunction(getArticleDraftEntiyDao());
        return sArticleDraftFunction;
    }

    /**
     * Cached wrapper over UserInfoDao, independent of sUserInfoFunction, which wraps
     * UserInfoEntityDao.
     */
    private static UserInfooFunction sUserInfooFunction;

    //用户信息
    private static UserInfoDao getUserInfoDao() {
        return DBCore.getDaoSession().getUserInfoDao();
    }

    //用户信息
    public static UserInfooFunction getNewUserInfoService() {
        // Lazily wraps UserInfoDao; this object and the one from getUserInfoService are two
        // different caches over two different DAOs.
        if(null == sUserInfooFunction)
            sUserInfooFunction = new UserInfooFunction(getUserInfoDao());
        return sUserInfooFunction;
    }

    private static ClazzInfoFunction sClazzInfoFunction;

    public static ClazzInfoFunction getClazzInfoService(){
        // Unlike the other getters, this one fetches getClazzInfoDao inline and uses braces; the
        // build-once behaviour is the same.
        if(null == sClazzInfoFunction){
            sClazzInfoFunction = new ClazzInfoFunction(DBCore.getDaoSession().getClazzInfoDao());
        }
        return sClazzInfoFunction;
    }

    public static void clearCache()
    {
        // Only the session cache is cleared; every wrapper cached in this class stays in place and
        // keeps its DAO, and that DAO still belongs to the same session.
        DBCore.clearCache();
    }

}
