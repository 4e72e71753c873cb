/*
 * Builds one database session that owns a private, scoped configuration and a DAO for each
 * persisted type, all working on the same Database. The constructor runs in three fixed phases.
 * First it copies each shared DaoConfig from the caller's map and gives the copy an identity scope
 * of the requested type. Then it builds each DAO from its copy with this session as owner. Last it
 * registers every DAO under its entity class so the inherited generic methods can find it. The
 * config fields are the state shared with the DAOs: each DAO reads its identity scope through its
 * config, clear() empties those same scopes, and the getters hand out the DAOs created once in the
 * constructor.
 */
package com.xh.article.greendao;

import com.xh.article.article.bean.ArticleColumnEntity;
import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ArticleReadHistory;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.bean.PushMessage;
import com.xh.article.article.bean.ReadHistory;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.bean.ArticleStatistInfo;
import com.xh.article.bean.AssignmentObjectEntity;
import com.xh.article.bean.ClazzInfo;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.NotSubmitEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.bean.StudentInfo;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.UserInfo;
import com.xh.article.bean.UserInfoEntity;
import com.xh.article.bean.db.GradeSubjectVersion;
import com.xh.article.bean.request.CorrectArticleInputDTO;
import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.article.mine.bean.StuManagementEntity;
import com.xh.article.mine.bean.StudentDetailsBean;
import com.xh.article.mine.bean.clazz.ClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomClazzEntity;
import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.bean.TaskWhetherLookEntity;
import com.xh.article.service.bean.UserReadUseTimeBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration, one per persisted type. Each holds the table
     * and column metadata taken from the caller's map plus the identity scope created in the
     * constructor. The matching DAO below is built on it, so a DAO and its config field share one
     * cache. They are final and set once, which lets clear() reach every scope directly through
     * these fields.
     */
    private final DaoConfig articleColumnEntityDaoConfig;
    private final DaoConfig articleDraftEntiyDaoConfig;
    private final DaoConfig articleEntityDaoConfig;
    private final DaoConfig articleReadHistoryDaoConfig;
    private final DaoConfig columnEntityDaoConfig;
    private final DaoConfig commentBeanDaoConfig;
    private final DaoConfig myEssayEntiyDaoConfig;
    private final DaoConfig pushMessageDaoConfig;
    private final DaoConfig readHistoryDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig articleStatistInfoDaoConfig;
    private final DaoConfig assignmentObjectEntityDaoConfig;
    private final DaoConfig clazzInfoDaoConfig;
    private final DaoConfig columnArticleEntityDaoConfig;
    private final DaoConfig notSubmitEntityDaoConfig;
    private final DaoConfig statisticsDataEntityDaoConfig;
    private final DaoConfig studentInfoDaoConfig;
    private final DaoConfig studentObjectEntityDaoConfig;
    private final DaoConfig studentWorkEntityDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig userInfoEntityDaoConfig;
    private final DaoConfig gradeSubjectVersionDaoConfig;
    /**
     * The request and response DTO types get configs the same way as the entity types, so the
     * session stores them in tables and caches them like any other persisted class.
     */
    private final DaoConfig correctArticleInputDTODaoConfig;
    private final DaoConfig loginMsgOutputDTODaoConfig;
    private final DaoConfig stuManagementEntityDaoConfig;
    private final DaoConfig studentDetailsBeanDaoConfig;
    private final DaoConfig clazzMemberEntityDaoConfig;
    private final DaoConfig customClazzEntityDaoConfig;
    private final DaoConfig customClazzMemberEntityDaoConfig;
    private final DaoConfig customGroupEntityDaoConfig;
    private final DaoConfig officialClazzEntityDaoConfig;
    private final DaoConfig leaderBoardEntityDaoConfig;
    private final DaoConfig taskWhetherLookEntityDaoConfig;
    private final DaoConfig userReadUseTimeBeanDaoConfig;

    /**
     * One DAO per persisted type, each bound to the config copy of the same name above and created
     * exactly once in the constructor. Because the fields are final, the getters always return the
     * same instance for the life of the session.
     */
    private final ArticleColumnEntityDao articleColumnEntityDao;
    private final ArticleDraftEntiyDao articleDraftEntiyDao;
    private final ArticleEntityDao articleEntityDao;
    private final ArticleReadHistoryDao articleReadHistoryDao;
    private final ColumnEntityDao columnEntityDao;
    private final CommentBeanDao commentBeanDao;
    private final MyEssayEntiyDao myEssayEntiyDao;
    private final PushMessageDao pushMessageDao;
    private final ReadHistoryDao readHistoryDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final ArticleStatistInfoDao articleStatistInfoDao;
    private final AssignmentObjectEntityDao assignmentObjectEntityDao;
    private final ClazzInfoDao clazzInfoDao;
    private final ColumnArticleEntityDao columnArticleEntityDao;
    private final NotSubmitEntityDao notSubmitEntityDao;
    private final StatisticsDataEntityDao statisticsDataEntityDao;
    private final StudentInfoDao studentInfoDao;
    private final StudentObjectEntityDao studentObjectEntityDao;
    private final StudentWorkEntityDao studentWorkEntityDao;
    private final UserInfoDao userInfoDao;
    private final UserInfoEntityDao userInfoEntityDao;
    private final GradeSubjectVersionDao gradeSubjectVersionDao;
    private final CorrectArticleInputDTODao correctArticleInputDTODao;
    private final LoginMsgOutputDTODao loginMsgOutputDTODao;
    private final StuManagementEntityDao stuManagementEntityDao;
    private final StudentDetailsBeanDao studentDetailsBeanDao;
    private final ClazzMemberEntityDao clazzMemberEntityDao;
    private final CustomClazzEntityDao customClazzEntityDao;
    private final CustomClazzMemberEntityDao customClazzMemberEntityDao;
    private final CustomGroupEntityDao customGroupEntityDao;
    private final OfficialClazzEntityDao officialClazzEntityDao;
    private final LeaderBoardEntityDao leaderBoardEntityDao;
    private final TaskWhetherLookEntityDao taskWhetherLookEntityDao;
    private final UserReadUseTimeBeanDao userReadUseTimeBeanDao;

    /**
     * db is the open database every DAO will run its statements against. type picks the caching
     * mode applied to every config copy. daoConfigMap must hold an entry for each DAO class looked
     * up below: a missing key makes get return null and the chained clone() throws
     * NullPointerException. Adding a type here without adding its config to the map therefore
     * fails as soon as a session is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Must run first, because the superclass keeps db and sets up the entity-to-DAO registry
        // that the registerDao calls fill at the end.
        super(db);

        // Cloning leaves the caller's map untouched, so several sessions built from the same map
        // each get their own identity scope instead of sharing cached entities across sessions.
        articleColumnEntityDaoConfig = daoConfigMap.get(ArticleColumnEntityDao.class).clone();
        // With IdentityScopeType.Session the scope caches entities by key. For example, loading
        // the article with key 5 twice through this session returns the same object both times.
        // With IdentityScopeType.None no scope is attached, and every load builds a fresh object.
        articleColumnEntityDaoConfig.initIdentityScope(type);

        articleDraftEntiyDaoConfig = daoConfigMap.get(ArticleDraftEntiyDao.class).clone();
        articleDraftEntiyDaoConfig.initIdentityScope(type);

        articleEntityDaoConfig = daoConfigMap.get(ArticleEntityDao.class).clone();
        articleEntityDaoConfig.initIdentityScope(type);

        articleReadHistoryDaoConfig = daoConfigMap.get(ArticleReadHistoryDao.class).clone();
        articleReadHistoryDaoConfig.initIdentityScope(type);

        columnEntityDaoConfig = daoConfigMap.get(ColumnEntityDao.class).clone();
        columnEntityDaoConfig.initIdentityScope(type);

        commentBeanDaoConfig = daoConfigMap.get(CommentBeanDao.class).clone();
        commentBeanDaoConfig.initIdentityScope(type);

        myEssayEntiyDaoConfig = daoConfigMap.get(MyEssayEntiyDao.class).clone();
        myEssayEntiyDaoConfig.initIdentityScope(type);

        pushMessageDaoConfig = daoConfigMap.get(PushMessageDao.class).clone();
        pushMessageDaoConfig.initIdentityScope(type);

        readHistoryDaoConfig = daoConfigMap.get(ReadHistoryDao.class).clone();
        readHistoryDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        articleStatistInfoDaoConfig = daoConfigMap.get(ArticleStatistInfoDao.class).clone();
        articleStatistInfoDaoConfig.initIdentityScope(type);

        // The clone-then-scope pair repeats for every type and each needs both lines. Skipping
        // initIdentityScope would leave that copy without the scope chosen by type, so its DAO
        // would not behave like the others.
        assignmentObjectEntityDaoConfig = daoConfigMap.get(AssignmentObjectEntityDao.class).clone();
        assignmentObjectEntityDaoConfig.initIdentityScope(type);

        clazzInfoDaoConfig = daoConfigMap.get(ClazzInfoDao.class).clone();
        clazzInfoDaoConfig.initIdentityScope(type);

        columnArticleEntityDaoConfig = daoConfigMap.get(ColumnArticleEntityDao.class).clone();
        columnArticleEntityDaoConfig.initIdentityScope(type);

        notSubmitEntityDaoConfig = daoConfigMap.get(NotSubmitEntityDao.class).clone();
        notSubmitEntityDaoConfig.initIdentityScope(type);

        statisticsDataEntityDaoConfig = daoConfigMap.get(StatisticsDataEntityDao.class).clone();
        statisticsDataEntityDaoConfig.initIdentityScope(type);

        studentInfoDaoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoDaoConfig.initIdentityScope(type);

        studentObjectEntityDaoConfig = daoConfigMap.get(StudentObjectEntityDao.class).clone();
        studentObjectEntityDaoConfig.initIdentityScope(type);

        studentWorkEntityDaoConfig = daoConfigMap.get(StudentWorkEntityDao.class).clone();
        studentWorkEntityDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        userInfoEntityDaoConfig = daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoEntityDaoConfig.initIdentityScope(type);

        gradeSubjectVersionDaoConfig = daoConfigMap.get(GradeSubjectVersionDao.class).clone();
        gradeSubjectVersionDaoConfig.initIdentityScope(type);

        // The DTO configs follow the identical pattern; their DAO classes must also be keys in
        // daoConfigMap or construction stops here with a NullPointerException.
        correctArticleInputDTODaoConfig = daoConfigMap.get(CorrectArticleInputDTODao.class).clone();
        correctArticleInputDTODaoConfig.initIdentityScope(type);

        loginMsgOutputDTODaoConfig = daoConfigMap.get(LoginMsgOutputDTODao.class).clone();
        loginMsgOutputDTODaoConfig.initIdentityScope(type);

        stuManagementEntityDaoConfig = daoConfigMap.get(StuManagementEntityDao.class).clone();
        stuManagementEntityDaoConfig.initIdentityScope(type);

        studentDetailsBeanDaoConfig = daoConfigMap.get(StudentDetailsBeanDao.class).clone();
        studentDetailsBeanDaoConfig.initIdentityScope(type);

        clazzMemberEntityDaoConfig = daoConfigMap.get(ClazzMemberEntityDao.class).clone();
        clazzMemberEntityDaoConfig.initIdentityScope(type);

        customClazzEntityDaoConfig = daoConfigMap.get(CustomClazzEntityDao.class).clone();
        customClazzEntityDaoConfig.initIdentityScope(type);

        customClazzMemberEntityDaoConfig = daoConfigMap.get(CustomClazzMemberEntityDao.class).clone();
        customClazzMemberEntityDaoConfig.initIdentityScope(type);

        customGroupEntityDaoConfig = daoConfigMap.get(CustomGroupEntityDao.class).clone();
        customGroupEntityDaoConfig.initIdentityScope(type);

        officialClazzEntityDaoConfig = daoConfigMap.get(OfficialClazzEntityDao.class).clone();
        officialClazzEntityDaoConfig.initIdentityScope(type);

        leaderBoardEntityDaoConfig = daoConfigMap.get(LeaderBoardEntityDao.class).clone();
        leaderBoardEntityDaoConfig.initIdentityScope(type);

        taskWhetherLookEntityDaoConfig = daoConfigMap.get(TaskWhetherLookEntityDao.class).clone();
        taskWhetherLookEntityDaoConfig.initIdentityScope(type);

        // Every config must be cloned and scoped before DAO construction starts below, since each
        // DAO takes its identity scope from the config it is handed.
        userReadUseTimeBeanDaoConfig = daoConfigMap.get(UserReadUseTimeBeanDao.class).clone();
        userReadUseTimeBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built from the config copy made above, never from the map entry, so its
        // statements and identity scope belong to this session alone. Passing this ties each DAO
        // to its owning session.
        articleColumnEntityDao = new ArticleColumnEntityDao(articleColumnEntityDaoConfig, this);
        articleDraftEntiyDao = new ArticleDraftEntiyDao(articleDraftEntiyDaoConfig, this);
        articleEntityDao = new ArticleEntityDao(articleEntityDaoConfig, this);
        articleReadHistoryDao = new ArticleReadHistoryDao(articleReadHistoryDaoConfig, this);
        columnEntityDao = new ColumnEntityDao(columnEntityDaoConfig, this);
        commentBeanDao = new CommentBeanDao(commentBeanDaoConfig, this);
        myEssayEntiyDao = new MyEssayEntiyDao(myEssayEntiyDaoConfig, this);
        pushMessageDao = new PushMessageDao(pushMessageDaoConfig, this);
        readHistoryDao = new ReadHistoryDao(readHistoryDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        articleStatistInfoDao = new ArticleStatistInfoDao(articleStatistInfoDaoConfig, this);
        assignmentObjectEntityDao = new AssignmentObjectEntityDao(assignmentObjectEntityDaoConfig, this);
        clazzInfoDao = new ClazzInfoDao(clazzInfoDaoConfig, this);
        columnArticleEntityDao = new ColumnArticleEntityDao(columnArticleEntityDaoConfig, this);
        notSubmitEntityDao = new NotSubmitEntityDao(notSubmitEntityDaoConfig, this);
        statisticsDataEntityDao = new StatisticsDataEntityDao(statisticsDataEntityDaoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoDaoConfig, this);
        studentObjectEntityDao = new StudentObjectEntityDao(studentObjectEntityDaoConfig, this);
        studentWorkEntityDao = new StudentWorkEntityDao(studentWorkEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        userInfoEntityDao = new UserInfoEntityDao(userInfoEntityDaoConfig, this);
        gradeSubjectVersionDao = new GradeSubjectVersionDao(gradeSubjectVersionDaoConfig, this);
        // The DTO DAOs are built exactly like the entity DAOs, each from its own scoped copy.
        correctArticleInputDTODao = new CorrectArticleInputDTODao(correctArticleInputDTODaoConfig, this);
        loginMsgOutputDTODao = new LoginMsgOutputDTODao(loginMsgOutputDTODaoConfig, this);
        stuManagementEntityDao = new StuManagementEntityDao(stuManagementEntityDaoConfig, this);
        studentDetailsBeanDao = new StudentDetailsBeanDao(studentDetailsBeanDaoConfig, this);
        clazzMemberEntityDao = new ClazzMemberEntityDao(clazzMemberEntityDaoConfig, this);
        customClazzEntityDao = new CustomClazzEntityDao(customClazzEntityDaoConfig, this);
        customClazzMemberEntityDao = new CustomClazzMemberEntityDao(customClazzMemberEntityDaoConfig, this);
        customGroupEntityDao = new CustomGroupEntityDao(customGroupEntityDaoConfig, this);
        officialClazzEntityDao = new OfficialClazzEntityDao(officialClazzEntityDaoConfig, this);
        leaderBoardEntityDao = new LeaderBoardEntityDao(leaderBoardEntityDaoConfig, this);
        taskWhetherLookEntityDao = new TaskWhetherLookEntityDao(taskWhetherLookEntityDaoConfig, this);
        // All DAO fields are assigned by this point, which the registration step below depends on.
        userReadUseTimeBeanDao = new UserReadUseTimeBeanDao(userReadUseTimeBeanDaoConfig, this);

        // Registration keys are entity classes, not DAO classes. The inherited generic methods,
        // such as insert(entity) or load(Class, key), find the DAO by the entity's class, and a
        // class with no entry makes that lookup fail with an exception. Registration comes last so
        // that each entry points at a fully built DAO.
        registerDao(ArticleColumnEntity.class, articleColumnEntityDao);
        registerDao(ArticleDraftEntiy.class, articleDraftEntiyDao);
        registerDao(ArticleEntity.class, articleEntityDao);
        registerDao(ArticleReadHistory.class, articleReadHistoryDao);
        registerDao(ColumnEntity.class, columnEntityDao);
        registerDao(CommentBean.class, commentBeanDao);
        registerDao(MyEssayEntiy.class, myEssayEntiyDao);
        registerDao(PushMessage.class, pushMessageDao);
        registerDao(ReadHistory.class, readHistoryDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(ArticleStatistInfo.class, articleStatistInfoDao);
        registerDao(AssignmentObjectEntity.class, assignmentObjectEntityDao);
        registerDao(ClazzInfo.class, clazzInfoDao);
        registerDao(ColumnArticleEntity.class, columnArticleEntityDao);
        registerDao(NotSubmitEntity.class, notSubmitEntityDao);
        registerDao(StatisticsDataEntity.class, statisticsDataEntityDao);
        registerDao(StudentInfo.class, studentInfoDao);
        registerDao(StudentObjectEntity.class, studentObjectEntityDao);
        registerDao(StudentWorkEntity.class, studentWorkEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
        registerDao(GradeSubjectVersion.class, gradeSubjectVersionDao);
        // Registering the request and response DTO classes lets the generic session methods accept
        // those objects too, not only the typed DAO methods.
        registerDao(CorrectArticleInputDTO.class, correctArticleInputDTODao);
        registerDao(LoginMsgOutputDTO.class, loginMsgOutputDTODao);
        registerDao(StuManagementEntity.class, stuManagementEntityDao);
        registerDao(StudentDetailsBean.class, studentDetailsBeanDao);
        registerDao(ClazzMemberEntity.class, clazzMemberEntityDao);
        registerDao(CustomClazzEntity.class, customClazzEntityDao);
        registerDao(CustomClazzMemberEntity.class, customClazzMemberEntityDao);
        registerDao(CustomGroupEntity.class, customGroupEntityDao);
        registerDao(OfficialClazzEntity.class, officialClazzEntityDao);
        registerDao(LeaderBoardEntity.class, leaderBoardEntityDao);
        registerDao(TaskWhetherLookEntity.class, taskWhetherLookEntityDao);
        // Any new type needs a config field, a clone-and-scope pair, a DAO field, a construction
        // line, this registration, a clearIdentityScope call and a getter. If one of these is left
        // out, that path misses the type.
        registerDao(UserReadUseTimeBean.class, userReadUseTimeBeanDao);
    }
    
    /**
     * Empties the identity scope of every config, dropping all entities this session has cached
     * without touching rows in the database. Example with a session scope: two loads of the
     * article with key 5 return one object, but after clear() the next load of key 5 queries the
     * row again and returns a new object. The earlier instance stays usable but is no longer
     * tracked. Call this after the data has been changed outside these DAOs, so later loads do not
     * hand back stale cached objects.
     */
    public void clear() {
        articleColumnEntityDaoConfig.clearIdentityScope();
        articleDraftEntiyDaoConfig.clearIdentityScope();
        articleEntityDaoConfig.clearIdentityScope();
        articleReadHistoryDaoConfig.clearIdentityScope();
        columnEntityDaoConfig.clearIdentityScope();
        commentBeanDaoConfig.clearIdentityScope();
        myEssayEntiyDaoConfig.clearIdentityScope();
        pushMessageDaoConfig.clearIdentityScope();
        readHistoryDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
        articleStatistInfoDaoConfig.clearIdentityScope();
        assignmentObjectEntityDaoConfig.clearIdentityScope();
        clazzInfoDaoConfig.clearIdentityScope();
        columnArticleEntityDaoConfig.clearIdentityScope();
        notSubmitEntityDaoConfig.clearIdentityScope();
        statisticsDataEntityDaoConfig.clearIdentityScope();
        studentInfoDaoConfig.clearIdentityScope();
        studentObjectEntityDaoConfig.clearIdentityScope();
        studentWorkEntityDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        userInfoEntityDaoConfig.clearIdentityScope();
        gradeSubjectVersionDaoConfig.clearIdentityScope();
        correctArticleInputDTODaoConfig.clearIdentityScope();
        loginMsgOutputDTODaoConfig.clearIdentityScope();
        stuManagementEntityDaoConfig.clearIdentityScope();
        studentDetailsBeanDaoConfig.clearIdentityScope();
        clazzMemberEntityDaoConfig.clearIdentityScope();
        customClazzEntityDaoConfig.clearIdentityScope();
        customClazzMemberEntityDaoConfig.clearIdentityScope();
        customGroupEntityDaoConfig.clearIdentityScope();
        officialClazzEntityDaoConfig.clearIdentityScope();
        leaderBoardEntityDaoConfig.clearIdentityScope();
        taskWhetherLookEntityDaoConfig.clearIdentityScope();
        // Like the constructor, this list must name every config field; any field left out keeps
        // its cached entities across clear().
        userReadUseTimeBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call. Objects loaded
     * through it live in this session's identity scope, so they are the ones clear() forgets.
     */
    public ArticleColumnEntityDao getArticleColumnEntityDao() {
        return articleColumnEntityDao;
    }

    public ArticleDraftEntiyDao getArticleDraftEntiyDao() {
        return articleDraftEntiyDao;
    }

    public ArticleEntityDao getArticleEntityDao() {
        return articleEntityDao;
    }

    public ArticleReadHistoryDao getArticleReadHistoryDao() {
        return articleReadHistoryDao;
    }

    public ColumnEntityDao getColumnEntityDao() {
        return columnEntityDao;
    }

    public CommentBeanDao getCommentBeanDao() {
        return commentBeanDao;
    }

    public MyEssayEntiyDao getMyEssayEntiyDao() {
        return myEssayEntiyDao;
    }

    public PushMessageDao getPushMessageDao() {
        return pushMessageDao;
    }

    public ReadHistoryDao getReadHistoryDao() {
        return readHistoryDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    /**
     * Like every getter here, this does no lookup in the registry. It reads the final field
     * directly, so it costs nothing and cannot fail after construction.
     */
    public ArticleStatistInfoDao getArticleStatistInfoDao() {
        return articleStatistInfoDao;
    }

    public AssignmentObjectEntityDao getAssignmentObjectEntityDao() {
        return assignmentObjectEntityDao;
    }

    public ClazzInfoDao getClazzInfoDao() {
        return clazzInfoDao;
    }

    public ColumnArticleEntityDao getColumnArticleEntityDao() {
        return columnArticleEntityDao;
    }

    public NotSubmitEntityDao getNotSubmitEntityDao() {
        return notSubmitEntityDao;
    }

    public StatisticsDataEntityDao getStatisticsDataEntityDao() {
        return statisticsDataEntityDao;
    }

    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }

    public StudentObjectEntityDao getStudentObjectEntityDao() {
        return studentObjectEntityDao;
    }

    public StudentWorkEntityDao getStudentWorkEntityDao() {
        return studentWorkEntityDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

    public GradeSubjectVersionDao getGradeSubjectVersionDao() {
        return gradeSubjectVersionDao;
    }

    /**
     * Returns the DAO for the request DTO type, which this session persists and caches like any
     * entity; its scope is also emptied by clear().
     */
    public CorrectArticleInputDTODao getCorrectArticleInputDTODao() {
        return correctArticleInputDTODao;
    }

    /**
     * The response DTO's DAO, built and registered the same way, so its objects can also be loaded
     * through the generic session methods.
     */
    public LoginMsgOutputDTODao getLoginMsgOutputDTODao() {
        return loginMsgOutputDTODao;
    }

    public StuManagementEntityDao getStuManagementEntityDao() {
        return stuManagementEntityDao;
    }

    public StudentDetailsBeanDao getStudentDetailsBeanDao() {
        return studentDetailsBeanDao;
    }

    public ClazzMemberEntityDao getClazzMemberEntityDao() {
        return clazzMemberEntityDao;
    }

    public CustomClazzEntityDao getCustomClazzEntityDao() {
        return customClazzEntityDao;
    }

    public CustomClazzMemberEntityDao getCustomClazzMemberEntityDao() {
        return customClazzMemberEntityDao;
    }

    public CustomGroupEntityDao getCustomGroupEntityDao() {
        return customGroupEntityDao;
    }

    public OfficialClazzEntityDao getOfficialClazzEntityDao() {
        return officialClazzEntityDao;
    }

    public LeaderBoardEntityDao getLeaderBoardEntityDao() {
        return leaderBoardEntityDao;
    }

    public TaskWhetherLookEntityDao getTaskWhetherLookEntityDao() {
        return taskWhetherLookEntityDao;
    }

    /**
     * Last of the getters. Like the others it never returns null once the constructor has
     * finished, because every DAO field is final and assigned there.
     */
    public UserReadUseTimeBeanDao getUserReadUseTimeBeanDao() {
        return userReadUseTimeBeanDao;
    }

}
