/*
 * Extends the generated greenDAO DaoMaster with two open helpers that place database files outside
 * the app's default database directory. OpenSDCardDbHelper, when built with a cursor factory,
 * opens through getContextWrapper, which puts the file under FileUtil.getBaseDatabasePath on
 * mounted external storage and otherwise falls back to the default location; its upgrades run
 * MigrationHelper. UnZipDbHelper, when built with a path, opens through getUnZipContextWrapper,
 * which maps any database name to that one file, and its upgrade does nothing. The two-argument
 * constructors of both helpers skip the wrappers and use the plain context.
 */
package com.xh.common.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.xh.article.greendao.ArticleColumnEntityDao;
import com.xh.article.greendao.ArticleDraftEntiyDao;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.ArticleReadHistoryDao;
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
import com.xh.article.greendao.DaoMaster;
import com.xh.article.greendao.GradeSubjectVersionDao;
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
import com.xh.article.greendao.StudentDetailsBeanDao;
import com.xh.article.greendao.StudentInfoDao;
import com.xh.article.greendao.StudentObjectEntityDao;
import com.xh.article.greendao.StudentWorkEntityDao;
import com.xh.article.greendao.TaskWhetherLookEntityDao;
import com.xh.article.greendao.UserInfoEntityDao;
import com.xh.article.greendao.UserReadUseTimeBeanDao;
import com.xh.xhcore.common.util.XHLog;

import java.io.File;
import java.io.IOException;

import org.greenrobot.greendao.database.Database;

public class MyDaoMaster extends DaoMaster{
    private static final String TAG = "DaoMaster";
    public MyDaoMaster(SQLiteDatabase db) {
        super(db);
    }

    public MyDaoMaster(org.greenrobot.greendao.database.Database database) {
        super(database);
    }
    /**
     * Where the file lives depends on the constructor: only the three-argument form routes through
     * getContextWrapper.
     */
    public static class OpenSDCardDbHelper extends DaoMaster.OpenHelper{

