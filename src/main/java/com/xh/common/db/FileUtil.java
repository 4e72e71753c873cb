/*
 * Builds per-school, per-user storage paths under the external storage root and writes objects to
 * disk as pretty-printed JSON. The three path getters read the static school id, user id and
 * package name at each call, so a value changed through the setters shows up in every path built
 * afterwards. The user and school ids are first taken from UserInfoUtil when the class is
 * initialised.
 */
package com.xh.common.db;

import android.os.Environment;

import com.google.gson.GsonBuilder;
import com.xh.common.base.XHApplication;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.util.XHLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class FileUtil {
    public static final String DIR_STROKE = "stroke";
    private static final String DIR_FILE = "filebases";
    private static final String DIR_DATABASE = "databases-1";
    private static final String DIR_DATABASE_OLD = "databases";
    private static final String DIR_XUEHAI = "xuehai";
    private static final String TAG = "FileUtil";

    private static String mPackageName = XHApplication.getXHApplication().getPackageName();

    /**
     * Read once at class initialisation; later changes in UserInfoUtil do not reach this field,
     * and only setUserId replaces it.
     */
    private static String mUserId =  String.valueOf(UserInfoUtil.getUserIdWithInt());
    private static int mSchoolId =UserInfoUtil.getSchoolId();

    private FileUtil() {
        // Throws even when reached through reflection, so the class is used only through its
        // static members.
        throw new IllegalStateException("u can not instantiate me...");
    }

    /**
     * 验证URL路径的正则表达式
     */
    private static final Pattern PATTERN = Pattern.compile(
            "^((https|http|ftp|rtsp|mms)?://)"
                    + "[^\\s]+"
    );
    public static void setUserId(String userId){
        mUserId=userId;
    }
    public static void setSchoolId(int schoolId){
        mSchoolId=schoolId;
    }
    /**
     * 获取数据库的路径
     *
     * @return 文件地址
     */

    public static String getBaseDatabasePath() {
       // Example: school id 12, user id 34 and package p give <external
       // root>/xuehai/12/databases-1/p/34; getOldBaseDatabasePath differs only in the databases
       // segment.
       String s = Environment.getExternalStorageDirectory().getPath() + File.separator + DIR_XUEHAI +
                File.separator + mSchoolId + File.separator + DIR_DATABASE + File.separator + mPackageName + File.separator + mUserId;
        XHLog.d("data_base_path",s);
    return   s;
    }
    /**
     * 获取老的路径
     *
     * @return 文件地址
     */

    public static String getOldBaseDatabasePath() {
        String s = Environment.getExternalStorageDirectory().getPath() + File.separator + DIR_XUEHAI +
                File.separator + mSchoolId + File.separator + DIR_DATABASE_OLD + File.separator + mPackageName + File.separator + mUserId;
        XHLog.d("data_base_path",s);
        return   s;
    }
    /**
     * 获取文件的路径
     *
     * @return 文件地址
     */

    public static String getBaseFilePath() {
        // Same layout with the filebases segment instead of a databases one, and nothing is
        // logged.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + DIR_XUEHAI +
                File.separator + mSchoolId + File.separator + DIR_FILE + File.separator + mPackageName + File.separator + mUserId;
    }
    public static String saveJsonFile(Object predictBO, String filePath) {
        // With HTML escaping off, characters such as < and = are written literally rather than as
        // unicode escapes.
        String result = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(predictBO);
        File file = new File(filePath);
        //存在则删除
        if (file.exists()) {
            // If the delete fails, the file still exists, the isFile check below is true and
            // nothing is written.
            file.delete();
        }
        if (!file.isFile()) {
            // Opening the stream already creates or truncates the file, so createNewFile on the
            // next line finds it present; try-with-resources closes the stream.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                file.createNewFile();
                stream.write(result.getBytes("UTF-8"));
            } catch (IOException e) {
                // The failure is only printed and the path is returned either way, so the return
                // value does not show whether the write happened.
                e.printStackTrace();
            }
        }
        return filePath;
    }


}
