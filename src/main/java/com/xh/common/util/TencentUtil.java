/*
 * Initializes Bugly crash reporting once per process, but only when the platform has a logged-in
 * user, and attaches that user's identity, school and environment to later crash reports.
 * initBugly reads the user through CPVDUserData and reads the current process name from /proc to
 * decide whether this process may upload. It then initializes CrashReport, sets the static inited
 * flag and passes the same user to setBuglyUserData. The inited flag is the only shared state, and
 * it stays false when no user is found, so a later call can retry.
 */
package com.xh.common.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.xh.common.base.XHApplication;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class TencentUtil {
    private static final String TAG = "TencentUtil";
    /**
     * Becomes true only after a user was found and CrashReport was initialized; while false,
     * initBugly runs its full path again.
     */
    private static boolean inited;

    /**
     * Reads the process's command line from /proc and returns it, or null if opening or reading
     * throws.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim also strips trailing NUL characters, which end each argument in
                // cmdline and which readLine does not treat as a line break.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed on both the success and the exception path; a failure on close
            // is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading threw, so callers must handle null.
        return null;
    }

    public static void reportAccount(){}

    public static void trackCustomBeginEvent(String eventId,String... flags){}

    public static void trackCustomEndEvent(String eventId,String... flags){}

    public static void trackCustomKVEvent(String eventId,Properties properties){}

    public static void reportAppMonitorStat(int appMonitorId, String errorIdKey){}

    /**
     * 初始化腾讯Bugly bug上报功能
     */
    public static void initBugly(Application mApp) {
        // After one successful initialization, further calls return here without touching
        // CrashReport.
        if (inited) return;

        CPVDUser mCPVDUser = CPVDUserData.getUser(mApp);
        // With no logged-in user nothing is initialized and inited stays false.
        if (mCPVDUser != null) {
            Context context = XHApplication.mContext;
            String packageName = context.getPackageName();
            // If the name can't be read (null), the process is treated as the main one and
            // uploads; otherwise a process named exactly like the package uploads and one such as
            // "pkg:remote" does not.
            String processName = getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // 只在主进程上报
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(XHApplication.getXHApplication(), "YOUR_BUGLY_APP_ID", false, strategy);
            // Set right after initCrashReport, so a failure inside setBuglyUserData does not cause
            // a second initialization.
            inited = true;
            setBuglyUserData(mCPVDUser);
        }
    }

    /**
     * 将平台的用户个人信息传递给腾讯bugly
     *
     * @param mCPVDUser 平台的用户个人信息
     */
    private static void setBuglyUserData(CPVDUser mCPVDUser) {
        long userId = mCPVDUser.getUserId();
        long schoolId = mCPVDUser.getSchoolId();
        String userName = mCPVDUser.getUsername();
        String schoolName = mCPVDUser.getSchoolName();
        int environment = mCPVDUser.getEnvironment();
        String accountName = mCPVDUser.getAccountName();

        Context mContext = XHApplication.mContext;
        // The user id is sent twice: as Bugly's user id and as the "userId" key.
        CrashReport.setUserId(mContext, String.valueOf(userId));
        CrashReport.putUserData(mContext, "userId", String.valueOf(userId));
        // Null or empty names are skipped, while both numeric ids are always sent, even when 0.
        if (!TextUtils.isEmpty(userName)) {
            CrashReport.putUserData(mContext, "userName", userName);
        }
        if (!TextUtils.isEmpty(accountName)) {
            CrashReport.putUserData(mContext, "accountName", accountName);
        }
        CrashReport.putUserData(mContext, "schoolId", String.valueOf(schoolId));
        if (!TextUtils.isEmpty(schoolName)) {
            CrashReport.putUserData(mContext, "schoolName", schoolName);
        }
        String environmentStr = "";
        // Codes 1, 2 and 3 map to three fixed labels; any other value, including 0 or a negative,
        // falls to the default label, so a label is always sent.
        switch (environment) {
            case 1:
                environmentStr = "\u751f\u4ea7\u73af\u5883";
                break;
            case 2:
                environmentStr = "\u6d4b\u8bd5\u73af\u5883";
                break;
            case 3:
                environmentStr = "\u5f00\u53d1\u73af\u5883";
                break;
            default:
                environmentStr = "\u9884\u53d1\u5e03\u73af\u5883";
                break;
        }
        CrashReport.putUserData(mContext, "environment", environmentStr);
    }

}