        /**
         * The context is used unchanged, so this database lives in the app's default database
         * directory.
         */
        public OpenSDCardDbHelper(Context context, String name) {
            super(context, name);
        }
        public OpenSDCardDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The path is resolved from FileUtil's school and user ids as they stand when the
            // database is opened, so those ids must be set before the first open.
            super(getContextWrapper(context), name, factory);
        }


        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the stored schema version is below the code's version; the DAO classes
            // passed here name the tables whose rows the migration carries across, and an entity
            // missing from that list is not among them.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    // createAllTables rebuilds every generated table, so the listener covers the
                    // full schema and not only the listed tables.
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, ArticleColumnEntityDao.class,
                    ArticleDraftEntiyDao.class,
                    ArticleReadHistoryDao.class,
                    ArticleStatistInfoDao.class,
                    AssignmentObjectEntityDao.class,
                    ClazzMemberEntityDao.class,
                    ColumnArticleEntityDao.class,
                    ColumnEntityDao.class,
                    CommentBeanDao.class,
                    CorrectArticleInputDTODao.class,
                    CustomClazzEntityDao.class,
                    CustomClazzMemberEntityDao.class,
                    CustomGroupEntityDao.class,
                    GradeSubjectVersionDao.class,
                    LeaderBoardEntityDao.class,
                    LoginMsgOutputDTODao.class,
                    MyEssayEntiyDao.class,
                    NotSubmitEntityDao.class,
                    OfficialClazzEntityDao.class,
                    PushMessageDao.class,
                    SearchHistoryEntityDao.class,
                    StatisticsDataEntityDao.class,
                    StudentDetailsBeanDao.class,
                    StudentInfoDao.class,
                    StudentObjectEntityDao.class,
                    StudentWorkEntityDao.class,
                    StuManagementEntityDao.class,
                    TaskWhetherLookEntityDao.class,
                    UserInfoEntityDao.class,
                    UserReadUseTimeBeanDao.class,
                    ReadHistoryDao.class,
                    ArticleEntityDao.class
            );
        }


    }

    /**
     * Wrapper used by UnZipDbHelper. The database path is the given file path, and the opening of
     * the database is overridden as well.
     */
    public static ContextWrapper getUnZipContextWrapper(Context context, String dbName) {
        // Returns a wrapper in which every database name resolves to the single file path dbName.
        return new ContextWrapper(context) {

            @Override
            public File getDatabasePath(String name) {
                // The requested name is ignored, so two helpers with different names but the same
                // path open the same file.
                return new File(dbName);

            }
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name,
                                                       int mode, SQLiteDatabase.CursorFactory factory) {
                // Mode and factory are dropped and a null factory is passed; going through
                // getDatabasePath keeps this open on the same file.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name,
                                                       int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

                // The error handler is not forwarded, so this overload behaves exactly like the
                // one above.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }
        };
    }
    /**
     * 自定义context以修改数据库文件存放路径
     */
    public static ContextWrapper getContextWrapper(Context context) {
        // Returns a wrapper that redirects database files to external storage and creates the file
        // before it is opened.
        return new ContextWrapper(context) {
            /**
             * 获得数据库路径，如果不存在，则创建该文件
             */
            @Override
            public File getDatabasePath(String name) {
                //判断是否存在sd卡
                boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                // Without mounted external storage nothing is created and the database uses the
                // default internal path.
                if (!sdExist) {//如果不存在,
                    XHLog.e("SD卡管理：", "SD卡不存在，请加载SD卡,数据库使用系统默认路径");
                    return super.getDatabasePath(name);
                }else {
                    //如果存在
                    String dbDir = FileUtil.getBaseDatabasePath();//数据库所在目录
                    //数据库文件是否创建成功
                    boolean isFileCreateSuccess = false;
                    //判断文件是否存在，不存在则创建该文件
                    File dbFile = new File(dbDir + File.separator + name);
                    // Parent directories are made first because createNewFile needs them; if
                    // mkdirs fails, createNewFile throws and the default path is used.
                    if(!dbFile.getParentFile().exists()){
                        dbFile.getParentFile().mkdirs();
                    }
                    if (!dbFile.exists()) {
                        try {
                            // An empty file is created; SQLite treats a zero-length file as a new
                            // database, so the open helper then creates the tables in it.
                            isFileCreateSuccess = dbFile.createNewFile();//创建文件
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {//如果存在
                        // An existing file is reused as is, which keeps the earlier data for the
                        // same school and user.
                        isFileCreateSuccess = true;
                    }
                    //返回数据库文件对象
                    if (isFileCreateSuccess) {
                        XHLog.d(TAG,"005 dbfile="+dbFile.getAbsolutePath());
                        // Example: name article.db, school 12 and user 34 give <external
                        // root>/xuehai/12/databases-1/<package>/34/article.db.
                        return dbFile;
                    } else {
                        //返回默认数据库文件对象
                        return super.getDatabasePath(name);
                    }
                }
            }
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name , int mode, SQLiteDatabase.CursorFactory factory){
                // Both overloads open the file from getDatabasePath with a null factory, so mode,
                // factory and error handler have no effect.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name , int mode, SQLiteDatabase.CursorFactory factory , DatabaseErrorHandler errorHandler){
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }
        };


    }
    /**
     * Open helper for a database file at a path the caller chooses.
     */
    public static class UnZipDbHelper extends DaoMaster.OpenHelper{

        public UnZipDbHelper(Context context, String name) {
            super(context, name);
        }
        public UnZipDbHelper(Context context, String name, String path, SQLiteDatabase.CursorFactory factory) {
            // The name still goes to the open helper, but the wrapper ignores it when locating the
            // file.
            super(getUnZipContextWrapper(context, path), name, factory);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
        }


    }

}
